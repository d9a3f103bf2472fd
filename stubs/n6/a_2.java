// Stand-in for the yzq scanner's CaptureActivity as the shrinker left it (n6.a_2; the library is not served):
// the scanner screen's base. l0 = the scanner options; the screen supplies o() = drawViewfinder,
// p() = its CameraManager, q() = its CaptureActivityHandler, r() = its ViewfinderView, s(result) =
// handleDecode and t(state) = switchFlashImg (8 = flash on).
package n6;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.view.ViewfinderView;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public abstract class a_2 extends AppCompatActivity {
    public ZxingConfig l0;

    public abstract void o();

    public abstract p6.d_2 p();

    public abstract Handler q();

    public abstract ViewfinderView r();

    public abstract void s(Result rawResult);

    public abstract void t(int flashLightState);
}
