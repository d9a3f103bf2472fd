/*
 * Groups photo categories and marks their already uploaded photos.
 */
package com.dh.base_module.bean

import java.util.ArrayList

data class PhotoData(
    val id: Int?,
    val name: String?,
    val photoConfigDTOS: ArrayList<PhotoConfig>?,
    val groupDescription: String?
) {


    // 有图片id 并且imageUrl不为空 则为上传成功的
    fun initUploadStatus() {
        this.photoConfigDTOS?.forEach { photoConfig ->
            val uploadPhotos = photoConfig.uploadPhotos
            uploadPhotos?.forEach { simplePhoto ->
                if (simplePhoto.imageId != null && simplePhoto.imageUrl?.isNotEmpty() == true) {
                    simplePhoto.uploadStatus = 2
                }
            }
        }
    }

}
