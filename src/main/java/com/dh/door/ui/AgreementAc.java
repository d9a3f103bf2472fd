/*
 * Shows a web page in a DetectionWebView, driven by static fields that callers set before starting
 * the screen: url to load, title for the header, and jsMethod to run when the screen resumes. The
 * web cache is cleared only on the first creation in a process. The back key walks the page
 * history before leaving, and activity results are handed to the web view. Binding reads outside
 * onCreate throw an uninitialized-property exception when it is null; onDestroy and onKeyDown
 * catch that.
 */
package com.dh.door.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import bridge.CallTheAppHandler;

import com.dh.base_module.view.ActionClickListener;
import com.dh.base_module.view.DetectionWebView;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import f.g_2;

import core.CoreUtils;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

public final class AgreementAc extends BaseActivity {

    /**
     * Static, so it lives for the whole process: it is set false right after the first
     * clearWebCache, which makes later screens keep their cache.
     */
    public static boolean needClearCache = true;
    /**
     * When AppUtils.isEmpty reports it empty, both the header text and the back icon are hidden.
     */
    public static String title = "";
    /**
     * Loaded in onCreate, with null turned into an empty string, and passed to isCanGoBack on the
     * back key.
     */
    public static String url = "";
    /**
     * Loaded into the web view on the next onResume and then emptied, so it runs once; onDestroy
     * also empties it.
     */
    public static String jsMethod = "";
    public g_2 binding;

    /**
     * Hands every result, unchanged, to the web view's onActivityCallback.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        g_2 current = this.binding;
        g_2 viewBinding;
        if (current != null) {
            viewBinding = current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DetectionWebView) viewBinding.P).onActivityCallback(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.ac_agreement, null, false);
        // id tracks the view being checked, so if back_im is found but detection_wv is not, the
        // exception at the end names detection_wv.
        int id = R.id.back_im;
        ImageView backIm = ViewBindings.findChildViewById(inflate, R.id.back_im);
        if (backIm != null) {
            id = R.id.detection_wv;
            DetectionWebView detectionWv = ViewBindings.findChildViewById(inflate, R.id.detection_wv);
            if (detectionWv != null) {
                id = R.id.title;
                TextView titleTv = ViewBindings.findChildViewById(inflate, R.id.title);
                if (titleTv != null) {
                    ConstraintLayout layout = (ConstraintLayout) inflate;
                    this.binding = new g_2(layout, backIm, detectionWv, titleTv);
                    setContentView(layout);
                    // Clearing happens before the first loadUrl below, so the page is fetched
                    // after the cache is emptied.
                    if (needClearCache) {
                        // 清除缓存
                        g_2 cacheBinding = this.binding;
                        if (cacheBinding != null) {
                            ((DetectionWebView) cacheBinding.P).clearWebCache();
                            needClearCache = false;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The title is read once here; changing the static title later does not update
                    // this screen's header.
                    g_2 viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) viewBinding.Q).setText(title);
                    ((TextView) viewBinding.Q).setVisibility(AppUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                    ((ImageView) viewBinding.O).setVisibility(AppUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                    String urlMsg = "mUrl2 = " + url;
                    if (NativeLib.Companion.getIS_OPEN_LOG()) {
                        CoreUtils.logMessage(urlMsg);
                        Log.d("AgreementAc", urlMsg);
                    }
                    WebView webview = (DetectionWebView) viewBinding.P;
                    String str = url;
                    if (str == null) {
                        str = "";
                    }
                    webview.loadUrl(str);
                    ((ImageView) viewBinding.O).setOnClickListener(
                            new ActionClickListener(1, this));
                    ((DetectionWebView) viewBinding.P).setCallback(
                            new CallTheAppHandler(1, this));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        jsMethod = "";
        // Any exception here, including a missing binding, is printed and swallowed so onDestroy
        // completes.
        try {
            g_2 current = this.binding;
            g_2 viewBinding;
            if (current != null) {
                viewBinding = current;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((DetectionWebView) viewBinding.P).freeMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When isCanGoBack(url) allows, back steps one page back in the web view and returns false
        // without calling super; otherwise, or if a check throws, the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                g_2 current = this.binding;
                g_2 viewBinding;
                if (current != null) {
                    viewBinding = current;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((DetectionWebView) viewBinding.P).isCanGoBack(url)) {
                    g_2 backCurrent = this.binding;
                    g_2 backBinding;
                    if (backCurrent != null) {
                        backBinding = backCurrent;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DetectionWebView) backBinding.P).goBack();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onResume() {
        String str;
        super.onResume();
        // The log line has the form "jsMethod = X - currentUrl -\n url" and is written only when
        // logging is on.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("jsMethod = ");
        stringBuilder.append(jsMethod);
        stringBuilder.append(" - ");
        g_2 current = this.binding;
        g_2 viewBinding = current != null ? current : null;
        if (viewBinding != null) {
            stringBuilder.append(((DetectionWebView) viewBinding.P).getUrl());
            stringBuilder.append(" -\n ");
            stringBuilder.append(url);
            str = stringBuilder.toString();
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                CoreUtils.logMessage(str);
                Log.d("AgreementAc", str);
            }
            // A non-empty jsMethod is loaded like a URL, then cleared before returning.
            if (!AppUtils.isEmpty(jsMethod)) {
                g_2 jsCurrent = this.binding;
                g_2 jsBinding;
                if (jsCurrent != null) {
                    jsBinding = jsCurrent;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DetectionWebView) jsBinding.P).loadUrl(jsMethod);
                jsMethod = "";
                return;
            }
            return;
        }
        // Reached only when binding is null; nothing is logged or run first.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
