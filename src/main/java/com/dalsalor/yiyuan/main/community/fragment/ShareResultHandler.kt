/*
 * Turns the share info fetched for a post into a ShareBean, shows the share dialog for it and
 * reports a pageview for that action sheet. The post's attributes are captured at construction, so
 * the handler shares the values the post had when it was created. The activity hosts the dialog,
 * and the fragment supplies the page source.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.utils.ShareUtil
import tsch.stech.sq.analytics.EventReporter

class ShareResultHandler(
    private val articleId: String,
    private val circleId: String,
    private val communityId: String,
    private val gameId: String,
    private val communityUserid: String,
    private val officialCommunity: Int,
    private val communityStatus: Int,
    private val goodFlag: Int,
    private val oneself: Boolean,
    private val activity: AppCompatActivity,
    private val fragment: CommunityDetailFragment
) : ((ShareInfoResult?) -> Unit) {
    override fun invoke(shareInfoResult: ShareInfoResult?) {
        // A null result ends the call with no dialog and no pageview report.
        if (shareInfoResult == null) return
        val shareBean = ShareBean.Builder()
            .setId(articleId)
            .setFromType(2)
            .setShareGroup(shareInfoResult)
            .setCircleId(circleId)
            .setCommunityId(communityId)
            .setGameId(gameId)
            .setCommunityUserid(communityUserid)
            .setOfficialCommunity(officialCommunity)
            .setCommunityStatus(communityStatus)
            .setGoodFlag(goodFlag)
            .setOneself(oneself)
            .setUrl("https://share.example/game/community/post/detail/$articleId")
            .build()
        // The callback object overrides nothing, so share outcomes are not handled here.
        ShareUtil.getLazyInstance().checkManagerAndShowDialog(activity, shareBean, object :
            CommonShareDialog.ShareCallback{})
        EventReporter.reportShareActionSheetPageview(3, fragment.pageSource)
    }
}
