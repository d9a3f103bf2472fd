// Stand-in for the yzq scanner's CaptureActivityHandler as the shrinker left it (n6.c_2; the library is not
// served): it starts the preview, sends each preview frame to a decode thread that reads it with the real
// zxing reader, asks for the next frame while nothing is found, and hands a found code to the screen
// (s(result)). It also carries the flash-light answers (8/9) to the screen (t(state)). a() = quitSynchronously.
package n6;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.decode.DecodeFormats;

public final class c_2 extends Handler {
    public static final int DECODE = 1;
    public static final int DECODE_FAILED = 2;
    public static final int DECODE_SUCCEEDED = 3;
    public static final int QUIT = 5;
    public static final int RESTART_PREVIEW = 6;

    private enum State { PREVIEW, SUCCESS, DONE }

    private final a_2 activity;
    private final p6.d_2 cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public c_2(a_2 activity, p6.d_2 cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        boolean withBarCodes = activity.l0 == null || activity.l0.isDecodeBarCode();
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(DecodeFormats.hints(withBarCodes));
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == QUIT) {
                    getLooper().quit();
                }
            }
        };
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result rawResult = null;
        try {
            // The whole frame is read here, while the library's decode thread crops it to the scan
            // box before reading.
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // nothing found in this frame
        } finally {
            reader.reset();
        }
        if (rawResult != null) {
            Message.obtain(this, DECODE_SUCCEEDED, rawResult).sendToTarget();
        } else {
            Message.obtain(this, DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case DECODE_SUCCEEDED:
                state = State.SUCCESS;
                activity.s((Result) message.obj);
                break;
            case DECODE_FAILED:
                if (state == State.PREVIEW) {
                    cameraManager.requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            case p6.d_2.FLASH_OPEN:
            case p6.d_2.FLASH_CLOSE:
                activity.t(message.what);
                break;
            default:
                break;
        }
    }

    public void a() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeHandler, QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
            activity.o();
        }
    }
}
