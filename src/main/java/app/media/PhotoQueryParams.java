/*
 * Holds the arguments of a photo query: the photo list, the PhotoQuery, an ArrayPool and a
 * ContentResolver. The fields are final, and the list is kept as the caller passed it.
 */
package app.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class PhotoQueryParams {

    public final ArrayPool dataSource;

    public final ContentResolver contentResolver;
    public final PhotoQuery queryConfig;
    public final List photos;

    public PhotoQueryParams(ArrayList arrayList, PhotoQuery queryConfig, ArrayPool dataSource, ContentResolver contentResolver) {
        this.queryConfig = queryConfig;
        this.dataSource = dataSource;
        this.contentResolver = contentResolver;
        this.photos = arrayList;
    }
}
