package common.core.view.recycler.util

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

/** Helpers for a RecyclerView that is still being set up. */
object RecyclerViewHelper {

    /** Suspends until [recyclerView] has an adapter (checked once a frame) and returns it. */
    suspend fun awaitAdapter(recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        while (true) {
            recyclerView.adapter?.let { return it }
            delay(16)
        }
    }
}
