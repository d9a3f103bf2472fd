// Stand-in for the shrunk merged class h.f3_2, whose cases are Parcelable creators; case 5 makes
// app.pager.PagerSavedState, whose constructor reads its fields back.
package h;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

public final class f3_2 implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public f3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 5:
                return new PagerSavedState(source, loader);
            default:
                throw new IllegalStateException("unknown creator " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new PagerSavedState[size];
            default:
                throw new IllegalStateException("unknown creator " + kind);
        }
    }
}
