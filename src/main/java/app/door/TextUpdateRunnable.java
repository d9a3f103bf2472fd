/*
 * Writes a title, a content text and a visibility state into the camera screen's tip area. Because
 * it changes views, it has to run on the UI thread.
 */
package app.door;

import android.view.View;

import databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextUpdateRunnable implements Runnable {
    public final CameraViewModel viewModel;
    public final String title;
    public final String content;
    public final boolean showTip;

    public TextUpdateRunnable(CameraViewModel cameraViewModel, String str, boolean z) {
        this.viewModel = cameraViewModel;
        // The title is always the empty string; only the content and the showTip flag come from
        // the arguments.
        this.title = "";
        this.content = str;
        this.showTip = z;
    }

    @Override
    public final void run() {
        CameraViewModel cameraViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(cameraViewModel, "this$0");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");
        // Does nothing once the activity is finishing or its binding is null, so a runnable that
        // runs late has no effect.
        if (!cameraViewModel.isFinishing()) {
            CameraBinding cameraBinding = cameraViewModel.binding;
            if (cameraBinding != null) {
                cameraBinding.tipTitle.setText(title);
                cameraBinding.tipContent.setText(content);
                // When showTip is false the tip uses GONE rather than INVISIBLE, so it takes no
                // layout space while hidden.
                cameraBinding.tipLayout.setVisibility(this.showTip ? View.VISIBLE : View.GONE);
            }
        }
    }
}
