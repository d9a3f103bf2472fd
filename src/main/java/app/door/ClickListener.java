package app.door;

import android.view.View;

/**
 * PersonalFragment's click listener: the action codes are AccountClickListener's (orders and
 * logistics pages, log-out, account deletion), which does the work.
 */
public final class ClickListener implements View.OnClickListener {
    public final AccountClickListener listener;

    public ClickListener(PersonalFragment fragment, int action) {
        // The wrapped listener is created once, with the same fragment and action code, and does
        // all the work.
        this.listener = new AccountClickListener(fragment, action);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
