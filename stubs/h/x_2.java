// Stand-in for CameraX's ImageCapture.OutputFileOptions.Builder (CameraX is not served), under the
// shrunk name the camera code uses (CaptureClickListener): the destination of a captured image, here
// a MediaStore collection with the row's values. b file, c resolver, d collection, e values, f stream,
// g metadata.
package h;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

import v.q0_2;

public final class x_2 {
    public File b;
    public ContentResolver c;
    public Uri d;
    public ContentValues e;
    public OutputStream f;
    public q0_2 g;

    public x_2(ContentResolver resolver, Uri saveCollection, ContentValues values) {
        this.c = resolver;
        this.d = saveCollection;
        this.e = values;
    }
}
