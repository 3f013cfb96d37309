package app.module.core.chat.view.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray

/** A chat user's labels and medals, read from the user's extension fields and shown beside the name. */
object UserBadgeHelper {

    @JvmStatic
    fun parseLabels(ext: Map<String, *>): List<String>? = parseList(ext["labels"])

    @JvmStatic
    fun parseMedals(ext: Map<String, *>): List<String>? = parseList(ext["medals"])

    /** A list value as is, a JSON array text as its items; anything else gives null. */
    private fun parseList(value: Any?): List<String>? = when (value) {
        null -> null
        is List<*> -> value.mapNotNull { it?.toString() }
        else -> try {
            val array = JSONArray(value.toString())
            List(array.length()) { array.get(it).toString() }
        } catch (e: Exception) {
            null
        }
    }

    /** Shows the labels as texts in [view] (a group of texts or one text), hidden when there are none. */
    @JvmStatic
    fun showLabels(view: View, accId: String?, labels: List<*>?, style: Int) {
        view.visibility = if (labels.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (labels.isNullOrEmpty()) return
        when (view) {
            is TextView -> view.text = labels.joinToString(" ")
            is ViewGroup -> {
                view.removeAllViews()
                labels.forEach { label -> view.addView(TextView(view.context).apply { text = label.toString() }) }
            }
        }
    }

    /** Shows the medal list, hidden when there are none. */
    @JvmStatic
    fun showMedals(list: View, accId: String?, medals: List<*>?, style: Int) {
        list.visibility = if (medals.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
