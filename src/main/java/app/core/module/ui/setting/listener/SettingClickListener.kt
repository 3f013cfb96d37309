package app.core.module.ui.setting.listener

/** Click on a row of the settings screen; position counts the rows from 0. */
fun interface SettingClickListener {
    fun onClick(position: Int)
}
