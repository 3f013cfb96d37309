package app.support.core.feature.download.track.helper

/** One resolver for every page: [app.base.core.stat.page.bind.fragment.FragmentResolver]. */
typealias FragmentResolver = app.base.core.stat.page.bind.fragment.FragmentResolver
