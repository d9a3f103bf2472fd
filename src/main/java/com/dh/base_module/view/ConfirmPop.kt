package com.dh.base_module.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import com.dh.door.R

import databinding.ConfirmPopBinding

import utils.AppUtils

import colors.ColorResolver

/**
 * Two-button confirm popup: the callback gets 0 for the left button and 1 for the right. Nothing
 * here calls dismiss, so the callback owner must close it.
 */
class ConfirmPop(context: Context) : BasePopWindow() {
    var callback: ((Int) -> Unit)? = null

    lateinit var binding: ConfirmPopBinding

    companion object {
        private const val TAG = "ConfirmPop"

        fun getInstancePop(context: Context): ConfirmPop {
            return ConfirmPop(context)
        }

        /** The dimmed background takes the click and does nothing with it. */
        @JvmStatic
        fun onOutsideClick(view: View?) {
        }

        /** The box takes the click and does nothing with it. */
        @JvmStatic
        fun onInnerLayoutClick(view: View?) {
        }

        /** The right button: the callback gets 1. */
        @JvmStatic
        fun onConfirmClick(pop: ConfirmPop, view: View?) {
            pop.callback?.invoke(1)
        }

        /** The left button: the callback gets 0. */
        @JvmStatic
        fun onCancelClick(pop: ConfirmPop, view: View?) {
            pop.callback?.invoke(0)
        }
    }

    init {
        setUpViews(context)
    }

    private fun setUpViews(context: Context) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are dropped
        // and the popup's MATCH_PARENT size decides the layout.
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.pop_window_confirm, null, false)
        binding = ConfirmPopBinding.bind(inflate)


        // binding is assigned before any use here, and every setter below relies on it being set
        // during construction.
        setContentView(binding.root)
        binding.mainLayout.setBackgroundColor(ColorResolver.getColor(context, R.color.black_halt_transparent_99))
        val shapeGradient: GradientDrawable =
            AppUtils.createRoundedDrawable(ColorResolver.getColor(context, R.color.white), 8)
        binding.innerLayout.background = shapeGradient
        //标题
        binding.title.text = "提示"
        //内容
        binding.content.text = "是否保存拍摄图片至质检报告"
        //左边按钮
        binding.btLeft.text = "不保存"
        //右边按钮
        binding.btRight.text = "保存"

        setViewListener()
    }

    private fun setViewListener() {
        // Empty listeners consume taps on the dimmed background and on the box, so neither one
        // closes the popup or reaches the views beneath.
        binding.mainLayout.setOnClickListener {//背景不做处理
        }
        binding.innerLayout.setOnClickListener {//内容不处理
        }
        binding.btLeft.setOnClickListener {
            callback?.invoke(0)
        }
        binding.btRight.setOnClickListener {
            callback?.invoke(1)
        }
    }

    /**
     * 背景颜色
     * @param resId Int 背景颜色的id
     */
    fun setMainLayoutColor(resId: Int) {
        // Takes a drawable or colour resource id, not a resolved colour, and replaces the
        // translucent background set at construction.
        binding.mainLayout.setBackgroundResource(resId)
    }

    /**
     * 左边按钮文字
     * @param title String
     */
    fun setLeftBtText(title: String?): ConfirmPop {
        // Returns this for chaining. A null title leaves the button blank.
        binding.btLeft.text = title
        return this
    }

    /**
     * 标题
     * @param title String
     */
    fun setTitleText(title: String?): ConfirmPop {
        binding.title.text = title
        return this
    }

    /**
     * 内容
     * @param title String
     */
    fun setContentText(title: String?): ConfirmPop {
        binding.content.text = title
        return this
    }

    /**
     * 右边按钮文字
     * @param title String
     */
    fun setRightBtText(title: String?): ConfirmPop {
        binding.btRight.text = title
        return this
    }
}
