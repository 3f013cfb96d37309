package app.common.core.feature.download.tracker.exposure

/** One resolver for every page: [app.base.core.stat.page.bind.fragment.FragmentResolver]. */
typealias FragmentResolver = app.base.core.stat.page.bind.fragment.FragmentResolver
