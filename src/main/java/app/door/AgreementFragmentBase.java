package app.door;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dh.door.ui.AgreementAc;
import com.dh.door.ui.LoginAc;

import utils.AppUtils;
import app.common.MessageHelper;

public abstract class AgreementFragmentBase extends Fragment {
    /** The inflater createView uses; a subclass caches it here on first use. */
    public LayoutInflater layoutInflater;
    /** Set by cancelLoading: the running request's answer is no longer wanted. */
    public boolean cancelled;
    /** True while no activity holds the fragment; request answers arriving then are dropped. */
    public boolean detached = true;

    /** Builds the fragment's view (onCreateView). */
    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    /** Fills the views once the view exists (onViewCreated). */
    public void setupViews(View view) {
    }

    /** Shows the logged-in user; subclasses with a profile override it. */
    public void showUserInfo() {
    }

    /** Drops the running request when the view goes away; subclasses also hide their overlay. */
    public void cancelLoading() {
        cancelled = true;
    }

    /** The fragment's layout inflater (Fragment's own look-up is not reachable from here). */
    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detached = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void onDestroyView() {
        cancelLoading();
        super.onDestroyView();
    }

    // Sends the user back to the login screen once the login is no longer valid.
    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isLoggedIn()) {
            Activity activity = getActivity();
            // With no host activity nothing happens, not even the message.
            if (activity != null) {
                MessageHelper.INSTANCE.showToast("\u5df2\u767b\u5f55\u8d85\u65f6");
                AppUtils.setLoginData(null);
                LoginAc.Companion.start(activity);
                activity.finish();
            }
        }
    }

    public final void openWebPage(String str, String str2) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String agreementTitle = AgreementAc.title;
            AppUtils.openWebPage(activity, str, str2);
        }
    }
}
