package tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.PhotoAdapter;

/**
 * Posted to the photo-slot list after the selection moved (kind 25): scrolls the list so the
 * selected slot is shown.
 */
public final class ViewPostTask implements Runnable {

    public final int kind;
    public final View view;
    public final PhotoAdapter adapter;

    public ViewPostTask(int kind, View view, PhotoAdapter adapter) {
        this.kind = kind;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // view must be the RecyclerView this task was posted to; kind is not checked here.
        RecyclerView list = (RecyclerView) this.view;
        int position = this.adapter.selectedPosition;
        // The selection can be negative or past the end after the list changed; such positions are
        // not scrolled to.
        if (position >= 0 && position < this.adapter.getItemCount()) {
            list.smoothScrollToPosition(position);
        }
    }
}
