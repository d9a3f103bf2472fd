package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the project's list adapters: subclasses build their holders from the RecyclerView they
 * are attached to (onCreateViewHolder(RecyclerView)) and bind them by position.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<HolderBase> {

    /**
     * Subclasses get the parent already cast to RecyclerView; the final overload below is the only
     * caller here.
     */
    public abstract HolderBase onCreateViewHolder(RecyclerView recyclerView);

    /**
     * Final, so every holder is built through the RecyclerView overload. viewType is ignored, so
     * all rows share one holder kind, and a parent that is not a RecyclerView throws
     * ClassCastException.
     */
    @Override
    public final HolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    /** Redraws every row, e.g. after the selection or the data changed. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
