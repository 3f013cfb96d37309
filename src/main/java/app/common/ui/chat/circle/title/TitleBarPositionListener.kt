/*
 * TitleBarPositionListener is ChartTitleView under another name; both names are one type.
 */
package app.common.ui.chat.circle.title

typealias TitleBarPositionListener = app.base.feature.chat.ui.view.ChartTitleView
