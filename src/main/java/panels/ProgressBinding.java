package panels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.door.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of the loading overlay include (layout include_progress): a rounded panel holding a
 * spinning icon and a text. progressBar is the include's root, which LoginAc shows and hides;
 * loadingPanel and contentLayout both name the panel (callers use either name).
 */
public final class ProgressBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout progressBar;
    public final ConstraintLayout loadingPanel;
    public final ConstraintLayout contentLayout;
    public final ImageView loadingIcon;
    public final TextView loadingText;

    private ProgressBinding(ConstraintLayout rootView, ConstraintLayout loadingPanel, ImageView loadingIcon, TextView loadingText) {
        this.rootView = rootView;
        // progressBar is the include's root itself, so LoginAc showing or hiding it shows or hides
        // the whole overlay, panel and all.
        this.progressBar = rootView;
        this.loadingPanel = loadingPanel;
        // contentLayout and loadingPanel hold the same view; a change made through either name
        // affects the other.
        this.contentLayout = loadingPanel;
        this.loadingIcon = loadingIcon;
        this.loadingText = loadingText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks loading_panel, loading_icon, then loading_text; the first one missing is named in the
     * exception. rootView must be the include's ConstraintLayout root, or the cast below throws.
     */
    public static ProgressBinding bind(View rootView) {
        int id = R.id.loading_panel;
        ConstraintLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
        if (loadingPanel != null) {
            id = R.id.loading_icon;
            ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon != null) {
                id = R.id.loading_text;
                TextView loadingText = ViewBindings.findChildViewById(rootView, id);
                if (loadingText != null) {
                    return new ProgressBinding((ConstraintLayout) rootView, loadingPanel, loadingIcon, loadingText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
