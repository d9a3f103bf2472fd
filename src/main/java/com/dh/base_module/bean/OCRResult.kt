/*
 * Response bean whose optional OCR data carries a single nullable imei1 string.
 */
package com.dh.base_module.bean

class OCRResult(val data: OCRData?) : BaseBean() {

    data class OCRData (
        val imei1: String ?
    )
}
