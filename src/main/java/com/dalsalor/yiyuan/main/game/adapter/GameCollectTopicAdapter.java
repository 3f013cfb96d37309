/*
 * Lays out a game topic page in one RecyclerView: optional header rows, the topic's content items,
 * one comment header row, the comments and a load-more footer as the last row. Each content item
 * is shown as a game card, web text or video depending on its type. countItems and getItemViewType
 * both derive positions from the sizes of headerViewTypes, contentItems and comments, and every
 * notify helper computes row positions the same way. Video players met while binding are kept in
 * videoPlayers so the host can pause or release them all. Data comes in through setTopic,
 * replaceContents and appendComments.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding;
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameTopicHeaderViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.GameViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class GameCollectTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public GameViewHolder.GameClickListener gameListener;

    /**
     * Empty by default, so there are no header rows and content starts at row 0; getItemViewType
     * only ever uses element 0 as the header's view type.
     */
    public int[] headerViewTypes = new int[0];
    // the footer view type (5) is the load-more item
    public int[] footerViewTypes = {5};

    /**
     * Passed unchanged to the footer's setLoadingState; setFootState stores it and redraws the
     * last row.
     */
    public int footState = 0;

    public List<GameTopicBean.DataBeanX.ContentListBean> contentItems = new ArrayList<>();
    public ArrayList<TopicCommentBean.DataPage.Result> comments;
    public String gameSource;
    public String pageSource;
    public boolean loading = false;
    public boolean autoPlay = true;
    /**
     * Players keyed by position, created on the first video or header bind; pauseVideos and
     * releaseVideos walk every entry.
     */
    public SparseArray<DkPlayerView> videoPlayers;
    /**
     * Starts at -1 and grows by one on every video bind, recycled rows included, so the first
     * video bound gets index 0.
     */
    public int videoIndex = -1;

    public Activity activity;
    public GameTopicBean.DataBeanX topic;
    public MessageViewHolder.CommentClickListener commentListener;
    public TrackData trackData;
    public String referer;
    public Triple<String, String, Integer> topicInfo;

    public GameCollectTopicAdapter(Context context, Activity activity, TrackData trackData, GameViewHolder.GameClickListener gameListener) {
        this.context = context;
        this.trackData = trackData;
        this.gameListener = gameListener;
        this.activity = activity;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void notifyCommentRange(int size, boolean delete) {
        // Adapter position of the first comment row: headers plus content plus the comment header,
        // e.g. 4 with no headers and 3 content items. On delete, size rows are reported removed
        // starting there.
        int position = (contentItems == null ? 0 : contentItems.size()) + headerViewTypes.length + 1;
        if (delete) {
            notifyItemRangeRemoved(position, size);
        } else {
            notifyItemChanged((contentItems == null ? 0 : contentItems.size()) + headerViewTypes.length);
            notifyItemRangeChanged(position + size, countItems() - position + size);
            notifyItemRemoved(position + size);
        }
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    @Override
    public int getItemViewType(int position) {

        // With no headers, 3 content items and 2 comments, count is 7: rows 0 to 2 are content, 3
        // is the comment header (6), 4 and 5 are comments (4) and 6 is the footer.
        int count = countItems();
        int size = contentItems == null ? 0 : contentItems.size();
        if (position == 0 && headerViewTypes.length > 0) {
            return headerViewTypes[0];
        } else if (position == count - 1) {//最后一个Item都是FootViewHolder
            return footerViewTypes[0];
        } else if (position >= headerViewTypes.length && position < size + headerViewTypes.length) {
            if (contentItems != null) {
                String type = contentItems.get(position - headerViewTypes.length).getType();
                // Content type text maps to the web item (1), video to the video item (2), and any
                // other type to the game card (0).
                switch (type) {
                    case "text":
                        return 1;
                    case "video":
                        return 2;
                    default:
                        return 0;
                }
            }
        } else if (position == (headerViewTypes.length + size)) { //评论头部
            return 6;
        } else if (position > (headerViewTypes.length + size) && position < count - 1) { //评论部分
            return 4;
        }

        return 0;
    }

    public void setCommentListener(MessageViewHolder.CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void pauseVideos() {
        if (videoPlayers == null) return;
        for (int i = 0; i < videoPlayers.size(); i++) {
            videoPlayers.get(videoPlayers.keyAt(i)).pausePlayback();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //头部数量 0
        int size = headerViewTypes.length;
        // From here on, position counts from the first content row rather than from row 0.
        position -= size;
        if (holder instanceof GameViewHolder) {
            GameTopicBean.DataBeanX.ContentListBean.DataBean gameData = (GameTopicBean.DataBeanX.ContentListBean.DataBean) contentItems.get(position).getData();
            if (gameData == null) {
                return;
            }
            // Copies the item's showBottom flag onto the data before binding, so the card can draw
            // its bottom space.
            gameData.setShowBottomSpace(contentItems.get(position).isShowBottom());
            ((GameViewHolder) holder).bind(activity, gameData, context, gameSource, referer, pageSource, position, topicInfo);
        } else if (holder instanceof WebViewHolder) {
            // Web rows get the data's toString text, or an empty string when the item has no data.
            String result = contentItems.get(position).getData() != null ? contentItems.get(position).getData().toString() : "";
            ((WebViewHolder) holder).bind(autoPlay, result, context);
        } else if (holder instanceof VideoViewHolder) {
            TopicVideoBean videoData = (TopicVideoBean) contentItems.get(position).getData();
            if (videoData == null) {
                return;
            }
            videoData.setShowBottomSpace(contentItems.get(position).isShowBottom());
            if (videoPlayers == null) {
                videoPlayers = new SparseArray<>();
            }
            // Stored under the content-relative position, unlike the header player, which uses the
            // adapter position.
            videoPlayers.put(position, ((VideoViewHolder) holder).binding.videoView);
            videoIndex += 1;
            ((VideoViewHolder) holder).bind(videoData, topic, videoIndex);
        } else if (holder instanceof GameTopicHeaderViewHolder) {
            // Without a topic the header is neither bound nor its player registered.
            if (topic == null) {
                return;
            }
            // keyed by the adapter position, headers included
            putVideoPlayer(position + size, ((GameTopicHeaderViewHolder) holder).binding.playerView);
            ((GameTopicHeaderViewHolder) holder).bind(topic, context);
        } else if (holder instanceof MessageViewHolder) { //评论页
            if (contentItems == null) {
                return;
            }
            // Skips the content rows and the comment header, e.g. with 3 content items,
            // header-relative position 4 maps to comment 0.
            int commentIndex = position - contentItems.size() - 1;
            TopicCommentBean.DataPage.Result dataBean = comments.get(commentIndex);
            if (dataBean == null) {
                return;
            }
            ((MessageViewHolder) holder).setData(dataBean, context, commentListener, commentIndex, referer);
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).setLoadingState(context, footState);
        } else if (holder instanceof MessageTopViewHolder) { //评论头布局
            ((MessageTopViewHolder) holder).getBinding().setLoading(loading);
            // A null or empty comment list both show the empty state.
            if (comments == null) {
                ((MessageTopViewHolder) holder).getBinding().setEmpty(true);
            } else if (comments.size() <= 0) {
                ((MessageTopViewHolder) holder).getBinding().setEmpty(true);
            } else {
                ((MessageTopViewHolder) holder).getBinding().setEmpty(false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types match getItemViewType: 0 game card, 1 web, 2 video, 3 topic header, 4
        // comment, 5 load-more footer, 6 comment header.
        if (viewType == 0) {
            ItemGameTopicBinding binding = ItemGameTopicBinding.inflate(LayoutInflater.from(context), parent, false);
            return new GameViewHolder(topic, binding, gameListener, trackData, false);
        } else if (viewType == 1) {
            ItemWebFullBinding binding = ItemWebFullBinding.inflate(LayoutInflater.from(context), parent, false);
            return new WebViewHolder(binding);
        } else if (viewType == 2) {
            ItemVideoTopicBinding videoTopicBinding = ItemVideoTopicBinding.inflate(LayoutInflater.from(context), parent, false);
            return new VideoViewHolder(videoTopicBinding);
        } else if (viewType == 3) {
            ItemGameTopicHeaderBinding gameTopicHeaderBinding = ItemGameTopicHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new GameTopicHeaderViewHolder(gameTopicHeaderBinding);
        } else if (viewType == 4) {
            ItemTopicMessageBinding commentBinding = ItemTopicMessageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MessageViewHolder(commentBinding);
        } else if (viewType == 5) {
            MessageLoadMoreBinding footBinding = MessageLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false);
            return new FootViewHolder(footBinding);
        } else if (viewType == 6) {
            TopicMessageHeaderBinding topicMessageHeader = TopicMessageHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MessageTopViewHolder(topicMessageHeader);
        } else {
            // unknown view types fall back to the web item
            ItemWebFullBinding binding = ItemWebFullBinding.inflate(LayoutInflater.from(context), parent, false);
            return new WebViewHolder(binding);
        }
    }

    public void setTopicInfo(Triple<String, String, Integer> topicInfo) {
        this.topicInfo = topicInfo;
    }

    public void releaseVideos() {
        if (videoPlayers == null) return;
        for (int i = 0; i < videoPlayers.size(); i++) {
            videoPlayers.get(videoPlayers.keyAt(i)).release();
        }
    }

    public void setFootState(int footState) {
        this.footState = footState;
        // The footer is the last row, so only that row is redrawn.
        notifyItemChanged(countItems() - 1);
    }

    /**
     * Takes the full comment list, not just the new part, and stores it before notifying, so
     * getItemCount already counts the new rows when RecyclerView asks.
     */
    public void appendComments(ArrayList<TopicCommentBean.DataPage.Result> comments, boolean delete, int shownSize) {
        int contentSize = contentItems == null ? 0 : contentItems.size();
        int changeNum;
        if (delete) {
            // On delete, change notification starts at the comment header row, which sits right
            // after the headers and content.
            changeNum = headerViewTypes.length + contentSize;
        } else {
            // When delete is false, the new comments follow the shownSize ones already shown,
            // after the comment header row.
            changeNum = contentSize + headerViewTypes.length + 1 + shownSize;
        }
        this.comments = comments;
        if (delete) {
            notifyItemRangeChanged(changeNum, comments.size());
        } else {
            // Inserts only the rows beyond shownSize, e.g. no headers, 3 content items, shownSize
            // 10 and 20 comments insert 10 rows at position 14.
            notifyItemRangeInserted(changeNum, comments.size() - shownSize);
        }
    }

    /**
     * Creates the map on first use and stores the player under the given key, replacing any player
     * already held at that key.
     */
    public final void putVideoPlayer(int position, DkPlayerView playerView) {
        if (videoPlayers == null) {
            videoPlayers = new SparseArray<>();
        }
        videoPlayers.put(position, playerView);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        int contentSize = contentItems == null ? 0 : contentItems.size();
        // Redraws only the comment header row, whose binding shows the loading flag.
        notifyItemChanged(headerViewTypes.length + contentSize);
    }

    /**
     * The final +1 is the comment header row, which is counted even when comments is null, so an
     * empty topic still has two rows: comment header and footer.
     */
    public int countItems() {
        return headerViewTypes.length +//头部
               (contentItems == null ? 0 : contentItems.size()) +
               (comments == null ? 0 : comments.size()) +
               footerViewTypes.length + 1;
    }

    public void setTopic(GameTopicBean.DataBeanX topic) {
        this.topic = topic;
        // contentItems becomes the list the topic returns; a full refresh follows because every
        // position may shift.
        this.contentItems = topic.getContentList();
        notifyDataSetChanged();
    }

    public void replaceContents(List<GameTopicBean.DataBeanX.ContentListBean> contentItems) {
        // Clears and refills the current list in place, so contentItems must be non-null and
        // modifiable, and the new content replaces all the old items.
        this.contentItems.clear();
        this.contentItems.addAll(contentItems);
        notifyDataSetChanged();
    }
}
