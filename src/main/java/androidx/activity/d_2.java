// The app's own merged lambda class, which the shrinker put in androidx.activity (androidx has no such
// class). Branch 29 is LoginAc's countdown tick: one second less, refresh the code button, post the next
// tick.
package androidx.activity;

import com.dh.door.ui.LoginAc;

public final class d_2 implements Runnable {
    public final int index;
    public final Object target;

    public d_2(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        if (this.index == 29) {
            LoginAc loginAc = (LoginAc) this.target;
            loginAc.countdownSeconds--;
            loginAc.updateCodeButton();
            loginAc.tickCountdown();
        }
    }
}
