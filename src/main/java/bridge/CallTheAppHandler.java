package bridge;

import android.util.Log;

import app.door.IntelligentDetectionNavigator;

import com.dh.base_module.bean.H5Params;
import com.dh.native_api.NativeLib;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AgreementAc's web view callback (Native.callTheAPP, kind 1; the page is the only way from AgreementAc to
 * Flutter). The page hands over to the Flutter inspection (IntelligentDetectionPage), whose end comes back
 * through popToNativeMethod or request 10097 as "javascript:completeQualityInspection()" for AgreementAc to
 * run on resume. The message is an H5Params; the fields of its data become the route's arguments. A message
 * that does not parse opens nothing.
 */
public final class CallTheAppHandler implements Function1<String, Unit> {
    public final int kind;
    public final Object target;

    public CallTheAppHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(String msg) {
        // The raw message is logged only with the log switch on.
        if (NativeLib.Companion.getIS_OPEN_LOG()) {
            Log.d("AgreementAc", "callTheAPP = " + msg);
        }
        H5Params params;
        try {
            params = new Gson().fromJson(msg, H5Params.class);
        } catch (JsonParseException e) {
            params = null;
        }
        // Gson returns null for empty input, so both cases return without opening anything.
        if (params == null) {
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                Log.d("AgreementAc", "callTheAPP: not an H5Params message");
            }
            return Unit.INSTANCE;
        }
        HashMap<String, String> backMap = new HashMap<>();
        // Without data the route still opens, with no arguments.
        if (params.getData() != null) {
            // Any of these values may be null; the HashMap keeps null values under their keys.
            backMap.put("productId", params.getData().getProductId());
            backMap.put("orderNum", params.getData().getOrderNum());
            backMap.put("preRecordId", params.getData().getPreRecordId());
        }
        IntelligentDetectionNavigator.openIntelligentDetection(0, backMap);
        return Unit.INSTANCE;
    }
}
