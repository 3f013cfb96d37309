package app.base.core.feature.input.text.listener

interface StringCallback {
    /**
     * Receives both the previous and the new text on every change.
     */
    fun onTextChanged(oldValue: String, newValue: String)
    fun onTextSelected(text: String)
}
