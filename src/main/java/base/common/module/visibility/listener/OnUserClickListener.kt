package base.common.module.visibility.listener

/** The user's finger on a list: put down, lifted, or the gesture taken away. */
interface OnUserClickListener {
    fun onUserTouch()
    fun onUserRelease()
    fun onUserCancel()
}
