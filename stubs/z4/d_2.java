// Stand-in for Material Components' ClearTextEndIconDelegate as the shrinker left it (z4.d_2);
// Material is not served. Members: i = the edited field, q() = refreshIconState, t(boolean) =
// animateIcon. The clear icon shows only while the field holds text.
package z4;

import android.widget.EditText;

public class d_2 {
    public EditText i;
    public boolean iconVisible;

    public void q() {
        this.iconVisible = this.i != null && this.i.getText() != null && this.i.getText().length() > 0;
    }

    public void t(boolean show) {
        // The icon shows or hides at once, without the animation Material runs.
        this.iconVisible = show;
    }
}
