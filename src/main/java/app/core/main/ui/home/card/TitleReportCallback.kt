/*
 * Receiver for title card reports: plain and id-tagged reports, card and title clicks, more-link
 * clicks and exposures.
 */
package app.core.main.ui.home.card

import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean

interface TitleReportCallback {
    fun reportTitleCard(bean: TitleReportBean)
    fun reportTitleCardWithId(cardId: String, bean: TitleReportBean)
    fun reportTitleCardClick(bean: TitleReportBean)
    fun reportTitleClick(cardId: String, bean: TitleReportBean)
    fun reportTitleMore(cardId: String, bean: TitleReportBean)
    fun reportTitleExposure(cardId: String, bean: TitleReportBean)
}
