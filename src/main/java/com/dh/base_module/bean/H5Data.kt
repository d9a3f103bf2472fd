/*
 * Holds three nullable string identifiers, used as the data payload of H5Params.
 */
package com.dh.base_module.bean

data class H5Data (
    val productId: String?,
    val orderNum: String?,
    val preRecordId: String?
)
