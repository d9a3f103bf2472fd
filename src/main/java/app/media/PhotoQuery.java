package app.media;

import android.database.Cursor;
import android.net.Uri;

/**
 * The thumbnail query of a photo query (Glide's ThumbnailQuery, whose own interface is not
 * public): looks up the thumbnail rows of a MediaStore image.
 */
public interface PhotoQuery {

    /**
     * Called with an image uri; the cursor holds that image's thumbnail rows.
     */
    Cursor query(Uri uri);
}
