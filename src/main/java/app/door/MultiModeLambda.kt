/*
 * Packs four callbacks into one function object; mode picks the work and target is its receiver.
 * The modes post ProgressRunnable to CameraAc, change the camera zoom on a CameraViewModel, post
 * DelayedFinishTask to HolderShowAc, or check that a flow value comes from the collector's own
 * coroutine. The file-level suppression lets the code reach the kotlinx.coroutines internals
 * SafeCollector and ScopeCoroutine. Arguments arrive untyped and are cast per mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.door

import android.util.Log
import com.dh.door.ui.CameraAc
import com.dh.door.ui.HolderShowAc
import com.dh.native_api.NativeLib
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import tasks.ProgressRunnable

/**
 * 多种模式的回调辅助类，通过 mode 选择执行各自逻辑。
 */
class MultiModeLambda(
    private val mode: Int,
    private val target: Any,
) : (Any?, Any?) -> Any {

    companion object {
        const val MODE_PROGRESS = 0
        const val MODE_DOWNGRADE = 1
        const val MODE_RETRY = 2
        const val MODE_CONTEXT_CHECK = 3
    }

    /**
     * The three dispatch modes return Unit; the context check returns its running count.
     */
    override fun invoke(first: Any?, second: Any?): Any = when (mode) {
        MODE_PROGRESS, MODE_DOWNGRADE, MODE_RETRY ->
            dispatch((first as Number).toInt(), (second as Number).toInt())
        else -> checkContext((first as Number).toInt(), second as CoroutineContext.Element)
    }

    fun dispatch(arg0: Int, arg1: Int) {
        when (mode) {
            MODE_PROGRESS -> {
                val ac = target as CameraAc
                ac.runOnUiThread(ProgressRunnable(arg0, ac))
            }
            MODE_DOWNGRADE -> {
                if (arg0 == 2) {
                    // arg1 picks how many tenths of the maximum zoom to use: 0 gives 1, 1 gives 2,
                    // 2 gives 3 and anything else gives 5.
                    val factor = when (arg1) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 5
                    }
                    (target as CameraViewModel).run {
                        // With no binding, controller or zoom state yet, dispatch returns without
                        // zooming.
                        val fs = binding?.previewView?.controller?.zoomState?.value ?: return
                        // The ratio is clamped to the camera's range. With max 8 and min 1, factor
                        // 2 gives 1.6, factor 5 gives 4.0, and factor 1 gives 0.8, which is raised
                        // to 1.
                        val expectScale = min(max(fs.maxZoomRatio * factor / 10, fs.minZoomRatio), fs.maxZoomRatio)
                        val message = "setCameraScale = $factor - $expectScale"
                        if (NativeLib.IS_OPEN_LOG) {
                            Log.d("CameraBaseAc", message)
                        }
                        binding?.previewView?.controller?.setZoomRatio(expectScale)
                    }
                }
            }
            else -> { // MODE_RETRY
                if (arg0 == 1) {
                    val ac = target as HolderShowAc
                    ac.runOnUiThread(DelayedFinishTask(ac, 1))
                }
            }
        }
    }

    /**
     * 校验发射值所在协程是否为收集方协程的子协程，返回累计的匹配元素数
     */
    private fun checkContext(count: Int, element: CoroutineContext.Element): Int {
        // Called per context element with the running count. Each element must be the same
        // instance as the one in the collector's context, except Job, which is matched through its
        // parent chain.
        val key = element.key
        val collectElement = (target as SafeCollector<*>).collectContext[key]
        if (key === Job) {
            val collectJob = collectElement as Job?
            var emissionParentJob: Job? = element as Job
            // The loop climbs only through ScopeCoroutine parents. An emission inside
            // coroutineScope under the collector reaches the collector's job and passes. An
            // emission from a launched child stops at that child and throws.
            while (true) {
                if (emissionParentJob == null) {
                    break
                }
                if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                    break
                }
                emissionParentJob = emissionParentJob.parent
            }
            if (emissionParentJob !== collectJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionParentJob + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            return if (collectJob != null) count + 1 else count
        }
        // Int.MIN_VALUE marks a mismatch, and a total that goes on from it by increments stays
        // negative.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
