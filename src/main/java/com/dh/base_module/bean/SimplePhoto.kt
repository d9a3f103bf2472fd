package com.dh.base_module.bean

import okhttp3.Call as UploadCall

import java.io.File

// 任务分类图片单独信息
data class SimplePhoto(
    // 图片Id  用以给服务器 提交任务时使用
    var imageId: Long?,
    // 图片地址
    var imageUrl: String?,
    // 是否上传过 需要兼容 本地图片
    // 2已上传
    var uploadStatus: Int?,
    // 本地文件地址
    val localFileUri: File?,
    var statusCallBack: ((Any?, Any?) -> Any)? = null,
    var uploadCall: UploadCall? = null
) {
    // 占位图片资源文件
    var resId: Int? = null
}
