package com.dh.base_module.bean

// 任务位置关联的  已上传的照片组
data class PositionHolder(val data: PhotoData?) : BaseBean()
