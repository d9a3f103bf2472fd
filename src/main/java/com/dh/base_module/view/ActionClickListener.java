/*
 * Single click listener whose index picks the action and whose target is cast to the type that
 * action needs. Cases close the agreement or holder screens, submit the login form, empty an
 * input, show an example picture over the scan screen, flip a text view between hidden and plain
 * text, or pass the click on to other objects. All cases run inside one try block, whose catch
 * rethrows through sneakyThrow.
 */
package com.dh.base_module.view;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import app.door.LoginResultHandler;

import viewbinding.LoginViews;

import com.dh.base_module.bean.SimplePhoto;
import com.dh.base_module.net.NetEngine;
import com.dh.door.R;
import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.HolderShowAc;
import com.dh.door.ui.LoginAc;
import com.dh.door.ui.ScanAc;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import z4.d_2;
import z4.j_2;
import z4.u_2;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; 0 to 7 have their own cases, and any other value falls to the
     * password toggle.
     */
    public final int index;

    /**
     * Must match the type the chosen case casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Checked exceptions from JSONObject.put are passed on unchanged
        try {
            switch (this.index) {
                case 0:
                    JumpSettingPop.onSettingClick((JumpSettingPop) this.target, view);
                    return;
                case 1: {
                    AgreementAc agreementAc = (AgreementAc) this.target;
                    String t = AgreementAc.title;
                    Intrinsics.checkNotNullParameter(agreementAc, "this$0");
                    agreementAc.finish();
                    return;
                }
                case 2: {
                    HolderShowAc holderShowAc = (HolderShowAc) this.target;
                    int i = HolderShowAc.UPLOAD_STATUS_NONE;
                    Intrinsics.checkNotNullParameter(holderShowAc, "this$0");
                    holderShowAc.finish();
                    return;
                }
                case 3: {
                    LoginAc loginAc = (LoginAc) this.target;
                    AppUtils appUtils = LoginAc.Companion;
                    Intrinsics.checkNotNullParameter(loginAc, "this$0");
                    // Each check gets true, and && stops at the first one that fails, so later
                    // checks do not run.
                    if (loginAc.isPhoneValid(true) && loginAc.isCodeFilled(true) && loginAc.isAgreementChecked(true)) {
                        // Loading is shown before the request is built and sent.
                        loginAc.showLoading(true);
                        NetEngine.Companion companion = NetEngine.Companion;
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("phone", loginAc.getPhoneText());
                        LoginViews loginViews = loginAc.binding;
                        // smsCode stays null if the binding, the input or its text is missing.
                        String str = null;
                        if (loginViews != null) {
                            EditText smsCodeInput = loginViews.smsCodeInput;
                            if (smsCodeInput != null) {
                                Editable text = smsCodeInput.getText();
                                if (text != null) {
                                    str = text.toString();
                                }
                            }
                        }
                        // JSONObject.put with a null value removes the key, so the body then
                        // carries only phone.
                        jSONObject.put("smsCode", str);
                        // The response goes to a LoginResultHandler bound to this login screen.
                        companion.login(jSONObject.toString(), new LoginResultHandler(loginAc));
                    }
                    return;
                }
                case 4: {
                    LoginViews loginViews2 = (LoginViews) this.target;
                    AppUtils appUtils2 = LoginAc.Companion;
                    Intrinsics.checkNotNullParameter(loginViews2, "$this_apply");
                    // Empties the input by setting its text to an empty string.
                    loginViews2.clearableInput.setText("");
                    return;
                }
                case 5: {
                    ScanAc scanAc = (ScanAc) this.target;
                    int defaultType = ScanAc.defaultType;
                    Intrinsics.checkNotNullParameter(scanAc, "this$0");
                    PictureViewPagerPop pictureViewPagerPop = (PictureViewPagerPop) scanAc.picturePop.getValue();
                    ArrayList arrayList = new ArrayList();
                    SimplePhoto simplePhoto = new SimplePhoto(null, null, null, null, null, null);
                    // A missing extra becomes an empty string so the comparisons below fall to the
                    // last branch.
                    String stringExtra = scanAc.getIntent().getStringExtra("key_scan_type");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    // "2" picks example_im_imei, "1" picks example_im, and any other value sets
                    // resource id 0.
                    if (Intrinsics.areEqual(stringExtra, "2")) {
                        simplePhoto.setResId(R.drawable.example_im_imei);
                    } else if (Intrinsics.areEqual(stringExtra, "1")) {
                        simplePhoto.setResId(R.drawable.example_im);
                    } else {
                        simplePhoto.setResId(0);
                    }
                    arrayList.add(simplePhoto);
                    // Shows a one-item picture list centered over the scan screen's root view.
                    pictureViewPagerPop.setDataList(arrayList).showAtLocation(scanAc.rootView, Gravity.CENTER, 0, 0);
                    return;
                }
                case 6: {
                    d_2 clearDelegate = (d_2) this.target;
                    EditText editText = clearDelegate.i;
                    // Does nothing when field i is null; otherwise it clears any text and then
                    // calls q().
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        clearDelegate.q();
                    }
                    return;
                }
                case 7:
                    ((j_2) this.target).u();
                    return;
                default: {
                    u_2 passwordDelegate = (u_2) this.target;
                    TextView textView = passwordDelegate.f;
                    if (textView != null) {
                        // The cursor position is saved before the transformation changes and set
                        // back afterwards, so it stays where it was.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = passwordDelegate.f;
                        // A password transformation is removed to show the text; any other state,
                        // including none, switches to hidden.
                        if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            passwordDelegate.f.setTransformationMethod(null);
                        } else {
                            passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // getSelectionEnd returns -1 when there is no selection, and then no
                        // position is set back.
                        if (selectionEnd >= 0) {
                            passwordDelegate.f.setSelection(selectionEnd);
                        }
                        // q() runs after every toggle, whether the text was just shown or hidden.
                        passwordDelegate.q();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is thrown again as it is, not wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable escapes undeclared; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
