// Stand-in for androidx.activity.d_2: not an androidx class but an R8-merged lambda class the
// shrinker put in that package. Only the branch the tree uses is written: index 29 is LoginAc's
// countdown tick (one second less, refresh the code button, schedule the next tick).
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
