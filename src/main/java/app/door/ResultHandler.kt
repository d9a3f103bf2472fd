package app.door

import android.util.Log
import app.photo.PageSelectorAdapter
import databinding.CameraBinding
import camera.FrameStats
import com.dh.native_api.NativeLib
import entries.CacheEditor
import java.util.Locale
import kotlinx.coroutines.sync.c_2
import kotlinx.coroutines.sync.g_2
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
     * Cast targets depend on kind: 0 expects FrameStats, 1 and 2 a Throwable, any other value
     * ignores p1 and only releases the editor.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val stats = p1 as FrameStats
                // Ratio scaled by ten, so progress 3 of total 10 gives 3, formatted as "3.0X"; a
                // total of zero is not guarded here.
                val frameRate = stats.progress() * 10 / stats.total()
                val label = String.format(Locale.CHINA, "%.1f", frameRate) + "X"
                // Integer part picks the tab: 0 and 1 share tab 0, 2 maps to 1, 3 maps to 2,
                // anything higher gives -1.
                val tabIndex = when (frameRate.toInt()) {
                    0, 1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> -1
                }
                val message = "progress = $frameRate - $label - $tabIndex"
                if (NativeLib.IS_OPEN_LOG) {
                    println(message)
                    Log.d("CameraBaseAc", message)
                }
                val adapter = (this.owner as CameraViewModel).tabAdapter.value as PageSelectorAdapter
                adapter.selectedIndex = tabIndex
                adapter.notifyChanged()
                (this.extra as CameraBinding).toastView.setTextToast(label)
            }
            // Both kinds hand an object to the same b call; kind 1 passes the Q field of extra,
            // kind 2 passes extra itself. The Throwable is not used.
            1, 2 -> {
                val error = p1 as Throwable
                val player = this.extra
                val httpClient = this.owner
                if (this.kind == 1) {
                    (httpClient as g_2).b((player as c_2).Q)
                } else {
                    (httpClient as g_2).b(player)
                }
            }
            else -> {
                val lock = this.owner as DiskCache
                val continuation = this.extra as CacheEditor
                // The editor is released while holding the DiskCache monitor, so it cannot
                // interleave with other code synchronized on that cache.
                synchronized(lock) {
                    continuation.release()
                }
            }
        }
    }
}
