package app.base.core.feature.input.text.listener

interface StringCallback {
    /**
     * Receives both the previous and the new text on every change.
     */
    fun onTextChanged(oldValue: String, newValue: String)
    fun onTextSelected(text: String)

    /** An image upload's answer: the uploaded file's JSON and the server's message. */
    fun onSuccess(json: String, message: String) {}
    /** An image upload failed, with the server's or the error's message. */
    fun onFail(message: String) {}
}
