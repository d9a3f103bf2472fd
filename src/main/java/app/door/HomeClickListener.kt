package app.door

import android.view.View
import app.common.H5ParamUtils
import com.dh.native_api.NativeLib
import utils.AppUtils

/**
 * 首页点击，index 由 HomeFragment 传入：0 备案号，1 我要验机，2 我要发货，3/4 头像和名字。
 * 0 opens the ICP filing site and 2 the logistics page (status 1, type 2, as the 我的 tab's 全部 tile) in
 * AgreementAc; 1 opens the Flutter inspection route (IntelligentDetectionNavigator). The code names no page
 * for the avatar and the name, so those clicks do nothing.
 */
class HomeClickListener(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Nothing happens while the fragment has no activity.
        val activity = fragment.activity ?: return
        // Index 3, index 4 and any other index fall through without action.
        when (index) {
            0 -> AppUtils.openWebPage(activity, "", "https://beian.miit.gov.cn/")
            1 -> IntelligentDetectionNavigator.openIntelligentDetection(0, HashMap<Any, Any>())
            2 -> {
                val params = H5ParamUtils.buildParams(false)
                // status and type are put after the common params, so they replace any entries of
                // the same name.
                params.put("status", 1)
                params.put("type", 2)
                // The result of toQueryString is appended as is to the H5 path.
                AppUtils.openWebPage(activity, "", NativeLib.getHuiShowH5Path() + H5ParamUtils.toQueryString(params))
            }
        }
    }
}
