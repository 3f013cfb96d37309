package app.base.common.module.recommend.listener

/** A card's click report: [app.core.main.ui.home.card.ClickCallback]. */
typealias GioListener = app.core.main.ui.home.card.ClickCallback
