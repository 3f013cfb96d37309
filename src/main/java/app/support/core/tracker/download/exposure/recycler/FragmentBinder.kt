/*
 * Lets this package use the stat layer's fragment binder type directly.
 */
package app.support.core.tracker.download.exposure.recycler

typealias FragmentBinder = app.base.core.stat.page.bind.fragment.FragmentBinder
