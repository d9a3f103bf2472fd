package bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dh.door.ui.AgreementAc;
import com.dh.native_api.NativeLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The web page's call into the app (Native.callTheAPP): the page is done, so AgreementAc closes. The call
 * arrives on the web view's JavaScript thread, so the finish is posted to the main thread.
 * Kind 1 is the only kind: target is the AgreementAc that hosts the page.
 */
public final class DelayedFinishTask implements Function1<String, Unit> {
    public final int kind;
    public final Object target;

    public DelayedFinishTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(String msg) {
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("AgreementAc", "callTheAPP = " + msg);
        }
        AgreementAc agreementAc = (AgreementAc) this.target;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!agreementAc.isFinishing()) {
                agreementAc.finish();
            }
        });
        return Unit.INSTANCE;
    }
}
