package app.base.core.feature.community.module

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Spans of community text: the coin amount of a reward reply, in the reward colour, bold when
 * [bold].
 */
object SpanFactory {

    private const val REWARD_COLOR = "#FF6565"

    /** The span over a reward's coin amount inside a reply line. */
    fun rewardSpan(bold: Boolean): CharacterStyle = RewardSpan(bold)

    /** The same span, for the reward amount of an interaction message. */
    fun createSpan(bold: Boolean): CharacterStyle = RewardSpan(bold)

    private class RewardSpan(private val bold: Boolean) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.color = Color.parseColor(REWARD_COLOR)
            if (bold) tp.typeface = Typeface.create(tp.typeface, Typeface.BOLD)
        }
    }
}
