package app.door;

import com.dh.base_module.view.FocusImageView;

import databinding.CameraBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the camera screen; kind 2 follows the controller's tap-to-focus
 * state (2 focused, 3 not focused) and shows the result on the focus marker.
 */
public final class FocusStateHandler implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public FocusStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        // Any kind other than 2 ignores the value.
        if (this.kind == 2) {
            FocusImageView focusView = ((CameraBinding) this.target).focusView;
            // Null and any state other than 2 or 3 leave the marker unchanged.
            Integer state = (Integer) value;
            if (state != null && state == 2) {
                focusView.onFocusSuccess();
            } else if (state != null && state == 3) {
                focusView.onFocusFailed();
            }
        }
        return Unit.INSTANCE;
    }
}
