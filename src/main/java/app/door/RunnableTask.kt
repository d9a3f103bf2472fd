/*
 * Wraps many unrelated UI and engine actions in one Runnable: mode picks the action and target is
 * cast to the type that action needs. Modes 0 to 11 each have their own branch, and every higher
 * mode calls f(false) on an io.flutter.plugin.platform.h_2. A target of the wrong type makes run
 * fail with ClassCastException.
 */
package app.door

import android.util.Log
import com.dh.door.ui.ScanAc
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.InvocationTargetException
import o.b1_2
import app.common.MessageHelper

/**
 * 多种简单的 Runnable 辅助类，通过 mode + target 区分执行逻辑。
 */
class RunnableTask(private val mode: Int, private val target: Any) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (target as PersonalFragment).showUserInfo()
            }
            1 -> {
                val ac = target as ScanAc
                if (!ac.isFinishing) {
                    // Any failure here, such as a tag that is null or not a String, is printed
                    // rather than thrown.
                    try {
                        val tip = ac.tipView?.tag as String
                        MessageHelper.INSTANCE.showToast(tip)
                        // While the tag still equals firstTip, the tip task is rescheduled for
                        // 6000 ms later and the tag is replaced, so later runs toast the new text.
                        if (tip == ac.firstTip) {
                            val task = ac.tipTask
                            try {
                                // Removing the pending callbacks first means the view holds only
                                // one queued copy of the task.
                                ac.tipView?.removeCallbacks(task)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            ac.tipView?.postDelayed(task, 6000L)
                            ac.tipView?.tag = "您可返回上一页，并手动【输入检测编号】"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                MaterialButton.a(target as MaterialButton)
            }
            3 -> {
                (target as CarouselLayoutManager).o0()
            }
            4 -> {
                val cb = target as b1_2
                cb.P = false
                val animator = (cb.R as SideSheetBehavior<*>).i
                // At most one of the two calls runs, and the first wins when f() returns true.
                when {
                    animator?.f() == true -> cb.b(cb.O)
                    (cb.R as SideSheetBehavior<*>).h == 2 -> {
                        (cb.R as SideSheetBehavior<*>).r(cb.O)
                    }
                }
            }
            5 -> {
                val ext = target as z4.d_2
                ext.t(true)
            }
            6 -> {
                val timer = target as z4.j_2
                // isPopupShowing is read once, and the same value goes to both t and m.
                val newVal = timer.h.isPopupShowing
                timer.t(newVal)
                timer.m = newVal
            }
            7 -> {
                (target as TextInputLayout).R.requestLayout()
            }
            8 -> {
                val engine = target as k6.b_2
                if (q6.g_2.a) {
                    Log.d("FlutterBoost_java", "#attachToEngineIfNeeded: $engine")
                }
                // X is set only after attaching, so later runs skip the attach step and reuse the
                // object already in V.
                if (!engine.X) {
                    if (q6.g_2.a) {
                        Log.d("FlutterBoost_java", "#performAttach: $engine")
                    }
                    val flutterEngine = engine.O
                    flutterEngine.b.d.b(flutterEngine, engine.P)
                    // V is filled only once, and the reflectively called method receives Y only
                    // when Y is not null.
                    if (engine.V == null) {
                        val delegate = io.flutter.plugin.platform.d_2(engine, engine.O.b.l, engine)
                        engine.V = delegate
                        val handler = engine.Y
                        if (handler != null) {
                            // 通过反射调用内部方法设置处理器
                            try {
                                // If the method is missing, the stack trace is printed and
                                // attaching goes on. Invocation and access failures are rethrown
                                // wrapped in RuntimeException.
                                val declaredMethod = io.flutter.plugin.platform.d_2::class.java
                                    .getDeclaredMethod("a", c7.f_2::class.java)
                                declaredMethod.isAccessible = true
                                declaredMethod.invoke(delegate, handler)
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                            } catch (e: InvocationTargetException) {
                                throw RuntimeException(e)
                            } catch (e: IllegalAccessException) {
                                throw RuntimeException(e)
                            }
                        }
                    }
                    engine.U.a(engine.O.b)
                    engine.X = true
                }
                // T must be set, or the !! throws NullPointerException; a null V at this point
                // throws AssertionError.
                engine.T!!
                if (q6.g_2.a) {
                    Log.d("FlutterBoost_java", "#onUpdateSystemUiOverlays: $engine")
                }
                val delegate = engine.V ?: throw AssertionError()
                delegate.b()
            }
            9 -> {
                val queue = target as l6.e_2
                // Runs items from the front of f until f is empty or l is set. An item is removed
                // only after its run returns, so one that throws stays at the head. Items appended
                // during a run are handled in the same pass.
                while (true) {
                    val pending = queue.f
                    if (pending.isEmpty() || queue.l != null) {
                        return
                    }
                    (pending[0] as m6.f_2).a.run()
                    pending.removeAt(0)
                }
            }
            10 -> {
                ((target as b0.b_2).c as y6.c_2).e.prefetchDefaultFontManager()
            }
            11 -> {
                target as io.flutter.embedding.engine.renderer.e_2
            }
            else -> {
                (target as io.flutter.plugin.platform.h_2).f(false)
            }
        }
    }
}
