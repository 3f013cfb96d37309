package app.support.core.feature.recommend.listener

/** A card's click report: [app.core.main.ui.home.card.ClickCallback]. */
typealias ClickReporter = app.core.main.ui.home.card.ClickCallback
