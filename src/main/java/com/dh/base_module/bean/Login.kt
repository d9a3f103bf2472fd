/*
 * Response bean adding a sub-level code, sub-message and optional LoginData to BaseBean.
 */
package com.dh.base_module.bean

data class Login (
    val subCode: String?,
    val subMessage: String?,
    val data: LoginData?
): BaseBean() {
}
