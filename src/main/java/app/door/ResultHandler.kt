package app.door

import android.util.Log
import androidx.camera.core.ZoomState
import app.photo.PageSelectorAdapter
import databinding.CameraBinding
import com.dh.native_api.NativeLib
import entries.CacheEditor
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.c_2
import storage.DiskCache

/**
 * Shared single-argument callback; [kind] selects which of the merged behaviours runs.
 */
class ResultHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Cast targets depend on kind: 0 expects ZoomState, 1 and 2 a Throwable, any other value
     * ignores p1 and only releases the editor.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val zoomState = p1 as ZoomState
                // Ratio scaled by ten, so zoom 3 of largest 10 gives 3, formatted as "3.0X"; a
                // largest ratio of zero is not guarded here.
                val zoomRatio = zoomState.zoomRatio * 10 / zoomState.maxZoomRatio
                val label = String.format(Locale.CHINA, "%.1f", zoomRatio) + "X"
                // Integer part picks the tab: 0 and 1 share tab 0, 2 maps to 1, 3 maps to 2,
                // anything higher gives -1.
                val tabIndex = when (zoomRatio.toInt()) {
                    0, 1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> -1
                }
                val message = "progress = $zoomRatio - $label - $tabIndex"
                if (NativeLib.IS_OPEN_LOG) {
                    println(message)
                    Log.d("CameraBaseAc", message)
                }
                val adapter = (this.owner as CameraViewModel).tabAdapter.value as PageSelectorAdapter
                adapter.selectedIndex = tabIndex
                adapter.notifyChanged()
                (this.extra as CameraBinding).toastView.setTextToast(label)
            }
            // Both kinds unlock the mutex; kind 1 for the owner of the waiter in extra, kind 2
            // for extra itself. The Throwable is not used.
            1, 2 -> {
                val error = p1 as Throwable
                val waiter = this.extra
                val mutex = this.owner as Mutex
                if (this.kind == 1) {
                    mutex.unlock((waiter as c_2).Q)
                } else {
                    mutex.unlock(waiter)
                }
            }
            else -> {
                val cache = this.owner as DiskCache
                val editor = this.extra as CacheEditor
                // The editor is released while holding the DiskCache monitor, so it cannot
                // interleave with other code synchronized on that cache.
                synchronized(cache) {
                    editor.release()
                }
            }
        }
    }
}
