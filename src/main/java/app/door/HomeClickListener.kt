package app.door

import android.view.View

/**
 * 首页点击，index 由 HomeFragment 传入：0 备案号，1 我要验机，2 我要发货，3/4 头像和名字。
 * 我要验机 opens the Flutter inspection route (IntelligentDetectionNavigator); the app's code names no
 * page for the other indexes, so those clicks do nothing.
 */
class HomeClickListener(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Nothing happens while the fragment has no activity.
        fragment.activity ?: return
        when (index) {
            1 -> IntelligentDetectionNavigator.openIntelligentDetection(0, HashMap<Any, Any>())
        }
    }
}
