/*
 * Response bean with a mutable, initially null data field holding model, category, brand and
 * product ids and names.
 */
package com.dh.base_module.bean

class InfoByModel: BaseBean() {
    var data: ModelData ?= null

    data class ModelData (
        val model: String?,
        val categoryId: Int?,
        val categoryName: String?,
        val brandId: Int?,
        val brandName: String?,
        val productId: Int?,
        val productName: String?
    )
}
