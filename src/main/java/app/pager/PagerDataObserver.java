package app.pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observes the pager's adapter; kind 1 rebuilds the delegate's page actions whenever the data
 * changes in any way, since the item count decides which page actions exist.
 */
public final class PagerDataObserver extends RecyclerView.AdapterDataObserver {
  public final int kind;

  public final PagerAccessibilityDelegate delegate;

  public PagerDataObserver(int kind, PagerAccessibilityDelegate delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public void onChanged() {
    // Any kind other than 1 ignores changes.
    if (kind == 1) {
      delegate.z();
    }
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    // Every range change, with or without a payload, goes through onChanged, so the actions are
    // rebuilt.
    onChanged();
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    onChanged();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    // A move keeps the item count but is treated like any other change.
    onChanged();
  }
}
