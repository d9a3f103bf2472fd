package viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import panels.ProgressBinding;

/**
 * View binding of R.layout.ac_login, built by LoginAc. The callers name some views in two or
 * three ways; each extra name below refers to the same view as the layout-named field.
 */
public final class LoginViews {
    public final ConstraintLayout root;
    public final TextView agreeTv;
    public final TextView checkBox;
    public final ConstraintLayout checkLt;
    public final ImageView closeIm;
    public final TextView codeBt;
    public final EditText codeEt;
    public final ProgressBinding progress;
    public final TextView loginBt;
    public final ImageView loginIm;
    public final EditText phoneEt;
    public final NestedScrollView scrollView;
    public final TextView tipTv;

    /** The same views under the names LoginCheckCoroutine, LoginTextWatcher and ActionClickListener use. */
    public final TextView agreementTv;
    public final ConstraintLayout agreeCheckView;
    public final ImageView clearView;
    public final ImageView clearButton;
    public final TextView sendCodeTv;
    public final EditText smsCodeInput;
    public final ProgressBinding progressView;
    public final TextView loginTv;
    public final ImageView logoIv;
    public final EditText phoneNumberInput;
    public final EditText clearableInput;
    public final NestedScrollView contentLayout;

    /**
     * Only the layout-named views are passed in. Every alias is set from them, so the two names
     * can never point to different views.
     */
    public LoginViews(ConstraintLayout root, TextView agreeTv, TextView checkBox, ConstraintLayout checkLt,
            ImageView closeIm, TextView codeBt, EditText codeEt, ProgressBinding progress, TextView loginBt,
            ImageView loginIm, EditText phoneEt, NestedScrollView scrollView, TextView tipTv) {
        this.root = root;
        this.agreeTv = agreeTv;
        this.checkBox = checkBox;
        this.checkLt = checkLt;
        this.closeIm = closeIm;
        this.codeBt = codeBt;
        this.codeEt = codeEt;
        this.progress = progress;
        this.loginBt = loginBt;
        this.loginIm = loginIm;
        this.phoneEt = phoneEt;
        this.scrollView = scrollView;
        this.tipTv = tipTv;

        // checkBox and tipTv have no alias.
        this.agreementTv = agreeTv;
        this.agreeCheckView = checkLt;
        this.clearView = closeIm;
        // closeIm has two aliases: clearView and clearButton.
        this.clearButton = closeIm;
        this.sendCodeTv = codeBt;
        this.smsCodeInput = codeEt;
        this.progressView = progress;
        this.loginTv = loginBt;
        this.logoIv = loginIm;
        this.phoneNumberInput = phoneEt;
        // phoneEt also has two aliases: phoneNumberInput and clearableInput.
        this.clearableInput = phoneEt;
        this.contentLayout = scrollView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
