package app.support.core.feature.download.track.helper

typealias TrackReporter = app.base.common.module.download.tracker.report.TrackReporter
