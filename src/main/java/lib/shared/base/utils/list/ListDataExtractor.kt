package lib.shared.base.utils.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Reads which items of a list are on screen. */
class ListDataExtractor {
    companion object {
        /**
         * The items of type [clazz] whose rows are visible in [recyclerView] and bound by one of
         * [holderTypes]; the item at a position is [itemAt] of it, else [items] at it. Null when
         * the list is not laid out by a LinearLayoutManager or nothing matches.
         */
        @JvmStatic
        fun <T> extract(
            recyclerView: RecyclerView,
            items: List<*>?,
            clazz: Class<T>,
            holderTypes: List<Class<*>>,
            itemAt: ((Int) -> Any?)?
        ): List<T>? {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last < first) return null
            val result = ArrayList<T>()
            for (position in first..last) {
                val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: continue
                if (holderTypes.none { it.isInstance(holder) }) continue
                val item = if (itemAt != null) itemAt(position) else items?.getOrNull(position)
                if (clazz.isInstance(item)) result.add(clazz.cast(item)!!)
            }
            return result.ifEmpty { null }
        }
    }
}
