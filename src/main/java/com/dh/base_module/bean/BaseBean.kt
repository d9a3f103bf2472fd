/*
 * Shared response base: isCallSuccess compares code with CODE_SUCCESS, so the empty default counts
 * as failure.
 */
package com.dh.base_module.bean

abstract class BaseBean {

    var code: String = ""
    val isCallSuccess: Boolean get() {
        return code == CODE_SUCCESS
    }


    var message: String = ""
    var showTraceId: Boolean? = null


    companion object {
        const val CODE_SUCCESS = "0000"
    }
}
