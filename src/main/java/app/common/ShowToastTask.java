/*
 * Coroutine body that MessageHelper launches on the main dispatcher to show a toast with the given
 * text, gravity and offsets. create copies the stored arguments into a fresh instance bound to a
 * continuation, invoke runs that copy, and invokeSuspend does the work without suspending. If the
 * shared toast helper throws, a plain short Toast is shown instead, unless the helper's shouldSkip
 * returns true for the text.
 */
package app.common;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowToastTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int gravity;

    public final int xOffset;

    public final int yOffset;

    public final String text;

    public ShowToastTask(String text, int gravity, int xOffset, int yOffset, Continuation continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.text = text;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastTask(this.text, this.gravity, this.xOffset, this.yOffset, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowToastTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        try {
            MessageHelper.toastHelper.showToast(this.text, this.gravity, this.xOffset, this.yOffset);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback uses the application context.
            if (!MessageHelper.toastHelper.shouldSkip(this.text)) Toast.makeText(AppContext.appContext, this.text, Toast.LENGTH_SHORT).show();
        }
        // Both paths return Unit.INSTANCE.
        return Unit.INSTANCE;
    }

}
