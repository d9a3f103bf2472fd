/*
 * Text watcher for the login screen whose behaviour is chosen by actionType. Type 0 refreshes both
 * the code button and the login button and shows the clear button only while the phone number
 * field holds text. Any other type refreshes only the login button. The work happens after each
 * change; the other two callbacks do nothing.
 */
package app.door;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dh.door.ui.LoginAc;

import viewbinding.LoginViews;
import utils.AppUtils;

public final class LoginTextWatcher implements TextWatcher {
    public final int actionType;
    public final LoginAc loginActivity;

    public LoginTextWatcher(LoginAc loginAc, int i) {
        this.actionType = i;
        this.loginActivity = loginAc;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Type 0 is used for the phone number field, since it reads that field's text; the code
        // button depends on it as well.
        switch (this.actionType) {
            case 0: {
                int i;
                AppUtils loginCompanion = LoginAc.Companion;
                this.loginActivity.updateCodeButton();
                this.loginActivity.updateLoginButton();
                LoginViews binding = this.loginActivity.binding;
                // Without a binding the buttons are still refreshed, but the clear button is left
                // alone.
                if (binding != null) {
                    ImageView imageView = binding.clearButton;
                    EditText editText = binding.phoneNumberInput;
                    // The clear button is only shown while a phone number is entered.
                    if (editText.getText().toString().length() == 0) {
                        // GONE rather than INVISIBLE, so the empty field takes no space for the
                        // hidden button.
                        i = View.GONE;
                    } else {
                        i = View.VISIBLE;
                    }
                    imageView.setVisibility(i);
                    return;
                }
                return;
            }
            // Every type other than 0 lands here, so only the login button state tracks this
            // field.
            default: {
                AppUtils loginCompanion = LoginAc.Companion;
                this.loginActivity.updateLoginButton();
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
