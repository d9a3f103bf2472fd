// Stand-in for Material Components' SideSheetBehavior (Material is not served): h = the sheet state
// (2 = settling), i = the drag helper (f() = continueSettling), r(state) = setStateInternal.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public static final int STATE_SETTLING = 2;

    public int h;
    public DragHelper i;

    public void r(int state) {
        this.h = state;
    }

    /** The drag helper: f() moves the settling sheet one step, true while it still moves. */
    public static class DragHelper {
        public int stepsLeft;

        public boolean f() {
            if (stepsLeft > 0) {
                stepsLeft--;
            }
            return stepsLeft > 0;
        }
    }
}
