package app.door

import android.view.View
import app.common.H5ParamUtils
import com.dh.door.ui.MainActivity
import com.dh.native_api.NativeLib
import utils.AppUtils

/**
 * 首页点击：0 备案号（打开工信部备案查询），1 我要验机（待检测订单），2 我要发货（待取件物流），
 * 3/4 头像和名字（切到“我的”）。The order pages are the same H5 page as on the 我的 tab (status 1;
 * type 1 orders, type 2 logistics).
 */
class HomeClickListener(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Nothing happens while the fragment has no activity.
        val activity = fragment.activity ?: return
        when (index) {
            0 -> AppUtils.openWebPage(activity, "备案查询", ICP_URL)
            1 -> AppUtils.openWebPage(activity, "", orderPage(1))
            2 -> AppUtils.openWebPage(activity, "", orderPage(2))
            else -> (activity as? MainActivity)?.selectTab(1)
        }
    }

    private fun orderPage(type: Int): String {
        val params = H5ParamUtils.buildParams(false)
        params.put("status", 1)
        params.put("type", type)
        return NativeLib.getHuiShowH5Path() + H5ParamUtils.toQueryString(params)
    }

    companion object {
        /** The filing label links to the MIIT filing search. */
        const val ICP_URL = "https://beian.miit.gov.cn/"
    }
}
