package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the project's list view holders.
 */
public class HolderBase extends RecyclerView.ViewHolder {

    /**
     * RecyclerView.ViewHolder rejects a null itemView.
     */
    public HolderBase(View itemView) {
        super(itemView);
    }
}
