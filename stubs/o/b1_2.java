// Stand-in for Material Components' SideSheetBehavior.StateSettlingTracker as the shrinker left it (o.b1_2;
// Material is not served): O = the target state, P = whether its runnable is posted, R = the behavior,
// b(state) = continueSettlingToState.
package o;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class b1_2 {
    public int O;
    public boolean P;
    public Object R;

    public b1_2(SideSheetBehavior<?> behavior) {
        this.R = behavior;
    }

    public void b(int targetState) {
        this.O = targetState;
        SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) R;
        if (behavior.i != null && behavior.i.f()) {
            // Marks posted but posts nothing, unlike Material.
            this.P = true;
        } else {
            behavior.r(targetState);
        }
    }
}
