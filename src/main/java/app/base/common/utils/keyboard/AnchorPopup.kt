package app.base.common.utils.keyboard

/** Watches the soft keyboard's height: [app.shared.core.util.keyboard.KeyboardHeightPopup]. */
typealias AnchorPopup = app.shared.core.util.keyboard.KeyboardHeightPopup
