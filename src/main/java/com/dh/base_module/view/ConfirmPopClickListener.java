/*
 * Sends a click to ConfirmPop's static confirm handler when index is 0, and to its cancel handler
 * for any other index. Each handler receives the stored pop and the clicked view.
 */
package com.dh.base_module.view;

import android.view.View;

public final class ConfirmPopClickListener implements View.OnClickListener {

    public final int index;

    public final ConfirmPop pop;

    public ConfirmPopClickListener(ConfirmPop confirmPop, int i) {
        this.index = i;
        this.pop = confirmPop;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ConfirmPop confirmPop = this.pop;
        switch (i) {
            case 0:
                ConfirmPop.onConfirmClick(confirmPop, view);
                return;
            default:
                ConfirmPop.onCancelClick(confirmPop, view);
                return;
        }
    }
}
