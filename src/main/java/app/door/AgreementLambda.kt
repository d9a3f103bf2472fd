/*
 * Handles a tap on one of PersonalFragment's agreement entries by opening a web page in the
 * fragment. The ChoiceData index picks the page: 0 is the manual, 1 the user agreement and 2 the
 * privacy policy. Any other index does nothing.
 */
package app.door

import app.photo.ChoiceData
import com.dh.native_api.NativeLib
import app.common.H5ParamUtils

/**
 * PersonalFragment 中协议条目点击的回调
 */
class AgreementLambda(private val owner: PersonalFragment) : (Any?, Any?) -> Unit {

    override fun invoke(type: Any?, data: Any?) {
        (type as Number).toInt()
        val choice = data as ChoiceData
        when (choice.index) {
            // Each URL is a NativeLib path with the query string from buildParams(true) appended.
            0 -> owner.openWebPage(
                "样例APP使用手册",
                NativeLib.agreementThreePath + H5ParamUtils.toQueryString(H5ParamUtils.buildParams(true))
            )
            1 -> owner.openWebPage(
                "用户协议",
                NativeLib.agreementTwoPath + H5ParamUtils.toQueryString(H5ParamUtils.buildParams(true))
            )
            2 -> owner.openWebPage(
                "隐私政策",
                NativeLib.agreementOnePath + H5ParamUtils.toQueryString(H5ParamUtils.buildParams(true))
            )
        }
    }
}
