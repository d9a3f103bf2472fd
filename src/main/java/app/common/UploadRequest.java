/*
 * Pairs a photo with the OSSUpload policy bean needed to upload it, in two final fields.
 */
package app.common;

import com.dh.base_module.bean.OSSUpload;
import com.dh.base_module.bean.SimplePhoto;

public final class UploadRequest {

    public final SimplePhoto photo;

    public final OSSUpload ossUpload;

    public UploadRequest(SimplePhoto photo, OSSUpload ossUpload) {
        this.photo = photo;
        this.ossUpload = ossUpload;
    }

}
