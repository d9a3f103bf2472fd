package app.door

import android.view.View
import com.dh.door.ui.HolderShowAc
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows (show = true) or hides the "处理中.." loading overlay of HolderShowAc around the submit request;
 * launched on the main dispatcher. The continuation argument is the unused completion of the compiled lambda.
 */
class HolderShowFinishTask(
    private val ac: HolderShowAc,
    private val show: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no binding or no loading layout there is nothing to show or hide.
        val loadingRoot = ac.binding?.loadingLayout?.rootLayout ?: return
        // GONE rather than INVISIBLE, so the hidden overlay takes no space.
        loadingRoot.visibility = if (show) View.VISIBLE else View.GONE
    }
}
