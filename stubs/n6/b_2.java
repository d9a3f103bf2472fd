// Stand-in for the yzq scanner's BeepManager as the shrinker left it (n6.b_2): P = play a beep, Q = vibrate,
// p() = updatePrefs (prepares the sound), h() = playBeepSoundAndVibrate, close(). The beep is a system tone
// (the library's beep sound file is not here).
package n6;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import java.io.Closeable;

public final class b_2 implements Closeable {
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    public boolean P = true;
    public boolean Q = true;
    private ToneGenerator tone;

    public b_2(Activity activity) {
        this.activity = activity;
        p();
    }

    public synchronized void p() {
        if (P && tone == null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            try {
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
            } catch (RuntimeException e) {
                tone = null;
            }
        }
    }

    public synchronized void h() {
        if (P) {
            if (tone != null) {
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
        }
        if (Q) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }

    @Override
    public synchronized void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
