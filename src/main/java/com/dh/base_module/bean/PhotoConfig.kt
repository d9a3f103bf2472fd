/*
 * Describes one photo category with its samples, icon and captured photos, and lets callers reset
 * the captured photos or read the first one's file or uploaded URL.
 */
package com.dh.base_module.bean

import okhttp3.internal.connection.RealCall as UploadCallImpl

import java.io.File
import java.util.ArrayList

data class PhotoConfig(
    val id: Int?,
    val name: String?,//图片分类名称
    val auxiliaryPhoto: String?,//辅助地址信息
    val remark: String?,//分类标签
    val samplePhotos: ArrayList<SimplePhoto>?,//样板图片地址
    val iconUrl: String?,//图标地址
    val iconPhoto: SimplePhoto?,//图标图片
    var uploadPhotos: ArrayList<SimplePhoto>?//已拍摄照片
) {

    fun deleteAndClearLocal() {
        // Each photo is reset to status 0 and its pending call is cancelled before the list is
        // emptied; a null list does nothing.
        uploadPhotos?.forEach { simplePhoto ->
            simplePhoto.uploadStatus = 0
            simplePhoto.statusCallBack = null
            (simplePhoto.uploadCall as UploadCallImpl?)?.cancel()
            simplePhoto.imageUrl = null
            simplePhoto.imageId = null
            simplePhoto.uploadCall = null
        }
        uploadPhotos?.clear()
    }

    fun getFirstLocalUri(): File? =
        (uploadPhotos?.firstOrNull())?.localFileUri

    fun getFirstUploadPath(): String? {
        val firstPhoto = uploadPhotos?.firstOrNull()
        return firstPhoto?.imageUrl
    }

}
