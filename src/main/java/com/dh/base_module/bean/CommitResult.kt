/*
 * Response bean whose nullable result data carries an optional report code.
 */
package com.dh.base_module.bean

class CommitResult(val data: ResultData?) : BaseBean() {

    data class ResultData (
        val reportCode: String?
    )
}
