package app.cancel

import retrofit2.Call as CancellableTask

/**
 * Failure callback that cancels the task for any mode and any throwable.
 */
class CancelOnFailure(@JvmField val task: CancellableTask<*>,
                      @JvmField val mode: Int) : (Throwable) -> Unit {

	override fun invoke(e: Throwable) {
		// Every mode cancels the task, whatever the exception is
		when (mode) {
			0 -> task.cancel()
			1 -> task.cancel()
			else -> task.cancel()
		}
	}
}
