package app.door

import com.dh.door.ui.HolderShowAc

/**
 * Runnable for HolderShowAc. Index 0 finishes the screen (posted 100 ms after a successful submit);
 * index 1 refreshes the list, the done/total count and the submit button after an upload changed status.
 */
class DelayedFinishTask(
    private val ac: HolderShowAc,
    private val index: Int,
) : Runnable {

    override fun run() {
        when (index) {
            // Any index other than 0 takes the refresh path, not only 1.
            0 -> ac.finish()
            else -> {
                ac.getAdapter().notifyDataSetChanged()
                ac.updateBtStatus()
                ac.updateCountText()
            }
        }
    }
}
