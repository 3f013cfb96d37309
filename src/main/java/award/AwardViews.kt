package award

import android.widget.LinearLayout
import android.widget.TextView

/** Shows the awards to choose from, one line each, in place of what the layout held before. */
fun LinearLayout.bindAwards(awards: List<String>) {
    removeAllViews()
    awards.forEach { award ->
        addView(TextView(context).apply { text = award })
    }
}
