/*
 * Response bean whose optional UploadData holds nullable upload strings, including fileId, policy,
 * signature, dir, host, expire and callback.
 */
package com.dh.base_module.bean

class OSSUpload(val data: UploadData?) : BaseBean() {

    data class UploadData (
        val fileId: String?,
        val accessid: String?,
        val policy: String?,
        val authority: String?,
        val signature: String?,
        val dir: String?,
        val host: String?,
        val expire: String?,
        val callback: String?
    )
}
