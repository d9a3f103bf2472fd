/*
 * Holds the fields of one uploaded file, such as its id, name, size and URLs, each nullable.
 */
package com.dh.base_module.bean

data class UploadData(
    val authority: String?,
    val bucket: String?,
    val extJson: String?,
    val filename: String?,
    val id: Long?,
    val miniImageUrl: String?,
    val path: String?,
    val realname: String?,
    val saveAliyun: String?,
    val size: String?,
    val status: Boolean?,
    val type: String?,
    val url: String?
)
