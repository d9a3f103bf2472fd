// Stand-in for Material Components' DropdownMenuEndIconDelegate (Material is not served), with the
// members that TouchFocusListener's default branch uses: lastTouchTime is when the dropdown was
// last touched, quickRepeat marks a touch that follows the last one within 300 ms (the popup state
// is then already settled) and handleTouch() is showHideDropdown.
package com.google.android.material.textfield;

public final class DropdownMenuEndIconDelegate {
    public long lastTouchTime = Long.MAX_VALUE;
    public boolean quickRepeat;
    public boolean dropdownShown;

    /** Opens or closes the dropdown, unless this touch repeats the last one too quickly. */
    public void handleTouch() {
        if (!quickRepeat) {
            dropdownShown = !dropdownShown;
        } else {
            quickRepeat = false;
        }
    }
}
