// Stand-in for Material Components' TextInputLayout (Material is not served): R = the frame that holds the
// edit text, laid out again by the merged lambda.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout R;

    public TextInputLayout(Context context) {
        super(context);
        R = new FrameLayout(context);
        addView(R);
    }
}
