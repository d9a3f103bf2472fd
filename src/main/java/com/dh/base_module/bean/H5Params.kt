/*
 * Pairs a nullable type string with an optional H5Data payload.
 */
package com.dh.base_module.bean

data class H5Params (
    val type: String?,
    val data: H5Data?
)
