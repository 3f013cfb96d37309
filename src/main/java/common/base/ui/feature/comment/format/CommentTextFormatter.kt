package common.base.ui.feature.comment.format

/**
 * Turns a game comment into the HTML its parser reads, and the parsed text back into what a row
 * shows: line breaks survive the HTML step, and the trailing blank lines the parser adds go.
 */
object CommentTextFormatter {

    /** os 2 marks a comment already written as HTML; any other comment is plain text. */
    fun formatComment(comment: String?, os: Any?): String {
        val text = comment ?: ""
        if (os?.toString() == "2") return text
        return text.replace("\r\n", "\n").replace("\n", "<br>")
    }

    fun toDisplayText(text: CharSequence): CharSequence = text.trimEnd()
}
