// Stand-in for PanelSwitchHelper's trigger-click interceptor (com.effective.android.panel), under the obfuscated name the chat input uses.
package tsch.tsch.sq.sq.ste

interface stech_2 {
    /** true keeps the click on the trigger view with this id from switching the panel. */
    fun sq(triggerId: Int): Boolean
}
