package app.door

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the tab fragments: a subclass builds its view in the two-argument onCreateView and sets
 * it up in onViewReady once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * The platform's three-argument hook forwards to the two-argument one; the saved state is not
     * passed on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady runs after super.onViewCreated, on the view that onCreateView returned.
        onViewReady(view)
    }

    open fun onViewReady(view: View) {
    }
}
