package com.dalsalor.yiyuan.utils.ggsm

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.assist.ExposureBase
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import tsch.stech.sq.analytics.EventReporter

/** Exposure of game lists: each list position is reported once until its list is reset. */
object ExposureUtils {

    val tracker = Tracker()

    class Tracker {
        /** The key naming a list: its id and name with the game ids it holds. */
        fun buildKey(beans: List<*>?, id: String, name: String?): String {
            val gameIds = beans.orEmpty().filterIsInstance<CategoryGameBean>().joinToString(",") { it.gameId.toString() }
            return "$id|${name.orEmpty()}|$gameIds"
        }

        /**
         * Reports the rows of [recyclerView] now on screen that [records] does not hold yet, and
         * records them; [base] reset drops the earlier records first, and a disabled base only
         * records.
         */
        fun exposeView(recyclerView: RecyclerView, records: HashMap<Int, Int>, base: ExposureBase) {
            if (base.reset) records.clear()
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last < first) return
            for (position in first..last) {
                if (records.containsKey(position)) continue
                records[position] = base.type
                if (base.enabled) EventReporter.send("listExposure", "key" to base.key, "position" to position, "type" to base.type)
            }
        }

        /** Starts the records of a list again, as when its page is shown anew. */
        fun setRecord(records: HashMap<Int, Int>, type: Int, key: String) {
            records.clear()
            records[-1] = type
        }
    }
}
