package app.base.core.ui.account.handler

/** Click on a row of the account-safety screen; position counts the rows from 0. */
fun interface AccountSafeClickHandler {
    fun onClick(position: Int)
}
