/*
 * Response holding one detection template for a category: its question list, each question's
 * possible answers, and mutable fields that record the chosen result, key answers and an uploaded
 * image.
 */
package com.dh.base_module.bean

import java.util.ArrayList

class CategoryTemplate(val data: DetectionData): BaseBean() {

    data class DetectionData(
        val model: String?,
        val categoryId: Int?,
        val categoryName: String?,
        val id: Int?,
        val name: String?,
        val remark: String?,
        val specIdsValue: ArrayList<DetectionItem>?   //评估问题列表
    )

    data class DetectionItem(
        val questionId: Int?,
        val question: String?,
        val code: String?,
        val url: String?,
        var detectionResult: Int?,
        var detectionResultRemark: Int?,
        val answerList: ArrayList<Answer>?,
        var keyAnswerList: ArrayList<KeyAnswer>?,
        var imageFileUrl: String? = null,
        var imageFileId: Long? = null
    ) {
        /**
         * Linear scan that returns the first answer whose type matches. It returns null when
         * answerList is null or empty, or when no answer matches, and an answer with a null type
         * never matches.
         */
        fun getAnswerIdByType(type: Int) : Int? {
            answerList?.let {
                for (answer in it) {
                    if (answer.type == type) {
                        return answer.answerId
                    }
                }
            }
            return null
        }
    }

    data class Answer(
        val answerId: Int?,
        val answer: String?,
        val type: Int?
    )

    data class KeyAnswer(var id: Int, var name: String?, var des: String?, var keyStatus: Boolean?)
}
