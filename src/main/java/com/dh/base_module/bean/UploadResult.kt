package com.dh.base_module.bean

/**
 * Answer of the OSS upload form: the stored file's url and id in data, on top of the BaseBean fields.
 */
class UploadResult(val data: UploadData?) : BaseBean()
