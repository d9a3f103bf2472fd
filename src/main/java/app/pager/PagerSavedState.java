/*
 * Saved view state for a pager: the current item, the scroll state and the adapter's own state.
 * writeToParcel and the Parcel constructor must use the same order: currentItem, then scrollState,
 * then adapterState.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import h.f3_2;

public final class PagerSavedState extends View.BaseSavedState {
  public int currentItem;
  public int scrollState;
  public Parcelable adapterState;

  public static final Parcelable.Creator<PagerSavedState> CREATOR = new f3_2(5);

  public PagerSavedState(Parcelable superState) {
    super(superState);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(currentItem);
    dest.writeInt(scrollState);
    dest.writeParcelable(adapterState, flags);
  }

  public PagerSavedState(Parcel source, ClassLoader classLoader) {
    super(source, classLoader);
    currentItem = source.readInt();
    scrollState = source.readInt();
    // The class loader is passed on so the adapter's Parcelable can be rebuilt with its own class.
    adapterState = source.readParcelable(classLoader);
  }
}
