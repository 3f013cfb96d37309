/*
 * Handles chat input edits. While QuestionHelper reports a color span, it strips the question
 * prefix and keeps the cursor past it. On every change it styles emoji in the changed text. On
 * deletion it removes an Ait span, and when "@" is typed it opens group member selection.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 输入事件处理
 */
object InputHelper {
    /**
     * Deletes at most the first character (nothing when empty), then re-enables long click and
     * clears QuestionHelper state.
     */
    fun trimQuestionPrefix(editText: EditText) {
        val tEdit = editText.editableText
        val questionHelper = QuestionHelper.instance
        if (questionHelper.hasColorSpan()) {
            val deleteEnd = 1.coerceAtMost(tEdit.length)
            tEdit.delete(0, deleteEnd)
            editText.isLongClickable = true
            questionHelper.clearState()
        }
    }
    fun checkClickQuestion (
        scope: CoroutineScope,
        editText: EditText
    ) {
        val questionHelper = QuestionHelper.instance
        if (questionHelper.hasColorSpan()) {
            // After 200 ms on the main thread, a selection starting before index 3 moves the
            // cursor to 3, or to the text end if shorter: text of length 2 puts it at 2.
            scope.launch(Dispatchers.Main) {
                delay(200)
                val min = editText.selectionEnd.coerceAtMost(editText.selectionStart)
                if (min < 3) {
                    val selectionIndex = if (editText.text.length < 3) editText.text.length else 3
                    editText.setSelection(selectionIndex)
                }
            }
        }
    }

    fun afterText (
        isDelete: Boolean,
        sessionType: Int,
        fragment: Fragment,
        s: Editable,
        start: Int,
        count: Int,
    ) {
        if (fragment.viewLifecycleOwner == null) return
        // Runs in the view's lifecycle scope, so the work is cancelled when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            EmojiReplaceUtil.spanEmojisInEditable(s, start, count)
            if (isDelete) {
                removeAitAt(s, start, count)
            } else {
                // Only an insertion of exactly one "@" opens member selection, and only while
                // AitManager reports Ait is available.
                if (s.subSequence(start, start + count).toString() == "@" && AitManager.isAitAvailable()) {
                    NimGroupMemberActivity.startForResult(2, sessionType, fragment = fragment)
                }
            }
        }
    }

    private fun removeAitAt(editable: Editable?, start: Int, count: Int) {
        editable?.run {
            // Finds the Ait span ending one past start + count; with none, the text is left
            // unchanged.
            val position = start + count + 1
            val aitSpan = AitManager.aitMap.keys.firstOrNull {
                it.curPos == position
            } ?: return
            // Example: curPos 10 and content length 5 give deleteStart 5 and deleteEnd 9, removing
            // indices 5 to 8; the span is then dropped from aitMap.
            val deleteStart = 0.coerceAtLeast(aitSpan.curPos - aitSpan.content.length)
            val deleteEnd = length.coerceAtMost(deleteStart + aitSpan.content.length - 1)
            delete(deleteStart, deleteEnd)
            AitManager.aitMap.remove(aitSpan)
        }
    }

    fun handleQuestionDelete (
        editable: Editable?,
        deleteIndexEnd: Int,
        isDelete: Boolean,
        editText: EditText
    ) {
        // Acts only on a deletion ending at index 2 or earlier, removing up to the first two
        // characters while the color span exists.
        if (deleteIndexEnd > 2 || !isDelete) {
            return
        }
        val questionHelper = QuestionHelper.instance
        if (questionHelper.hasColorSpan()) {
            editable?.run {
                val end = 2.coerceAtMost(editable.length)
                editable.delete(0, end)
                editText.isLongClickable = true
                questionHelper.clearState()
            }
        }
    }
}
