/*
 * Runs a phone-number and verification-code login screen. onCreate inflates the layout and
 * collects every view into a LoginViews binding, failing fast if one is absent. It then either
 * forwards an already logged-in user to MainActivity, or shows the spinner and starts
 * LoginCheckCoroutine in the lifecycle scope. The validation helpers (phone, code, agreement) take
 * a showToast flag, so the same checks can restyle buttons silently or tell the user what is
 * wrong. tickCountdown and updateCodeButton share countdownSeconds to drive the code button's
 * waiting state. Each helper that reads the views checks that the binding exists first.
 */
package com.dh.door.ui;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.door.CountdownRunnable;
import app.door.LoginCheckCoroutineKt;

import viewbinding.LoginViews;

import com.dh.door.R;
import com.dh.native_api.NativeLib;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import colors.ColorResolver;

import core.CoreUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import panels.ProgressBinding;

import text.PatternCache;

import utils.AppUtils;
import app.common.MessageHelper;

public final class LoginAc extends BaseActivity {
    /**
     * Static AppUtils handle built with the KIND_LOGIN kind; MainActivity keeps a matching handle,
     * and its start method is how this screen hands over to MainActivity.
     */
    public static final AppUtils Companion = new AppUtils(AppUtils.KIND_LOGIN, 0);

    /**
     * Stays null until onCreate has found every view, so each helper tests it and does nothing, or
     * reports failure, before then.
     */
    public LoginViews binding;

    /**
     * Seconds left before another code may be requested; tickCountdown and updateCodeButton treat
     * zero or less as no countdown running.
     */
    public int countdownSeconds;
    /**
     * Epoch milliseconds of the previous back press; it starts at 0, so the first press is always
     * more than a second after it.
     */
    public long lastBackPressTime;

