/*
 * ViewTags is the report package's ViewTagReader under a shorter name.
 */
package app.common.util.module.download.tracker.helper

typealias ViewTags = app.base.common.module.download.tracker.report.ViewTagReader
