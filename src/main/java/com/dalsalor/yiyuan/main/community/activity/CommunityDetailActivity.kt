/*
 * Shows one community article by hosting CommunityDetailFragment full screen. It reads the article
 * id, tracking data, comment jump info and click source from the intent extras. The companion
 * object is the entry point: openByUrl takes the id from a URL's last path segment and trims it,
 * openDetail rejects an empty id, and launch builds the intent. Extra keys must match between
 * launch and the lazy readers. Request code 100014 makes the page finish and reopen itself.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.databinding.ActivityCommunityDetailBinding
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

import app.core.common.feature.host.CommunityDetailHost
import tsch.stech.sq.analytics.ToastUtil

/**
 * 社区详情页
 */
class CommunityDetailActivity: BaseActivity(), CommunityDetailHost {
    /**
     * The binding is inflated lazily, and its root becomes the content view in onCreate.
     */
    private val binding by lazy { ActivityCommunityDetailBinding.inflate(layoutInflater, null, false) }
    /**
     * A missing extra becomes an empty string rather than null.
     */
    private val articleId by lazy { intent.getStringExtra("articleId").orEmpty() }
    private val trackData by lazy { intent.getParcelableExtra<TrackData?>("trackData") }
    /**
     * The safe cast yields null when the extra is absent or of another Parcelable type.
     */
    private val commentInfo by lazy {
        intent.getParcelableExtra<Parcelable>("comment_info") as? CommentJumpInfo
    }
    /**
     * The default of -1 matches launch's default when no source is given.
     */
    private val clickSource by lazy { intent.getIntExtra("click_source", -1) }

    override fun getOpenFullScreenCommunityDetail(): Boolean {
        return true
    }

    /**
     * The fragment is added synchronously, so it exists as soon as this returns, even after state
     * has been saved.
     */
    override fun initViewProperty() {
        supportFragmentManager.beginTransaction().add(
            binding.fragmentContainer.id,
            CommunityDetailFragment.newInstance(articleId, true, trackData, commentInfo, clickSource),
            null
        ).commitNowAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun dismissCommunityDetail() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only articleId and trackData are carried over, so comment info and click source are
        // lost. If articleId is missing, the page just finishes.
        if (requestCode == 100014){
            // 关闭当前页并重新打开详情
            finish()
            launch(this, intent.getStringExtra("articleId")?:return,intent.getParcelableExtra<TrackData>("trackData"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    companion object{
        /**
         * 社区详情启动
         */
        fun launch(
            context: Context,
            articleId: String,
            trackData: TrackData? = null,
            commentInfo: CommentJumpInfo? = null,
            clickSource: Int = -1,
        ){
            context.startActivity(
                Intent(context, CommunityDetailActivity::class.java)
                    .putExtra("articleId", articleId)
                    .putExtra("trackData", trackData)
                    .putExtra("click_source", clickSource)
                    .apply {
                        // comment_info is only put when present, while trackData is put even when
                        // null.
                        commentInfo?.let {
                            putExtra("comment_info", it)
                        }
                    }
            )
        }


        /**
         * Cuts from the first "&sdkuserid" onward, so "123&sdkuserid=9" becomes "123". A match at
         * index 0 is left untouched, so the result is never emptied here.
         */
        fun String.removeUserId(): String{
            var newDeeplink = this
            if (newDeeplink.contains("&sdkuserid")) {
                val index = newDeeplink.indexOf("&sdkuserid", 0, false)
                if (index > 0) {
                    newDeeplink = newDeeplink.substring(0, index)
                }
            }
            return newDeeplink
        }

        /**
         * 跳转到动态详情页
         * @param url 链接
         */
        fun openByUrl(
            context: Context,
            url: String,
            trackData: TrackData? = null,
            commentInfo: CommentJumpInfo? = null,
            clickSource: Int = -1,
        ) {
            // With no last path segment the call returns silently and shows no toast.
            val uriId = Uri.parse(url).lastPathSegment ?: return
            val id = uriId.removeUserId()
            openDetail(context, id, trackData, commentInfo, clickSource)
        }

        /**
         * 跳转页详情页
         * @param articleId 文章id
         */
        fun openDetail(
            context: Context,
            articleId: String,
            trackData: TrackData? = null,
            commentInfo: CommentJumpInfo? = null,
            clickSource: Int = -1,
        ) {
            // An empty id shows a toast instead of opening an empty detail page.
            if (articleId.isEmpty()) {
                ToastUtil.show("数据异常，请联系客服！")
                return
            }
            launch(context, articleId, trackData, commentInfo, clickSource)
        }
    }
}
