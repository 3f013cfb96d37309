package app.core.base.userinfo.ui.state

/** Click on a row of the profile screen; the binding passes the row's position. */
fun interface UserInfoStateHolder {
    fun onClick(position: Int)
}
