// Branch 29 is LoginAc's countdown tick: one second less, refresh the code button, post the next tick.
package app.door;

import com.dh.door.ui.LoginAc;

public final class CountdownRunnable implements Runnable {
    public final int index;
    public final Object target;

    public CountdownRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.index == 29) {
            LoginAc loginAc = (LoginAc) this.target;
            // Decrement before the refresh, so the button shows the new remaining seconds.
            loginAc.countdownSeconds--;
            loginAc.updateCodeButton();
            loginAc.tickCountdown();
        }
    }
}
