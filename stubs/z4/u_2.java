// Stand-in for Material Components' PasswordToggleEndIconDelegate as the shrinker left it
// (z4.u_2); Material is not served. Members: f = the password field, q() = refreshIconState (the
// toggle is checked while the password shows as plain text).
package z4;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class u_2 {
    public EditText f;
    public boolean checked;

    public void q() {
        this.checked = this.f != null && !(this.f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
