package lib.binding.support.callback.click

import android.view.View

/**
 * The click listener a binding sets for an onClick expression: it hands the click to the binding
 * with the expression's id, and the binding calls the handler its variables name.
 */
class OnClickCallback(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?)
    }

    override fun onClick(v: View?) {
        listener._internalCallbackOnClick(sourceId, v)
    }
}
