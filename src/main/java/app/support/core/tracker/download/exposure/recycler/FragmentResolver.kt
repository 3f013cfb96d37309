package app.support.core.tracker.download.exposure.recycler

/** One resolver for every page: [app.base.core.stat.page.bind.fragment.FragmentResolver]. */
typealias FragmentResolver = app.base.core.stat.page.bind.fragment.FragmentResolver
