// Stand-in for q6.g_2, two library statics the shrinker merged under one name (neither library is served):
// a = flutter_boost's debug-log switch (Logger), l(context, uri) = the yzq scanner's
// ImageUtil.getImageAbsolutePath, the file path behind a picked picture's Uri.
package q6;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class g_2 {
    public static boolean a;

    private g_2() {
    }

    public static String l(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris get no DocumentsContract handling here, unlike the library.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
