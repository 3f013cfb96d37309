/*
 * Receiver for card click reports, which also exposes a type value.
 */
package app.core.main.ui.home.card

interface ClickCallback {
    fun reportClick(cardType: Int, keyId: Int, cardTitle: String?, gameId: String?, jumpUrl: String?, mode: Int, gameId2: String?, gameName: String?)
    fun getType(): Int
}
