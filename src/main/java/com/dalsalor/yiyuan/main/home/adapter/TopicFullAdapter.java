/*
 * Feeds a RecyclerView for a topic page: one image header row, then the topic's content rows (web
 * text, video or game cards), then, when comments are open, a comment header, one row per comment
 * and a load-more footer. getItemTotal and getItemViewType share the same position arithmetic, and
 * every notify helper reuses it to find rows. updateTopic must run first to set topic, contents
 * and commentOpen; updateComments later supplies the comment list. Bound video players and
 * download buttons are kept in sparse arrays so the host can pause or rewind playback.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.databinding.FullMessageLoadMoreBinding;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicImageBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootFullViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.GameViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopFullViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.bumptech.glide.Glide;
import com.norteria.yiyuan.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.Nullable;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.ColorUtils2;
import tsch.stech.qtech.util.DimenUtils;
import app.core.main.ui.download.tracker.view.ViewTagHelper;

public class TopicFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Loading state handed to the footer holder on bind; setFootStatus changes it and refreshes
     * only the last row.
     */
    public int footStatus = 0;
    public Context context;
    public Activity activity;
    public boolean transparent;
    public GameViewHolder.GameClickListener gameListener;
    /**
     * Players are keyed by adapter position, filled lazily in onBindViewHolder.
     */
    public SparseArray<DkPlayerView> videoPlayers;
    /**
     * Buttons are keyed by content index (position minus the one header row), not by adapter
     * position.
     */
    public SparseArray<DownloadButton> downloadButtons;
    public String pageId;
    public String pageTitle;
    public Triple<String, String, Integer> extraInfo;
    public String sourceName;
    /**
     * headerTypes and topTypes both hold one entry, so their lengths are used interchangeably as
     * the single header row offset.
     */
    public int[] headerTypes = {3};
    public int[] footerTypes = {5};
    /**
     * Its length is the one comment header row counted before the first comment.
     */
    public int[] commentTypes = {6};
    public int[] topTypes = {3};
    public List<GameTopicBean.DataBeanX.ContentListBean> contents = new ArrayList<>();
    public GameTopicBean.DataBeanX topic;
    public boolean hasMore = false;
    public String backgroundColor;
    public boolean commentOpen;
    public MessageViewHolder.CommentClickListener commentListener;
    public ArrayList<TopicCommentBean.DataPage.Result> comments;
    /**
     * The comment rows the list has been told of. The caller appends a page to the same list it
     * handed in before, so the list itself no longer holds the old count.
     */
    public int shownComments;
    /**
     * Starts at -1 so the first video bind passes index 0; it grows on every video bind, including
     * rebinds of recycled rows.
     */
    public int videoCounter = -1;

    public TopicFullAdapter(Context context, Activity activity, boolean transparent, GameViewHolder.GameClickListener gameListener) {
        this.context = context;
        this.activity = activity;
        this.transparent = transparent;
        this.gameListener = gameListener;
    }

    /**
     * Content rows sit at positions 1 to size, so position contents.size() is the last content
     * row, which gets 34dp of bottom padding; with no contents nothing is padded.
     */
    public final void applyLastItemPadding(int i, RecyclerView.ViewHolder viewHolder) {
        if (i == contents.size() && contents.size() > 0) {
            viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), viewHolder.itemView.getPaddingTop(), viewHolder.itemView.getPaddingRight(), DimenUtils.dpToPx(34, context));
        }
    }

    public void setExtraInfo(Triple<String, String, Integer> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Smooth mode removes removedCount rows starting at the first comment row and lowers
     * shownComments by the same amount. Otherwise removedCount is used as the index of the one
     * deleted comment: with 2 contents and removedCount 1, the comment header at 3 is refreshed,
     * position 5 is removed and shownComments drops by one.
     */
    public void notifyCommentsRemoved(int removedCount, boolean smooth) {
        int contentSize = 0;
        if (contents != null) contentSize = contents.size();
        if (smooth) {
            //区间删除
            int startRemovePosition = contentSize + 1 + headerTypes.length;
            notifyItemRangeRemoved(startRemovePosition, removedCount);
            shownComments -= removedCount;
        } else {
            notifyItemChanged(contentSize + headerTypes.length);
            notifyItemRangeChanged(contentSize + 1 + headerTypes.length + removedCount, getItemTotal() - (contentSize + 1 + headerTypes.length) + removedCount);
            notifyItemRemoved(contentSize + 1 + headerTypes.length + removedCount);
            shownComments--;
            // The footer goes with the last comment.
            if (comments.isEmpty()) notifyItemRemoved(contentSize + 1 + headerTypes.length);
        }
    }

    public void pauseAllVideos() {
        if (videoPlayers != null) {
            for (int i = 0; i < videoPlayers.size(); i++) {
                // SparseArray is walked by index and keyAt, so the gaps between sparse position
                // keys do not matter.
                videoPlayers.get(videoPlayers.keyAt(i)).pausePlayback();
            }
        }
    }

    public void setCommentListener(MessageViewHolder.CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public int getItemCount() {
        return getItemTotal();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout example with 2 contents, 3 comments and comments open: total 8; 0 image, 1-2
        // contents, 3 comment header, 4-6 comments, 7 footer.
        int total = getItemTotal();
        int size = 0;
        if (contents != null) size = contents.size();
        if (position == 0) {
            return headerTypes[0];
        } else if (position >= headerTypes.length && position < (headerTypes.length + size)) {
            int type = 0;
            if (contents != null) {
                // Content type strings map to view types: text to 1 (web row), video to 2,
                // anything else to 0, which onCreateViewHolder builds as a game card.
                switch (contents.get(position - headerTypes.length).getType()) {
                    case "text":
                        type = 1;
                        break;
                    case "video":
                        type = 2;
                        break;
                    default:
                        type = 0;
                }
                return type;
            } else
                return 0;
        } else if (position == (headerTypes.length + size)) {
            return 6;
        } else if (position > (headerTypes.length + size) && (position < total - 1)) {
            return 4;
        } else if (position == total - 1) {
            return footerTypes[0];
        }
        return 0;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof GameViewHolder) {
                // The content data is serialised to JSON and read back to turn the loosely typed
                // payload into a DataBean; a null result leaves the row unbound.
                GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean = GsonUtils.Companion.fromJson(GsonUtils.Companion.toJson(contents.get(position - topTypes.length).getData()), GameTopicBean.DataBeanX.ContentListBean.DataBean.class);
                if (dataBean == null) return;
                dataBean.setShowBottomSpace(contents.get(position - topTypes.length).isShowBottom());
                ((GameViewHolder) holder).bindData(activity, dataBean, context, sourceName, pageTitle, pageId, position, extraInfo);
                if (downloadButtons == null) downloadButtons = new SparseArray<>();
                downloadButtons.put(position - topTypes.length, ((GameViewHolder) holder).getBinding().btnDownload);
            } else if (holder instanceof WebViewHolder) {
                // Web rows take the raw data's toString as their content.
                String content = contents.get(position - topTypes.length).getData().toString();
                ((WebViewHolder) holder).bind(transparent, content, context);
            } else if (holder instanceof VideoViewHolder) {
                TopicVideoBean videoBean = GsonUtils.Companion.fromJson(GsonUtils.Companion.toJson(contents.get(position - topTypes.length).getData()), TopicVideoBean.class);
                if (videoBean == null) return;
                videoBean.setShowBottomSpace(contents.get(position - topTypes.length).isShowBottom());
                videoCounter++;
                ((VideoViewHolder) holder).bind(videoBean, topic, videoCounter);
                if (videoPlayers == null) videoPlayers = new SparseArray<>();
                // Stored under the adapter position, so a rebind at the same position overwrites
                // the previous entry.
                videoPlayers.put(position, ((VideoViewHolder) holder).binding.videoView);
            } else if (holder instanceof ImageViewHolder) {
                // Without a topic the image row is left unbound; the background colour is applied
                // only when the page is not transparent.
                if (null == topic) return;
                if (TextUtils.isEmpty(topic.getPic())) {
                    ((ImageViewHolder) holder).binding.topicImage.setVisibility(View.GONE);
                } else {
                    Glide.with(context).load(topic.getPic()).into(((ImageViewHolder) holder).binding.topicImage);
                    ((ImageViewHolder) holder).binding.topicImage.setVisibility(View.VISIBLE);
                }
                // The image layout's background is cast to GradientDrawable, so the layout must
                // use a shape drawable background.
                if (!TextUtils.isEmpty(topic.getBackgroundColor()) && !transparent) {
                    ((GradientDrawable) ((ImageViewHolder) holder).binding.imageLayout.getBackground()).setColor(ColorUtils2.Companion.parseColor(topic.getBackgroundColor()));
                }
            } else if (holder instanceof FootFullViewHolder) {
                ((FootFullViewHolder) holder).setLoadingState(context, footStatus);
                ((FootFullViewHolder) holder).binding.loadMoreLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else if (holder instanceof MessageTopFullViewHolder) {
                if (comments == null) {
                    ((MessageTopFullViewHolder) holder).getBinding().setIsEmpty(true);
                    return;
                }
                ((MessageTopFullViewHolder) holder).getBinding().setIsEmpty(comments.size() > 0 ? false : true);
                ((MessageTopFullViewHolder) holder).getBinding().setHasMore(hasMore);
            } else if (holder instanceof MessageViewHolder) {
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                // Comment index is position minus contents, the header row and the comment header
                // row: with 2 contents, position 4 gives index 0.
                TopicCommentBean.DataPage.Result result = comments.get(position - contents.size() - headerTypes.length - commentTypes.length);
                if (result == null) return;
                messageViewHolder.setData(result, context, commentListener, position - contents.size() - headerTypes.length - commentTypes.length, pageTitle);
            }
            // Runs for every bound holder, but only the last content row matches.
            applyLastItemPadding(position, holder);
        } catch (Resources.NotFoundException e) {
            // Only missing-resource errors are caught and logged; other exceptions propagate to
            // the RecyclerView.
            AppLogUtil.e(getClass().getSimpleName(), " error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tracking data reads the load-source tags from the parent view, so every holder created
        // in one parent gets the same tab name and id.
        TrackData trackData = buildTrackData(parent);
        if (viewType == 1) {
            ItemWebFullBinding itemWebBinding = ItemWebFullBinding.inflate(LayoutInflater.from(context), parent, false);
            // The colour is applied only when a holder is created. setBackgroundColor has to run
            // before rows are created, because existing holders keep the old colour.
            itemWebBinding.contentLayout.setBackgroundColor(ColorUtils2.Companion.parseColor(backgroundColor));
            return new WebViewHolder(itemWebBinding);
        } else if (viewType == 2) {
            ItemVideoTopicBinding videoBinding = ItemVideoTopicBinding.inflate(LayoutInflater.from(context), parent, false);
            videoBinding.videoLayout.setBackgroundColor(ColorUtils2.Companion.parseColor(backgroundColor));
            return new VideoViewHolder(videoBinding);
        } else if (viewType == 3) {
            ItemTopicImageBinding itemImageBinding = ItemTopicImageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ImageViewHolder(itemImageBinding);
        } else if (viewType == 4) {
            ItemTopicMessageBinding messageBinding = ItemTopicMessageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MessageViewHolder(messageBinding);
        } else if (viewType == 5) {
            FullMessageLoadMoreBinding loadMoreBinding = FullMessageLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false);
            return new FootFullViewHolder(loadMoreBinding);
        } else if (viewType == 6) {
            TopicFullMessageHeaderBinding headerBinding = TopicFullMessageHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MessageTopFullViewHolder(headerBinding);
        } else {
            ItemGameTopicBinding binding = ItemGameTopicBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.gameLayout.setBackgroundColor(ColorUtils2.Companion.parseColor(backgroundColor));
            // View type 0 and any unknown type fall through to a game card, which receives the
            // current topic at creation time.
            return new GameViewHolder(topic, binding, gameListener, trackData, true);
        }
    }

    /**
     * Refreshes the comment header row at headerTypes.length + contents size, which reads hasMore
     * when bound.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        int size = 0;
        if (contents != null) size = contents.size();
        notifyItemChanged(headerTypes.length + size);
    }

    public SparseArray<DkPlayerView> getVideoPlayers() {
        return videoPlayers;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
        // Only the content rows, positions 1 to size, are rebound so game cards pick up the new
        // source name.
        notifyItemRangeChanged(headerTypes.length, contents.size());
    }

    public void setFootStatus(int footStatus) {
        this.footStatus = footStatus;
        notifyItemChanged(getItemTotal() - 1);
    }

    public int getItemTotal() {
        // Comment header and footer count only when commentOpen; the footer also needs at least
        // one comment. Example: 2 contents, 0 comments, open gives 1 + 2 + 0 + 1 + 0 = 4.
        int headerSize = topTypes.length;
        int contentSize = contents == null ? 0 : contents.size();
        int commentSize = comments == null ? 0 : comments.size();
        int commentTypeSize = commentOpen ? commentTypes.length : 0;
        int footSize = commentOpen ? (comments != null && comments.size() > 0 ? footerTypes.length : 0) : 0;
        return headerSize + (contentSize + commentSize + commentTypeSize + footSize);
    }

    public void updateTopic(GameTopicBean.DataBeanX topic) {
        // An openComment value of 1 enables the comment header and footer, which changes
        // getItemTotal, so the whole list is refreshed.
        commentOpen = topic.getOpenComment() == 1 ? true : false;
        this.topic = topic;
        contents.clear();
        // The adapter keeps its own contents list and refills it from the topic, so the caller's
        // list is not held.
        contents.addAll(topic.getContentList());
        notifyDataSetChanged();
    }

    public final TrackData buildTrackData(View view) {
        String sourceName = (String) ViewTagHelper.getTag(view, "load_source_1_name");
        String sourceId = (String) ViewTagHelper.getTag(view, "load_source_1_id");
        // The page title is passed as the track id and the page id as the page id; both must be
        // set before holders are created to appear in the data.
        return TrackData.create()
                .fromTopic()
                .withPageId(this.pageId)
                .withId(this.pageTitle)
                .withTabTitle(sourceName)
                .withTabId(sourceId);
    }

    /**
     * Insertion count is the new list size minus shownComments, so the caller must pass the full,
     * grown list. Example with 2 contents, shownComments 3 and a list of 5, non-smooth: start 2 +
     * 1 + 1 + 3 = 7, 2 rows inserted, shownComments becomes 5.
     */
    public void updateComments(ArrayList<TopicCommentBean.DataPage.Result> comments, boolean smooth) {
        int start = contents == null ? 0 : contents.size();
        if (smooth) {
            // 全部更新
            start += headerTypes.length + commentTypes.length;
        } else {
            // 从已有评论之后更新
            start += headerTypes.length + commentTypes.length;
            // The new rows follow the comments the list was already told of.
            start += shownComments;
        }
        // The list is held by reference, not copied, which is why shownComments tracks the already
        // announced size.
        this.comments = comments;
        notifyItemRangeInserted(start, comments.size() - shownComments);
        shownComments = comments.size();
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Each player is rewound with seekToStart; the players stay in the map.
     */
    public void releaseAllVideos() {
        if (videoPlayers != null) {
            for (int i = 0; i < videoPlayers.size(); i++) {
                videoPlayers.get(videoPlayers.keyAt(i)).seekToStart();
            }
        }
    }

    /**
     * Holds the binding for the header image row, view type 3.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemTopicImageBinding binding;

        public ImageViewHolder(@NonNull ItemTopicImageBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
