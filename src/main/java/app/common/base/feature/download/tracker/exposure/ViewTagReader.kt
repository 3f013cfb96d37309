/*
 * Another name for the report package's ViewTagReader; both names are one type.
 */
package app.common.base.feature.download.tracker.exposure

typealias ViewTagReader = app.base.common.module.download.tracker.report.ViewTagReader
