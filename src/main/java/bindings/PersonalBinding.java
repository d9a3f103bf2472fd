package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.IncludeOrderAreaBinding;
import panels.ProgressBinding;

/**
 * View binding of R.layout.fm_personal. PersonalFragment.createView looks the views up itself and
 * fills these slots (kind tells which layout the slots hold; 0 is fm_personal).
 */
public final class PersonalBinding {
    public final int kind;
    /**
     * The view fields stay null until createView fills them, and getRoot returns null before that.
     */
    public ConstraintLayout root;
    public TextView commitBt;
    public TextView deleteBt;
    public IncludeOrderAreaBinding iAreaOne;
    public IncludeOrderAreaBinding iAreaTwo;
    public ProgressBinding idProgress;
    public ConstraintLayout layout;
    public RecyclerView settingRv;
    public ImageView userIm;
    public TextView userName;
    public TextView userPhone;
    public TextView versionTv;

    /**
     * kind is fixed at construction; 0 means the slots hold fm_personal views.
     */
    public PersonalBinding(int kind) {
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
