/*
 * Binds one community comment card on a game page. bind writes the comment and an isLast flag into
 * data binding, sets a click action, and lays out the comment's images. A click opens the comment
 * detail and reports an analytics event. setImgList chooses between hiding the image area, loading
 * a single image with Glide, or building a three-column grid. The grid's adapter is given the
 * screen width minus 28 dp as its total width.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameInfoCommentImgAdapter
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import tsch.stech.qtech.util.DimenUtils
import lib.app.core.util.DensityUtils
import tsch.stech.sq.analytics.EventReporter

class GameCommunityCommentViewHolder(
    var binding: ItemGameCommunityContentBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cb: GameWelfareCommunityBean?, gameInfo: GameInfoResult.DataBean?, isLast: Boolean) {
        // A null bean returns early and leaves the row's earlier bindings and click listener in
        // place.
        if (cb == null) return
        binding.setCommunityComment(cb.communityComment)
        binding.setIsLast(isLast)
        binding.root.setOnClickListener {
            val data = createTrackData()
            // The detail screen opens only when a commentId exists, but the event below is
            // reported either way. A missing gameInfo turns the game id into the string "null".
            cb.communityComment?.commentId?.let {
                CommunityDetailActivity.openByUrl(
                    itemView.context,
                    it,
                    data
                )
            }
            EventReporter.trackCommunityActivityPostClick(
                gameInfo?.gameId.toString(),
                gameInfo?.gameName,
                cb.activityType.toString(),
                cb.communityComment?.commentId,
                cb.id
            )
        }
        // Screen width in pixels less 28 dp, passed on as the grid adapter's totalWidth.
        val width =
            DimenUtils.getScreenWidth(binding.root.context) - DimenUtils.dpToPx(
                binding.root.context,
                28
            )
        setImgList(cb.communityComment?.imgList, binding, width)

    }

    /**
     * Both arguments are this class's simple name.
     */
    fun createTrackData(): TrackData {
        return TrackData.FACTORY.create(
            GameCommunityCommentViewHolder::class.java.simpleName,
            GameCommunityCommentViewHolder::class.java.simpleName
        )
    }

    fun setImgList(imgList: List<String>?, binding: ItemGameCommunityContentBinding, width: Int) {
        // A null or empty list hides the image card and skips the layout work below.
        if (imgList.isNullOrEmpty()) {
            binding.cardviewIvList.visibility = View.GONE
            return
        }
        if (imgList .isNotEmpty()) {
            binding.cardviewIvList.visibility = View.VISIBLE
            binding.setSingleImg(imgList .size == 1)
            binding.setMoreThanThree(imgList .size > 3)
            binding.setImgCount(
                imgList.size.toString()
            )
            if (imgList.size > 1) {
                // Gives the adapter its own ArrayList, separate from the bean's list.
                val imgListCopy = ArrayList<String>()
                imgListCopy.addAll(imgList )
                val adapter = GameInfoCommentImgAdapter(picList = imgListCopy, totalWidth = width)
                val size = DensityUtils.dpToPxApp(4)
                binding.rvImgList.run {
                    layoutManager = GridLayoutManager(context, 3)
                    this.adapter = adapter
                    // spacing between grid cells; the last row gets no bottom gap
                    addItemDecorationCallbacks { position, itemCount, outRect ->
                        val span = 3
                        // Cells in columns 0, 1 and 2 get left offsets of 0, size/3 and 2*size/3.
                        // With size 12 px that is 0, 4 and 8. The last argument is the bottom
                        // offset, and the Rect set call has no other top or right spacing.
                        val column = position % span
                        outRect[column * size / span, 0, 0] =
                            if ((itemCount - 1) / span == position / span) 0 else size
                    }
                }
            } else if (imgList .size > 0) {
                // Reached only when there is exactly one image, which is loaded straight into
                // ivSingleImg.
                Glide.with(this.binding.root.context)
                    .load(imgList[0])
                    .into(binding.ivSingleImg)
            }
        }
    }

}
