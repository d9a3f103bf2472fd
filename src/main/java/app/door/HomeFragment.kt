/*
 * Fragment that styles its inflated binding, wires click handlers and selects the start tab on the
 * host activity. onCreateView creates the binding, and onViewReady styles the views and gives each
 * clickable view a HomeClickListener. onResume refreshes the user name, and onDestroyView hides
 * the loading panel and drops the binding. Binding access is null-safe outside onCreateView, so
 * those calls do nothing while the binding is null.
 */
package app.door

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.dh.door.R
import com.dh.door.ui.MainActivity
import screens.HomeBinding
import session.UserSession

import utils.AppUtils

/**
 * 首页 Fragment
 */
class HomeFragment : BaseFragment() {

    @JvmField
    var binding: HomeBinding? = null

    override fun onViewReady(view: View) {
        binding?.apply {
            val ctx = getContext()
            // Context-dependent styling is skipped when the fragment has no context; the rest of
            // the block still runs.
            ctx?.let {
                idProgress.loadingText.setTextColor(ContextCompat.getColor(it, R.color.white))
                idProgress.loadingIcon.animation = AnimationUtils.loadAnimation(it, R.anim.unfinish_rotate)
                idProgress.loadingPanel.background = AppUtils.createRoundedDrawable(ContextCompat.getColor(it, R.color.black_halt_transparent_99), 16)
                // The gradient runs top to bottom from the orange resource color to -1, which as
                // an ARGB int is opaque white.
                backView.background = AppUtils.createGradientDrawable(
                    intArrayOf(
                        ContextCompat.getColor(it, R.color.orange_E8C8),
                        -1
                    ),
                    4,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    1
                )
            }
            userIm.setImageResource(R.mipmap.app_logo)
            iItemOne.iClCard.background = ContextCompat.getDrawable(root.context, R.drawable.back_card_one)
            iItemOne.iTvTitle.text = "我要验机"
            iItemOne.iTvContent.text = "专业流程，极速验机"
            iItemOne.iTvVisit.text = "去验机"
            iItemOne.iIvArrow.setImageResource(R.mipmap.arrow_right_white)
            iItemOne.iClVisit.background = AppUtils.createRoundedDrawable(ContextCompat.getColor(root.context, R.color.black_282828), 4)
            iItemTwo.iClCard.background = ContextCompat.getDrawable(root.context, R.drawable.back_card_two)
            iItemTwo.iTvTitle.text = "我要发货"
            iItemTwo.iTvContent.text = "一键发货，省心省力"
            iItemTwo.iTvVisit.text = "去发货"
            iItemTwo.iIvArrow.setImageResource(R.mipmap.arrow_right_white)
            iItemTwo.iClVisit.background = AppUtils.createRoundedDrawable(ContextCompat.getColor(root.context, R.color.black_282828), 4)
            icpTv.text = "   粤ICP备2021146201号-8A>   "
        }

        // Posting defers selecting the start tab until the root view has been laid out and attached.
        binding?.root?.post { openMainTab() }
        binding?.apply {
            // One listener class serves all five views; the second argument, 0 to 4, distinguishes
            // which view was clicked.
            icpTv.setOnClickListener(HomeClickListener(this@HomeFragment, 0))
            iItemOne.iClCard.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
            iItemTwo.iClCard.setOnClickListener(HomeClickListener(this@HomeFragment, 2))
            userIm.setOnClickListener(HomeClickListener(this@HomeFragment, 3))
            userNameTv.setOnClickListener(HomeClickListener(this@HomeFragment, 4))
        }
    }

    fun openMainTab() {
        // Any failure, including a null host or one that is not a MainActivity, is caught and only
        // printed, so the tab is simply not selected.
        try {
            (getActivity() as MainActivity).selectTab(START_INDEX)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The !! on the next line cannot fail because the binding was assigned just before it.
        binding = HomeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the current session name is shown; missing login data or a
        // null name shows --.
        binding?.userNameTv?.text = UserSession.loginData?.name ?: "--"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.idProgress?.loadingPanel?.visibility = View.GONE
        // Clearing the binding releases the destroyed view hierarchy; later access through
        // binding? becomes a no-op.
        binding = null
    }

    companion object {
        const val START_INDEX = 0
    }
}
