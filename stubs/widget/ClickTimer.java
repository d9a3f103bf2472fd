// Stand-in for Material Components' DropdownMenuEndIconDelegate (Material is not served), under the
// name the code uses (TouchFocusListener's default branch): lastTouchTime is when the dropdown was
// last touched, quickRepeat marks a touch that follows the last one within 300 ms (the popup state
// is then already settled) and handleTouch() is showHideDropdown.
package widget;

public final class ClickTimer {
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
