// Stand-in for Material Components' DropdownMenuEndIconDelegate as the shrinker left it (z4.j_2);
// Material is not served. Members: h = the drop-down field, m = the end icon's checked state,
// t(boolean) = setEndIconChecked, u() = showHideDropdown.
package z4;

import android.widget.AutoCompleteTextView;

public class j_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean checked) {
        this.m = checked;
    }

    public void u() {
        if (this.h == null) {
            return;
        }
        if (this.h.isPopupShowing()) {
            this.h.dismissDropDown();
        } else {
            this.h.showDropDown();
        }
        t(this.h.isPopupShowing());
    }
}
