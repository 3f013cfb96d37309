/*
 * TrackTagUtil is the report package's ViewTagReader under a second name.
 */
package app.common.core.feature.download.track.exposure

typealias TrackTagUtil = app.base.common.module.download.tracker.report.ViewTagReader
