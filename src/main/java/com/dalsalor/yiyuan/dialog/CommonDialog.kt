package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norteria.yiyuan.R

/**
 * The app's general two-button dialog, made by [Builder]: an optional title, the content (also
 * set as message), a sub content, a coloured description, and a positive and a negative button.
 * A button runs its action and then, unless auto-dismiss is off, closes the dialog; a button
 * with no action only closes it. With [Builder.setSingleButton] only the positive button shows.
 */
class CommonDialog private constructor(context: Context, private val b: Builder) : BTDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * if (b.portrait) 0.8f else 0.5f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bindText(R.id.common_dialog_title, b.title)
        bindText(R.id.common_dialog_content, b.content)
        bindText(R.id.common_dialog_sub_content, b.subContent)
        val description = bindText(R.id.common_dialog_description, b.description)
        if (b.descriptionColor != 0) description.setTextColor(ContextCompat.getColor(context, b.descriptionColor))

        val positive = findViewById<TextView>(R.id.common_dialog_positive)!!
        positive.text = b.positiveText ?: context.getString(R.string.confirm)
        if (b.positiveTextSize > 0) positive.textSize = b.positiveTextSize.toFloat()
        positive.setOnClickListener { onButton(b.positiveAction) }
        positive.visibility = if (b.showPositive) View.VISIBLE else View.GONE
        if (b.positiveSeconds > 0) countDown(positive, b.positiveSeconds)

        val negative = findViewById<TextView>(R.id.common_dialog_negative)!!
        negative.text = b.negativeText ?: context.getString(R.string.cancel)
        negative.visibility = if (b.singleButton || !b.showNegative) View.GONE else View.VISIBLE
        negative.setOnClickListener { onButton(b.negativeAction) }
    }

    private fun bindText(id: Int, text: CharSequence?): TextView {
        val view = findViewById<TextView>(id)!!
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return view
    }

    /** The timed positive button shows the seconds left and presses itself at 0. */
    private fun countDown(button: TextView, left: Int) {
        if (!isShowing && left < b.positiveSeconds) return
        if (left <= 0) {
            button.performClick()
            return
        }
        button.text = "${b.positiveText}(${left}s)"
        button.postDelayed({ countDown(button, left - 1) }, 1000)
    }

    private fun onButton(action: ((CommonDialog) -> Unit)?) {
        action?.invoke(this)
        if (b.autoDismiss || action == null) dismiss()
    }

    class Builder(private val context: Context) {
        internal var title: CharSequence? = null
        internal var content: CharSequence? = null
        internal var subContent: CharSequence? = null
        internal var description: CharSequence? = null
        internal var descriptionColor = 0
        internal var positiveText: CharSequence? = null
        internal var positiveTextSize = 0
        internal var positiveAction: ((CommonDialog) -> Unit)? = null
        internal var negativeText: CharSequence? = null
        internal var negativeAction: ((CommonDialog) -> Unit)? = null
        internal var showNegative = true
        internal var showPositive = true
        internal var positiveSeconds = 0
        internal var singleButton = false
        internal var autoDismiss = true
        internal var cancelable = true
        internal var canceledOnTouchOutside = true
        internal var portrait = true
        private var dismissListener: DialogInterface.OnDismissListener? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setMessage(message: CharSequence?) = setContent(message)
        fun setSubContent(subContent: CharSequence?) = apply { this.subContent = subContent }

        /** A line under the content; color is a colour resource, 0 keeps the layout's. */
        @JvmOverloads
        fun setDescription(description: CharSequence?, color: Int = 0) = apply {
            this.description = description
            this.descriptionColor = color
        }

        @JvmOverloads
        fun setPositiveButton(text: CharSequence?, action: ((CommonDialog) -> Unit)? = null) = apply {
            positiveText = text
            positiveAction = action
        }

        /** The positive button's text and its text size in sp. */
        fun setPositiveButtonStyle(text: CharSequence?, textSizeSp: Int) = apply {
            positiveText = text
            positiveTextSize = textSizeSp
        }

        @JvmOverloads
        fun setNegativeButton(text: CharSequence?, action: ((CommonDialog) -> Unit)? = null) = apply {
            negativeText = text
            negativeAction = action
        }

        /** A button that only closes the dialog, in the positive button's place (beside a negative one). */
        fun setCancelButton(text: CharSequence?) = setPositiveButton(text)
        fun hidePositiveButton() = apply { showPositive = false }
        fun hideNegativeButton() = setShowNegativeButton(false)

        /** A positive button that counts seconds down on itself and runs action when they run out. */
        fun setTimedPositiveButton(text: CharSequence?, seconds: Int, action: ((CommonDialog) -> Unit)? = null) =
            setPositiveButton(text, action).apply { positiveSeconds = seconds }
        fun setShowNegativeButton(show: Boolean) = apply { showNegative = show }
        fun setSingleButton() = apply { singleButton = true }
        fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setUncancelable() = apply {
            cancelable = false
            canceledOnTouchOutside = false
        }
        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        /** Portrait screens get a dialog 80% of the width, landscape ones 50%. */
        fun setPortrait(portrait: Boolean) = apply { this.portrait = portrait }
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = apply { dismissListener = listener }

        fun build(): CommonDialog = CommonDialog(context, this).also {
            it.setCancelable(cancelable)
            it.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            it.setOnDismissListener(dismissListener)
        }

        fun show(): CommonDialog = build().also { it.show() }

        fun showDialog(): CommonDialog = show()
    }
}
