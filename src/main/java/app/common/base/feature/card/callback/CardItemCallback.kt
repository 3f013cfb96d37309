package app.common.base.feature.card.callback

/** A card's click report: [app.core.main.ui.home.card.ClickCallback]. */
typealias CardItemCallback = app.core.main.ui.home.card.ClickCallback
