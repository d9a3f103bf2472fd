/*
 * Pairs a non-null MSGType with a non-null params string.
 */
package com.dh.base_module.bean

data class MessageBean (
    val type: MSGType,
    val params: String
)
