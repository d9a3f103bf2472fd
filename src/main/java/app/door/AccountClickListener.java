/*
 * Handles taps on the personal page, taking the branch fixed by the action code given at
 * construction. Most codes open a web page. They build the H5 parameter object, add a status and a
 * type number, turn it into a query string, append it to the path from NativeLib, and hand the
 * result to the fragment's openWebPage with an empty title. Codes 3 and 4 instead show a
 * ConfirmPop in the fragment's activity, asking the user to confirm logging out or cancelling the
 * account, and pass the follow-up to a ConfirmPopLambda. A JSONException raised while building the
 * parameters leaves onClick unchecked, through rethrow.
 */
package app.door;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dh.base_module.view.ConfirmPop;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.ConfirmPopBinding;
import utils.AppUtils;
import app.common.H5ParamUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final, so the branch and the target fragment stay fixed for the listener's
 * lifetime. Several instances can point at the same fragment with different codes.
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 12 each have their own branch, and any other value takes the default, which sends
     * status 1 with type 2 just as 11 and 12 do. For type 1, codes 5, 6 and 7 map to status 1, 8
     * to 2, 9 to 3 and 10 to 4. For type 2, code 0 maps to status 2, 1 to 3 and 2 to 4.
     */
    public final int action;
    /**
     * Receives the openWebPage calls and supplies the activity that hosts the popups. It is also
     * handed to the popup callback.
     */
    public final PersonalFragment fragment;

    public AccountClickListener(PersonalFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Every branch ends in its own return, so no case falls through into the next.
            switch (this.action) {
                case 0: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    // Throws a Kotlin null-pointer error before any work is done if the fragment
                    // reference is null.
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    // The status and type numbers are the only thing that differs between the web
                    // branches. Here they are status 2 with type 2.
                    params.put("status", 2);
                    params.put("type", 2);
                    // The URL is the path string followed directly by the query string, with no
                    // separator added here. For code 0, the query is built from status 2, type 2
                    // and whatever buildParams(false) put in first.
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 1: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 3);
                    params.put("type", 2);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 2: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 4);
                    params.put("type", 2);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 3: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    FragmentActivity activity = this.fragment.getActivity();
                    // getActivity returns null while the fragment is detached, and in that case
                    // the tap does nothing: no popup appears and no error is raised.
                    if (activity != null) {
                        PersonalFragment settingsFragment = this.fragment;
                        ConfirmPop instancePop = ConfirmPop.Companion.getInstancePop(activity);
                        instancePop.setTitleText("您确定要退出登录吗？");
                        // The content is set to the empty string, so this popup carries only the
                        // title question and the two button labels.
                        instancePop.setContentText("");
                        instancePop.setLeftBtText("暂不退出");
                        instancePop.setRightBtText("确定退出");
                        // Selector 0 marks this as the logout confirmation for ConfirmPopLambda,
                        // and the popup and the fragment are passed along with it.
                        instancePop.setCallback(new ConfirmPopLambda(instancePop, settingsFragment, 0));
                        // The popup is shown centred in the window of the clicked view.
                        instancePop.showAtLocation(view, Gravity.CENTER, 0, 0);
                        return;
                    }
                    return;
                }
                case 4: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        PersonalFragment settingsFragment = this.fragment;
                        ConfirmPop instancePop = ConfirmPop.Companion.getInstancePop(activity);
                        // Before it is shown, the account-cancellation popup is restyled through
                        // its view binding. The title becomes plain, the content gets padding and
                        // start alignment, the side margins widen, the divider turns transparent
                        // and the button spacing is set to 12 dp.
                        ConfirmPopBinding binding = instancePop.getBinding();
                        binding.titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.contentTxt.setPadding(AppUtils.dpToPx(20), 0, AppUtils.dpToPx(20), 0);
                        TextView textView = binding.contentTxt;
                        // The multi-line warning is aligned to the reading start.
                        textView.setGravity(Gravity.START);
                        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                        // Each cast assumes the view sits in a ConstraintLayout, and any other
                        // parent type would make the cast throw ClassCastException. A null
                        // LayoutParams simply skips that margin change.
                        if (layoutParams != null) {
                            ((ConstraintLayout.LayoutParams) layoutParams).topMargin = AppUtils.dpToPx(20);
                        }
                        ViewGroup.LayoutParams layoutParams2 = binding.contentLayout.getLayoutParams();
                        if (layoutParams2 != null) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams2;
                            params.leftMargin = AppUtils.dpToPx(20);
                            params.rightMargin = AppUtils.dpToPx(20);
                        }
                        // A transparent background hides the divider line but leaves its
                        // visibility unchanged, so it still takes up its space in the layout.
                        binding.dividerView.setBackgroundResource(R.color.transparent);
                        ViewGroup.LayoutParams layoutParams3 = binding.buttonLayout.getLayoutParams();
                        if (layoutParams3 != null) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams3;
                            params.topMargin = AppUtils.dpToPx(12);
                            params.bottomMargin = AppUtils.dpToPx(12);
                        }
                        instancePop.setTitleText("注销账号");
                        instancePop.setContentText("注销后将清空您的所有数据,包括任务、验机记录等,且无法恢复,确定注销吗?");
                        instancePop.setLeftBtText("暂不注销");
                        instancePop.setRightBtText("确定注销");
                        // Selector 1 marks this as the cancellation confirmation, as opposed to 0
                        // for logout.
                        instancePop.setCallback(new ConfirmPopLambda(instancePop, settingsFragment, 1));
                        instancePop.showAtLocation(view, Gravity.CENTER, 0, 0);
                        return;
                    }
                    return;
                }
                case 5: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    // Codes 5, 6 and 7 build identical parameters, status 1 with type 1, so they
                    // all open the same URL.
                    params.put("status", 1);
                    params.put("type", 1);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 6: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 1);
                    params.put("type", 1);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 7: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 1);
                    params.put("type", 1);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 8: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 2);
                    params.put("type", 1);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 9: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 3);
                    params.put("type", 1);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 10: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 4);
                    params.put("type", 1);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 11: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    // Codes 11, 12 and the default branch all send status 1 with type 2.
                    params.put("status", 1);
                    params.put("type", 2);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                case 12: {
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 1);
                    params.put("type", 2);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
                default: {
                    // Reached for any code outside 0 to 12, negative values included.
                    int index = PersonalFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    String huiShowH5Path = NativeLib.Companion.getHuiShowH5Path();
                    JSONObject params = H5ParamUtils.buildParams(false);
                    params.put("status", 1);
                    params.put("type", 2);
                    this.fragment.openWebPage("", huiShowH5Path + H5ParamUtils.toQueryString(params));
                    return;
                }
            }
        } catch (JSONException e) {
            // The put calls declare the checked JSONException. rethrow passes any such exception
            // on as the same object, so callers see the original type rather than a wrapper.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        // Declaring a RuntimeException return type lets the caller write throw rethrow(e), so the
        // compiler treats that path as ending there. The method never actually returns.
        throw (T) thrown;
    }
}
