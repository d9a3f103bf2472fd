// Stand-in for CameraX's ImageCapture.OutputFileOptions (CameraX is not served), under the shrunk
// name the code uses: where a captured image goes (a file, a MediaStore row or a stream); f is its
// metadata.
package v;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

public final class r0_2 {
    public final File a;
    public final ContentResolver b;
    public final Uri c;
    public final ContentValues d;
    public final OutputStream e;
    public final q0_2 f;

    public r0_2(File file, ContentResolver resolver, Uri saveCollection, ContentValues values,
            OutputStream stream, q0_2 metadata) {
        this.a = file;
        this.b = resolver;
        this.c = saveCollection;
        this.d = values;
        this.e = stream;
        this.f = metadata == null ? new q0_2() : metadata;
    }
}
