/*
 * Implements the topic-page binding. The hasBanner, showContent and topic setters store the value,
 * set a dirty bit, notify listeners and request a rebind; executeBindings reads a snapshot of the
 * bits and updates only the views whose inputs changed. Topic's spreadType chooses between the
 * video player and the cover image, and showContent toggles the divider, body list and message
 * text. The empty view shows only when hasBanner and showContent are both true. Expanded, title
 * and author are stored without a dirty bit, so they never cause view updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

public class FragmentNewTopicFullBindingImpl extends FragmentNewTopicFullBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These six views carry no binding expression and are found by ID in slots 8 to 13; slots 0 to
    // 7 are the tagged views, which gives 14 slots in all.
    sViewsWithIds.put(R.id.top_scroll, 8);
    sViewsWithIds.put(R.id.rl_game_topic_banner_root, 9);
    sViewsWithIds.put(R.id.rl_desc_root, 10);
    sViewsWithIds.put(R.id.iv_divider, 11);
    sViewsWithIds.put(R.id.rv_game_topic_body, 12);
    sViewsWithIds.put(R.id.rl_write_message, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewTopicFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentNewTopicFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's binding tags, not the order of the parameters; for
        // example, slot 1 is the cover image and slot 12 is rv_game_topic_body, passed as
        // loadRecyclerView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView) bindings[2]
            , (com.dalsalor.common.view.EmptyView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dalsalor.yiyuan.custom.LoadRecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Only views found through binding tags have their tags cleared; the ID-only views never
        // had one.
        this.divider.setTag(null);
        this.videoPlayer.setTag(null);
        this.emptyView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bodyRecyclerView.setTag(null);
        this.tvDesc.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask that executeBindings tests (0x43, 0x42, 0x50 and
                // 0x40), so the first pass updates every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each ID is the one the matching setter passes to notifyPropertyChanged; IDs for
        // expanded, title and author are accepted but only store the value. Boolean IDs with a
        // null value throw NullPointerException on unboxing.
        if (147 == variableId) {
            setHasBanner((boolean) variable);
        }
        else if (140 == variableId) {
            setShowContent((boolean) variable);
        }
        else if (166 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (19 == variableId) {
            setTitle((String) variable);
        }
        else if (23 == variableId) {
            setTopic((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        }
        else if (95 == variableId) {
            setAuthor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasBanner(boolean HasBanner) {
        this.mHasBanner = HasBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setShowContent(boolean ShowContent) {
        this.mShowContent = ShowContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    /**
     * Not an override, so it can be reached from the base type only through setVariable.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setTopic(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setAuthor(@Nullable java.lang.String Author) {
        this.mAuthor = Author;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setter that runs after this sets its bit
            // again and gets a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasBanner = mHasBanner;
        boolean showContent = mShowContent;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX topic = mTopic;
        java.lang.String descbe = null;
        boolean showContentEmptyViewTopicSpreadType2HasBanner = false;
        int tvDescMboundView0VISIBLETVDESCMBOUNDVIEW0GONE = 0;
        int ivGameTopicBannerCoverGoneIvGameTopicBannerCoverVisible = 0;
        int TopicSpreadType2 = 0;
        long dirtyFlagsLong0 = dirtyFlags;
        dirtyFlagsLong0 = dirtyFlags & 0x43L;
        if (dirtyFlagsLong0 != 0) {
            if (hasBanner) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        dirtyFlagsLong0 = dirtyFlags & 0x50L;
        if (dirtyFlagsLong0 != 0) {

            // A null topic leaves spreadType at 0 and descbe at null, so the player is hidden, the
            // cover is shown and the description is cleared.
            if (topic != null) {
                // read topic.spreadType
                TopicSpreadType2 = topic.spreadType;
                // read topic.descbe
                descbe = topic.descbe;
            }

            // Example: spreadType 2 makes the player VISIBLE and the cover GONE; spreadType 1 or 0
            // makes the player GONE and the cover VISIBLE.
            boolean topicSpreadTypeIs2 = (TopicSpreadType2) == (2);
            if (topicSpreadTypeIs2) {
                    dirtyFlags |= 0x400L | 0x1000L;
            }
            else {
                    dirtyFlags |= 0x200L | 0x800L;
            }
            // spread type 2 shows the player, any other type the banner cover
            tvDescMboundView0VISIBLETVDESCMBOUNDVIEW0GONE = topicSpreadTypeIs2 ? View.VISIBLE : View.GONE;
            ivGameTopicBannerCoverGoneIvGameTopicBannerCoverVisible = topicSpreadTypeIs2 ? View.GONE : View.VISIBLE;
        }

        dirtyFlagsLong0 = dirtyFlags & 0x43L;
        // Example: hasBanner true and showContent true shows the empty view; hasBanner true and
        // showContent false, or hasBanner false, leaves the default false and hides it.
        if (dirtyFlagsLong0 != 0 && hasBanner) {
            showContentEmptyViewTopicSpreadType2HasBanner = showContent;
        }

        // Bit 0x2 (showContent) or 0x40 (invalidate) applies the flag to the three content views.
        if ((dirtyFlags & 0x42L) != 0) {
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.divider, showContent);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.bodyRecyclerView, showContent);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.messageText, showContent);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.videoPlayer.setVisibility(tvDescMboundView0VISIBLETVDESCMBOUNDVIEW0GONE);
            // The player's new visibility is also reported to VdsAgent; the cover's change is
            // applied without that call.
            VdsAgent.onSetViewVisibility(this.videoPlayer, tvDescMboundView0VISIBLETVDESCMBOUNDVIEW0GONE);
            this.coverImage.setVisibility(ivGameTopicBannerCoverGoneIvGameTopicBannerCoverVisible);
            // A null descbe is passed straight to the adapter as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, descbe);
        }
        // Runs when hasBanner, showContent or invalidate is dirty, because the result depends on
        // both flags.
        if ((dirtyFlags & 0x43L) != 0) {
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.emptyView, showContentEmptyViewTopicSpreadType2HasBanner);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // No setter sets 0x40, so fake bold is applied only on a full invalidate, including
            // the one in the constructor.
            tsch.stech.qtech.for_.visual.BindingAdapters.applyFakeBold(this.tvDesc, java.lang.Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
