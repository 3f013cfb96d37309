/*
 * Declares the abstract data-binding class for one reply row in a message list. It holds final
 * references to the row's views, the three bindable variables (click handler, reply data, self
 * flag) and static inflate methods that build the row from item_message_replay.
 * ItemMessageReplayBindingImpl supplies the views through the constructor and implements the three
 * abstract setters, each of which records a dirty bit and requests a rebind. The adapter-facing
 * getters and setMenuVisible only read or store fields and do not trigger a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

import ext.shared.core.feature.message.reply.listener.ReplayClickHandler;

/**
 * Views are public final so the adapter can reach them directly, and each reference is set once in
 * the constructor.
 */
public abstract class ItemMessageReplayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvAgreeNum;


    @NonNull
    public final View splitLine;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmptyView emptyView;

    // 同意
    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final CustomAvatarView avatarView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView replyIconView;

    @NonNull
    public final ImageView vIconView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final UserTitleRecycleView userTitleView;

    // 点赞数
    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView replyButton;

    @NonNull
    public final TextView topTag;

    @NonNull
    public final TextView replyCountText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView timeText;

    /**
     * The click callbacks read this at click time, so replacing the handler changes who receives
     * clicks without redrawing the row.
     */
    @Bindable
    public ReplayClickHandler mClickHandler;

    /**
     * Source of all text, images and most visibility flags in the row. When it is null, every
     * string is bound as null and every flag as false.
     */
    @Bindable
    public MessageReplayBean.Data mReplayData;

    /**
     * moreLayout is shown only when this is true and the reply data also marks the reply as the
     * user's own.
     */
    @Bindable
    public boolean mSelf;

    /**
     * Argument order must match the casts in ItemMessageReplayBindingImpl, which passes each view
     * from its bindings slot. Swapping two views of the same type still compiles but wires the
     * wrong view to a field.
     */
    public ItemMessageReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout contentLayout,
                                    EmptyView emptyView,
                                    ImageView ivAgree,
                                    CustomAvatarView avatarView,
                                    RecyclerView recyclerView,
                                    ImageView replyIconView,
                                    ImageView vIconView,
                                    LinearLayout actionLayout,
                                    LinearLayout moreLayout,
                                    ConstraintLayout headLayout,
                                    UserTitleRecycleView userTitleView,
                                    TextView likeCountText,
                                    TextView replyButton,
                                    TextView topTag,
                                    TextView replyCountText,
                                    TextView nicknameText,
                                    TextView timeText,
                                    View topDivider,
                                    View splitLine, android.widget.TextView tvContent, android.widget.TextView tvAgreeNum) {
        // The subclass passes 0 for _localFieldCount, so onFieldChange has no observable fields to
        // handle.
        super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvAgreeNum = tvAgreeNum;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.ivAgree = ivAgree;
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.replyIconView = replyIconView;
        this.vIconView = vIconView;
        this.actionLayout = actionLayout;
        this.moreLayout = moreLayout;
        this.headLayout = headLayout;
        this.userTitleView = userTitleView;
        this.likeCountText = likeCountText;
        this.replyButton = replyButton;
        this.topTag = topTag;
        this.replyCountText = replyCountText;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.splitLine = splitLine;
    }

    /**
     * Each implementation stores the value, ORs in its own dirty bit, notifies the property and
     * requests a rebind.
     */
    public abstract void setClickHandler(@Nullable ReplayClickHandler handler);

    /**
     * Null is accepted: the next bind clears the texts and passes false to each visibility helper
     * driven by the data.
     */
    public abstract void setReplayData(@Nullable MessageReplayBean.Data data);

    public abstract void setSelf(boolean self);

    /** Whether the row's long-press menu is open; only kept here for the adapter to read back. */
    @Bindable
    public boolean mMenuVisible;

    /**
     * executeBindings never reads this value, so it has no effect on the views.
     */
    public boolean getMenuVisible() {
        return mMenuVisible;
    }

    /**
     * Only stores the flag. Unlike the abstract setters, it neither notifies listeners nor
     * requests a rebind.
     */
    public void setMenuVisible(boolean menuVisible) {
        this.mMenuVisible = menuVisible;
    }

    /** The adapter's name for the click handler variable. */
    @Nullable
    public ReplayClickHandler getClickListener() {
        return mClickHandler;
    }

    /**
     * Delegates to setClickHandler, so the dirty bit and property notification still happen when
     * callers use this name.
     */
    public void setClickListener(@Nullable ReplayClickHandler listener) {
        setClickHandler(listener);
    }

    /**
     * Returns the last data set, possibly null, without triggering a bind.
     */
    @Nullable
    public MessageReplayBean.Data getReplayData() {
        return mReplayData;
    }


    @NonNull
    public static ItemMessageReplayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageReplayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_message_replay and returns the binding created for it. The
        // cast holds only while that layout's binding class is this one.
        return (ItemMessageReplayBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_message_replay, root, attachToRoot, bindingComponent);
    }
}
