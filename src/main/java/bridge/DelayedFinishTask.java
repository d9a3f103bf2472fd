package bridge;

import android.util.Log;

import app.door.IntelligentDetectionNavigator;

import com.dh.native_api.NativeLib;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AgreementAc's web view callback (Native.callTheAPP, kind 1; the page is the only way from AgreementAc to
 * Flutter). The page hands over to the Flutter inspection (IntelligentDetectionPage), whose end comes back
 * through popToNativeMethod or request 10097 as "javascript:completeQualityInspection()" for AgreementAc to
 * run on resume. The code names no use of the message, so it is only logged.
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
        IntelligentDetectionNavigator.openIntelligentDetection(0, new HashMap<>());
        return Unit.INSTANCE;
    }
}
