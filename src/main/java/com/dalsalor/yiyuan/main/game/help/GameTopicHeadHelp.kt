/*
 * Binds the topic page header: a label strip that switches between one scrolling row and a
 * wrapping layout, the header image or video, and the featured game card with its play or download
 * control, tracking and click-through. selectedPosition and expanded live across createLabelTab
 * calls; each call renders the current expanded state and then flips it, so the next call shows
 * the other layout.
 */
package com.dalsalor.yiyuan.main.game.help

import android.view.MotionEvent
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ActTopicParent2Binding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.SubjectLabelAdapter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.setReverse
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.norteria.yiyuan.R
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.EventReporter

class GameTopicHeadHelp(private val activity: Activity, private val mBinding: ActTopicParent2Binding) {

    /**
     * Index of the highlighted label, kept across rebuilds so both layouts mark the same label.
     */
    private var selectedPosition = 0

    /**
     * Holds the layout the next createLabelTab call will render, which after a call is the
     * opposite of what is on screen.
     */
    var expanded = false

    fun createLabelTab(beanX: GameTopicBean.DataBeanX,
                       list: List<GameTopicBean.DataBeanX.SubjectLabel>,
                       itemClickListener: (position:Int, item:GameTopicBean.DataBeanX.SubjectLabel) -> Unit) {
        //selectedPosition不能超过lables作用域
        if(selectedPosition > list.size-1)
            // With 5 labels and a saved index of 7, for example, the highlight falls back to the
            // first label.
            selectedPosition = 0

        var layoutManager: RecyclerView.LayoutManager? = null
        if (expanded) {
            mBinding.ivCover.setImageResource(R.drawable.tab_subject_label_more_up)
            mBinding.tvDesc.text = "收起"
            layoutManager = FlexboxLayoutManager(activity)
        } else {
            mBinding.ivCover.setImageResource(R.drawable.tab_subject_label_more_down)
            mBinding.tvDesc.text = "展开"
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Scrolls the collapsed row so the selected label stays visible, e.g. after picking
            // one in the expanded view.
            layoutManager.scrollToPosition(selectedPosition)
        }
        mBinding.recyclerList.layoutManager = layoutManager
        mBinding.recyclerList.adapter = SubjectLabelAdapter(selectedPosition, beanX, list
        ) { position, item ->
            selectedPosition = position
            itemClickListener(position, item)

            // Only in the wrapping layout does a click rebuild the strip; expanded is false by
            // then, so the rebuild collapses it to the row, scrolled to the new choice.
            if (mBinding.recyclerList.layoutManager is FlexboxLayoutManager) {
                createLabelTab(beanX,list, itemClickListener)
            }
        }
        expanded = !expanded
    }

    fun bindHeader(dataBeanX: GameTopicBean.DataBeanX) {
        val includeHead = mBinding.includeGameTopicHeader
        // Type 5 headers show picExt; every other type shows pic.
        val imageUrl = if (dataBeanX.type == 5) {
            dataBeanX.picExt
        } else {
            dataBeanX.pic
        }

        includeHead.ivLabel1.visibility = View.GONE
        Glide.with(activity)
            .load(imageUrl)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
            .into(HeaderImageTarget(dataBeanX, includeHead, includeHead.firstImage))

        // Video setup needs spreadType 2 and a non-null pic, which doubles as the player
        // thumbnail; autoplay is requested unless the reported network type is 4.
        if (dataBeanX.spreadType == 2  && dataBeanX.pic != null) { //视频类型
            includeHead.playerView.setThumbView(dataBeanX.pic)
            includeHead.playerView.setUpAndAutoPlay(
                dataBeanX.videoPath, PlayerUtils.getNetworkType(
                    activity
                ) != 4
            )
        }
    }

    fun bindSingleGameTop(
        subjectId: String, topicName: String, pos: Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean, trackData: TrackData?
    ) {
        val includeTop = mBinding.includeGameTopic
        includeTop.setItem(bean)
        includeTop.root.setBackgroundColor(ResExpFun.getColor(R.color.white))
        // The same h5 or mini game test drives both lines, so exactly one of the entry view and
        // the download button is visible.
        includeTop.topicGameEntryGame.visibility = if (bean.h5Game == 1 || (bean.miniGame != null && bean.miniGame == 1)) View.VISIBLE else View.GONE
        includeTop.btnDownload.visibility = if (bean.h5Game == 1 || (bean.miniGame != null && bean.miniGame == 1)) View.GONE else View.VISIBLE

        includeTop.topicGameEntryGame.setReserveState(
            bean.status, bean.reserve, bean.reserveStatus, trackData,
            "专题页"
        )
        val miniGame = (bean.miniGame != null && bean.miniGame == 1)
        // The mini game flag is passed as 1 or 0, and a gameScreens value that is not a whole
        // number, such as "2.5", becomes 0.
        includeTop.topicGameEntryGame.bindGame(activity, H5GameInfo(
            bean.gameId,bean.gameName,bean.gameIcon),
            if(miniGame) 1 else 0, bean.h5url, bean.miniGameAppid,bean.gameScreens.toIntOrNull() ?: 0)

        // With two or more tags the first two show as "A | B"; one tag shows alone; an empty list
        // shows shortdesc; a null list leaves tvTag as it was.
        if (bean.tagList != null) {
            if (bean.tagList.size >= 2) {
                includeTop.tvTag.setText(String.format("%s | %s", bean.tagList[0], bean.tagList[1]))

            } else if(bean.tagList.size == 1) {
                includeTop.tvTag.text = bean.tagList[0]
            } else {
                includeTop.tvTag.text = bean.shortdesc
            }
        }

        includeTop.btnDownload.setReverse(gameId = bean.gameId, monitor = { entity, status, id ->

        }, track = trackData, null, topGame = bean) {
        }

        // Reports the click on ACTION_DOWN and returns false, so the event is not consumed and the
        // button's own click handling still runs.
        includeTop.btnDownload.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                EventReporter.trackTopicGameDownloadClick(
                    bean.gameId,
                    bean.gameName,
                    subjectId.toInt(),
                    topicName
                )
            }
            false
        }

        // Tapping the card opens the game's detail page with subject data built from the topic id,
        // name and this card's position.
        includeTop.setClickHandler {
            GameInfoActivity.start(activity,
                bean.gameId,
                GrowingData.createSubjectData(subjectId, topicName,pos), trackData)
        }
    }
}
