package tsch.stech.qtech.visibility

import android.view.View
import android.widget.TextView
import java.util.Locale

/**
 * Binding adapters the generated bindings call to show or hide a view from a layout expression.
 */
object ViewVisibilityHelper {

    /** Shows the view when [visible] is true; otherwise takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A game's score as text, hidden when it has none. */
    @JvmStatic
    fun bindScore(view: TextView, score: String?) {
        view.text = score ?: ""
        view.visibility = if (score.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A game's tags as one line of text, hidden when there are none. */
    @JvmStatic
    fun bindTags(view: TextView, tags: List<String>?) {
        view.text = tags?.joinToString(" ") ?: ""
        view.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A whole amount as text (a red packet's voucher money). */
    @JvmStatic
    fun setNumberText(view: TextView, number: Int) {
        view.text = number.toString()
    }

    /** A player count as "N人在玩", from ten thousand up as "1.2w人在玩"; none leaves the text empty. */
    @JvmStatic
    fun setPlayersNum(view: TextView, playersNum: Int) {
        view.text = countText(playersNum, "人在玩")
    }

    @JvmStatic
    fun setPlayersNum(view: TextView, playersNum: String?) = setPlayersNum(view, playersNum?.trim()?.toIntOrNull() ?: 0)

    /** Shows the text as given. */
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text
    }

    /** A reservation count the same way, as "N人已预约". */
    @JvmStatic
    fun setReserveNum(view: TextView, reserveNum: String?) {
        view.text = countText(reserveNum?.trim()?.toIntOrNull() ?: 0, "人已预约")
    }

    /** Shows the view when [visible] is true; otherwise hides it but keeps its room (INVISIBLE). */
    @JvmStatic
    fun visibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Sets the typeface style (Typeface.BOLD ...) on the view's current typeface. */
    @JvmStatic
    fun applyTextStyle(view: TextView, style: Int) {
        view.setTypeface(view.typeface, style)
    }

    /** A game's score with one decimal, hidden when it has none. */
    @JvmStatic
    fun setScore(view: View, score: Float) {
        if (view is TextView) view.text = String.format(Locale.ENGLISH, "%.1f", score)
        view.visibility = if (score > 0f) View.VISIBLE else View.GONE
    }

    private fun countText(count: Int, suffix: String): String = when {
        count in 1..9999 -> "$count$suffix"
        count >= 10000 -> String.format(Locale.ENGLISH, "%.1fw", count / 10000.0) + suffix
        else -> ""
    }
}
