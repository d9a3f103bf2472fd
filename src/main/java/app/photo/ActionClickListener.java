/*
 * Routes clicks from three screens through one listener and uses kind to decide how owner and
 * argument are cast. Kind 0 passes a setting row's ChoiceData to its adapter's callback with code
 * 0. Kind 1 is the camera screen's done button: when selected, it opens HolderShowAc for a result
 * with the camera's input params; otherwise it moves the photo list to the next pending config and
 * reports that position. Any other kind is the HolderShowAc confirm button, which starts the
 * finish task and submits the input params, extended with extJson, through NetEngine to a
 * BeanResultHandler.
 */
package app.photo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.door.BeanResultHandler;
import app.door.HolderShowFinishTask;

import databinding.AcPhotoHolderBinding;
import callbacks.ItemActionListener;
import callbacks.SelectCallback;

import com.dh.base_module.net.NetEngine;
import com.dh.door.ui.CameraAc;
import com.dh.door.ui.HolderShowAc;
import com.dh.native_api.NativeLib;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.CameraBinding;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.common.MessageHelper;

/**
 * Each instance is built for one kind, and owner and argument must be the types that kind casts
 * to, or onClick throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActionClickListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                SettingAdapter adapter = (SettingAdapter)owner;
                ChoiceData data = (ChoiceData)argument;
                SelectCallback callback = adapter.callback;
                // Nothing happens when the adapter has no callback.
                if (callback != null) {
                    callback.invoke(0, data);
                }
                break;
            case 1:
                CameraBinding cameraBinding = (CameraBinding)owner;
                CameraAc cameraAc = (CameraAc)argument;
                // The selected state of doneView decides between finishing capture and advancing
                // to the next pending shot.
                if (cameraBinding.doneView.isSelected()) {
                    String inputParams = cameraAc.getInputParams();
                    Intent intent = new Intent(cameraAc, HolderShowAc.class);
                    intent.putExtra("key_input_params", inputParams);
                    cameraAc.startActivityForResult(intent, CameraAc.REQUEST_HOLDER_SHOW);
                } else {
                    // When no pending config remains, selectNextPending returns -1 and leaves the
                    // selection as it is, and that -1 is still reported to the listener with
                    // changed set to true.
                    int next = cameraAc.getPhotoAdapter().selectNextPending();
                    ItemActionListener actionListener = cameraAc.getPhotoAdapter().listener;
                    if (actionListener != null) {
                        actionListener.onAction(1, next, true);
                    }
                }
                break;
            default:
                AcPhotoHolderBinding views = (AcPhotoHolderBinding)owner;
                HolderShowAc holderShowAc = (HolderShowAc)argument;
                // An unselected confirm button does nothing.
                if (((TextView)views.confirmBt).isSelected()) {
                    // The finish task is launched only while the activity is not finishing, but
                    // the upload below runs in either case.
                    if (!holderShowAc.isFinishing()) {
                        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(holderShowAc);
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HolderShowFinishTask(holderShowAc, true, null));
                    }

                    String inputParams;
                    Intent intent;
                    intent = holderShowAc.getIntent();
                    inputParams = intent.getStringExtra("key_input_params");
                    // Falls back to an empty JSON object so parsing succeeds when the extra is
                    // absent.
                    if (inputParams == null) {
                        inputParams = "{}";
                    }

                    String message = "inputParams = ".concat(inputParams);
                    if (NativeLib.Companion.getIS_OPEN_LOG()) {
                        Intrinsics.checkNotNull(message);
                        Log.d("HolderShowAc", message);
                    }

                    // Parsing, the extJson put and the request call share this try, so any failure
                    // among them means the request is not sent.
                    try {
                        JSONObject params = new JSONObject(inputParams);
                        NetEngine.Companion netEngine = NetEngine.Companion;
                        params.put("extJson", HolderShowAc.buildExtJson());
                        netEngine.getDetectUploadParamsResult(params, new BeanResultHandler(holderShowAc));
                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageHelper.INSTANCE.showToast("参数异常: " + e.getMessage() + " \n " + inputParams);
                    }
                }
        }

    }
}
