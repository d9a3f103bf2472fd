package app.common;

import android.widget.Toast;

import f8.z_2;

import n7.k_2;

import q7.e_2;

import s7.g_2;

import v.d_2;

import y7.p_2;

/**
 * Coroutine body that shows a toast. create copies the text and placement into a fresh task bound
 * to the new continuation.
 */
public final class ShowToastTask extends g_2 implements p_2 {

    public final int gravity;

    public final int xOffset;

    public final int yOffset;

    public final String text;

    public ShowToastTask(String text, int gravity, int xOffset, int yOffset, e_2 continuation) {
        super(2, continuation);
        this.text = text;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ShowToastTask(this.text, this.gravity, this.xOffset, this.yOffset, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowToastTask) create((z_2) scope, (e_2) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.J($result);
        try {
            MessageHelper.toastHelper.showToast(this.text, this.gravity, this.xOffset, this.yOffset);
        } catch (Exception e) {
            e.printStackTrace();
            if (!MessageHelper.toastHelper.shouldSkip(this.text)) Toast.makeText(AppContext.appContext, this.text, Toast.LENGTH_SHORT).show();
        }
        // Both paths return k_2.a.
        return k_2.a;
    }

}
