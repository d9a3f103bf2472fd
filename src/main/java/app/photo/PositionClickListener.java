/*
 * Handles a click on one adapter item, using the position captured at bind time. For a
 * PageSelectorAdapter, it reports the click through listener and then selects the item; for a
 * PhotoAdapter, it delegates to setSelectedPosition as a user action.
 */
package app.photo;

import android.view.View;

import callbacks.SelectCallback;

import recycler.AdapterBase;

public final class PositionClickListener implements View.OnClickListener {

    // 0: item of a PageSelectorAdapter, otherwise item of a PhotoAdapter
    public final int kind;
    /**
     * Must be a PageSelectorAdapter when kind is 0 and a PhotoAdapter otherwise, or onClick throws
     * ClassCastException.
     */
    public final AdapterBase owner;
    public final int position;

    public PositionClickListener(AdapterBase owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        AdapterBase owner = this.owner;
        switch (kind) {
            case 0:
                PageSelectorAdapter selector = (PageSelectorAdapter)owner;
                // Reselecting the current item sends code 1 and choosing another item sends code
                // 2, each with the position boxed as an Integer.
                if (position == selector.selectedIndex) {
                    SelectCallback reselectCallback = selector.listener;
                    if (reselectCallback != null) {
                        reselectCallback.invoke(1, Integer.valueOf(position));
                    }
                } else {
                    SelectCallback selectCallback = selector.listener;
                    if (selectCallback != null) {
                        selectCallback.invoke(2, Integer.valueOf(position));
                    }
                }

                // selectedIndex changes only after the callback, so the listener still sees the
                // previous selection.
                selector.selectedIndex = position;
                selector.notifyChanged();
                selector.notifyChanged();
                break;
            default:
                PhotoAdapter photoAdapter = (PhotoAdapter)owner;
                // Passing true makes PhotoAdapter report the selection to its listener.
                photoAdapter.setSelectedPosition(position, true);
        }

    }
}