    /**
     * Returns null, not an empty string, when the binding, the field or its text is missing;
     * isPhoneValid treats null the same as empty input.
     */
    public final String getPhoneText() {
        Editable text;
        EditText editText;
        LoginViews loginViews = this.binding;
        if (loginViews == null || (editText = loginViews.phoneEt) == null || (text = editText.getText()) == null) {
            return null;
        }
        return text.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflateLayout = getLayoutInflater().inflate(R.layout.ac_login, null, false);
        // i always holds the ID currently being looked up, so when any lookup returns null the
        // exception at the end can name exactly that view.
        int i = R.id.agree_tv;
        TextView agreeTv = ViewBindings.findChildViewById(inflateLayout, R.id.agree_tv);
        if (agreeTv != null) {
            i = R.id.check_box;
            TextView checkBox = ViewBindings.findChildViewById(inflateLayout, R.id.check_box);
            if (checkBox != null) {
                i = R.id.check_lt;
                ConstraintLayout checkLt = ViewBindings.findChildViewById(inflateLayout, R.id.check_lt);
                if (checkLt != null) {
                    i = R.id.close_im;
                    ImageView closeIm = ViewBindings.findChildViewById(inflateLayout, R.id.close_im);
                    if (closeIm != null) {
                        i = R.id.code_bt;
                        TextView codeBt = ViewBindings.findChildViewById(inflateLayout, R.id.code_bt);
                        if (codeBt != null) {
                            i = R.id.code_et;
                            EditText codeEt = ViewBindings.findChildViewById(inflateLayout, R.id.code_et);
                            if (codeEt != null) {
                                i = R.id.id_progress;
                                View progressView = ViewBindings.findChildViewById(inflateLayout, R.id.id_progress);
                                if (progressView != null) {
                                    // The progress include is wrapped in its own binding;
                                    // showLoading reaches the progress bar through it.
                                    ProgressBinding progress = ProgressBinding.bind(progressView);
                                    i = R.id.line;
                                    View line = ViewBindings.findChildViewById(inflateLayout, R.id.line);
                                    if (line != null) {
                                        i = R.id.login_bt;
                                        TextView loginBt = ViewBindings.findChildViewById(inflateLayout, R.id.login_bt);
                                        if (loginBt != null) {
                                            i = R.id.login_im;
                                            ImageView loginIm = ViewBindings.findChildViewById(inflateLayout, R.id.login_im);
                                            if (loginIm != null) {
                                                // The layout's root view must be a ConstraintLayout,
                                                // otherwise this cast throws before any further
                                                // lookup.
                                                ConstraintLayout root = (ConstraintLayout) inflateLayout;
                                                i = R.id.phone_et;
                                                EditText phoneEt = ViewBindings.findChildViewById(inflateLayout, R.id.phone_et);
                                                if (phoneEt != null) {
                                                    i = R.id.scroll_view;
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(inflateLayout, R.id.scroll_view);
                                                    if (scrollView != null) {
                                                        i = R.id.tip_tv;
                                                        TextView tipTv = ViewBindings.findChildViewById(inflateLayout, R.id.tip_tv);
                                                        if (tipTv != null) {
                                                            this.binding = new LoginViews(root, agreeTv, checkBox, checkLt, closeIm, codeBt, codeEt, progress, loginBt, loginIm, phoneEt, scrollView, tipTv);
                                                            setContentView(root);

                                                            // Logged-in users skip the form: MainActivity is
                                                            // started and this screen finishes, so the spinner
                                                            // and the login check never run for them.
                                                            if (AppUtils.isLoggedIn()) {
                                                                MainActivity.Companion.start(this);
                                                                finish();
                                                            } else {
                                                                // The spinner is shown before the check starts.
                                                                // Because the coroutine runs in the activity's
                                                                // lifecycle scope, it is cancelled if the activity
                                                                // is destroyed first.
                                                                showLoading(true);

                                                                CoreUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> LoginCheckCoroutineKt.LoginCheckCoroutine(this, (kotlin.coroutines.Continuation) continuation), 3);
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returned null; i still holds that ID, so the crash
        // message names the missing view.
        String resourceName = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back has to be pressed twice within one second to leave
        if (i == KeyEvent.KEYCODE_BACK) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            String str = "onKeyDown current = " + jCurrentTimeMillis + " - " + this.lastBackPressTime;
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                CoreUtils.logMessage(str);
                Log.d("LoginAc", str);
            }
            // Example: with lastBackPressTime 0, a press at 5000 gives a gap of 5000 > 1000, so
            // the toast shows and 5000 is stored. A second press at 5600 gives 600, which falls
            // through to super. A press at 6200 instead gives 1200, which shows the toast again.
            if (jCurrentTimeMillis - this.lastBackPressTime > 1000) {
                MessageHelper.INSTANCE.showToast("再按一次退出");
                this.lastBackPressTime = jCurrentTimeMillis;
                // Returning without calling super keeps this press from reaching the default back
                // handling, so the screen stays open.
                return false;
            }
            this.lastBackPressTime = jCurrentTimeMillis;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public final boolean isAgreementChecked(boolean showToast) {
        View checkBox;
        LoginViews loginViews = this.binding;
        // The custom check box keeps its ticked state in the View's selected flag; a missing
        // binding counts as unticked.
        if ((loginViews == null || (checkBox = loginViews.checkBox) == null) ? false : checkBox.isSelected()) {
            return true;
        }
        // With showToast false the check stays silent, which is how updateLoginButton uses it to
        // restyle the button.
        if (showToast) {
            MessageHelper.INSTANCE.showToast("请勾选下方协议");
        }
        return false;
    }

    public final boolean isPhoneValid(boolean showToast) {
        String str = getPhoneText();
        // null (no binding or no text) and an empty field produce the same prompt.
        if (str == null || str.length() == 0) {
            if (showToast) {
                MessageHelper.INSTANCE.showToast("请输入手机号");
            }
            return false;
        }
        // Only exactly 11 characters pass this step; for example, a 10-digit entry stops here with
        // the "correct number" toast.
        if (str.length() != 11) {
            if (showToast) {
                MessageHelper.INSTANCE.showToast("请输入正确的手机号");
            }
            return false;
        }
        boolean hasText = str.length() != 0;
        Boolean bool = null;
        if (hasText) {
            // The pattern is compiled once and cached in PatternCache.phone, so later calls reuse
            // it.
            if (PatternCache.phone == null) {
                // Example: "13812345678" matches; "12812345678" fails, because the second digit
                // must be 3 to 9 and the rest must be nine digits.
                PatternCache.phone = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");
            }
            Pattern pattern = PatternCache.phone;
            if (pattern != null) {
                Matcher matcher = pattern.matcher(str);
                if (matcher != null) {
                    bool = Boolean.valueOf(matcher.matches());
                }
            }
            // bool stays null if no match was attempted, and the log line then shows null.
            String str2 = "isMatch = " + bool;
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                CoreUtils.logMessage(str2);
                Log.d("TextUtil", str2);
            }
            // Comparing against Boolean.TRUE makes a null result count as invalid instead of
            // throwing on unboxing.
            if (CoreUtils.areEqual(bool, Boolean.TRUE)) {
                return true;
            }
        }
        if (showToast) {
            MessageHelper.INSTANCE.showToast("请输入正确手机号");
        }
        return false;
    }

    public final boolean isCodeFilled(boolean showToast) {
        Editable text;
        EditText editText;
        LoginViews loginViews = this.binding;
        String code = (loginViews == null || (editText = loginViews.codeEt) == null || (text = editText.getText()) == null) ? null : text.toString();
        // Only emptiness is tested: any non-empty text counts as a filled code, with no length or
        // digit check.
        boolean filled = code != null && code.length() != 0;
        if (filled) {
            return true;
        }
        if (showToast) {
            MessageHelper.INSTANCE.showToast("请输入验证码");
        }
        return false;
    }

    public final void showLoading(boolean show) {
        LoginViews loginViews = this.binding;
        if (loginViews != null) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            loginViews.progress.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void tickCountdown() {
        // Stops the chain once the activity is finishing, so no further ticks are posted to a view
        // that is going away.
        if (isFinishing()) {
            return;
        }
        // Once the count reaches zero or below, no new tick is scheduled; the button is refreshed
        // back to its request state instead.
        if (this.countdownSeconds <= 0) {
            updateCodeButton();
            return;
        }
        LoginViews loginViews = this.binding;
        if (loginViews != null) {
            View root = loginViews.root;
            if (root != null) {
                // The next tick runs one second later on the root view's message queue, and the
                // CountdownRunnable is given this activity.
                root.postDelayed(new CountdownRunnable(29, this), 1000L);
            }
        }
    }

    public final void updateAgreementCheckBox() {
        LoginViews loginViews = this.binding;
        if (loginViews != null) {
            View checkBox = loginViews.checkBox;
            // Ticked shows the check icon; unticked shows a rounded light-gray background built
            // with the value 4.
            if (checkBox.isSelected()) {
                checkBox.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_duigou));
            } else {
                checkBox.setBackground(AppUtils.createRoundedDrawable(ColorResolver.resolve(this, R.color.gray_F4F5F7), 4));
            }
        }
    }

    public final void updateCodeButton() {
        LoginViews loginViews = this.binding;
        if (loginViews != null) {
            // The phone check runs silently so that restyling never raises a toast.
            boolean phoneValid = isPhoneValid(false);
            TextView textView = loginViews.codeBt;
            // Three states: a valid phone with no countdown gives orange and selected. An invalid
            // phone with no countdown gives gray and unselected. A running countdown, for example
            // 30, shows "已发送（30S）" in dark gray and unselected, whatever the phone.
            if (phoneValid && this.countdownSeconds <= 0) {
                textView.setText("获取验证码");
                textView.setTextColor(ColorResolver.resolve(this, R.color.orange_FF9600));
                textView.setSelected(true);
            } else if (this.countdownSeconds <= 0) {
                textView.setText("获取验证码");
                textView.setTextColor(ColorResolver.resolve(this, R.color.gray_969799));
                textView.setSelected(false);
            } else {
                textView.setText("已发送（" + this.countdownSeconds + "S）");
                textView.setTextColor(ColorResolver.resolve(this, R.color.gray_646566));
                textView.setSelected(false);
            }
        }
    }

    public final void updateLoginButton() {
        LoginViews loginViews = this.binding;
        if (loginViews != null) {
            // The button turns orange only when all three silent checks pass, otherwise gold. The
            // && chain short-circuits, so later checks are skipped once one fails.
            GradientDrawable background = (isPhoneValid(false) && isCodeFilled(false) && isAgreementChecked(false)) ? AppUtils.createRoundedDrawable(ColorResolver.resolve(this, R.color.orange_FF9600), 8) : AppUtils.createRoundedDrawable(ColorResolver.resolve(this, R.color.gold_FFDEA1), 8);
            loginViews.loginBt.setBackground(background);
        }
    }
}
