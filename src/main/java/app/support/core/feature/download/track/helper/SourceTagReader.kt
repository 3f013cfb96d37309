package app.support.core.feature.download.track.helper

typealias SourceTagReader = app.base.common.module.download.tracker.report.ViewTagReader
