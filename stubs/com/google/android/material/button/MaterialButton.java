// Stand-in for Material Components' MaterialButton (Material is not served). a(button) is the shrinker's
// static accessor the merged lambda calls: it re-applies the button's icon after a layout pass.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public int iconUpdates;

    public MaterialButton(Context context) {
        super(context);
    }

    public static void a(MaterialButton button) {
        button.iconUpdates++;
        button.requestLayout();
    }
}
