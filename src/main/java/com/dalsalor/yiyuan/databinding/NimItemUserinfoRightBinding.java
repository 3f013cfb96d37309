/*
 * Holds references to the views of a chat user-info row together with the values bound into them:
 * one MessageUserBean, six bindable booleans and three untyped Object slots. The bindable setters
 * are abstract. The subclass stores each value, marks it dirty and schedules a rebind, and its
 * executeBindings then pushes the stored values into these views. The getters only read back the
 * last stored field, which may not be on screen yet if no rebind has run. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with this row's layout resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;
import com.norteria.yiyuan.R;

/**
 * The bindable fields are public, but only the setters mark them dirty. Assigning a field directly
 * changes nothing on screen until some other change or invalidateAll forces a full rebind.
 */
public abstract class NimItemUserinfoRightBinding extends ViewDataBinding {

    /**
     * Source of the avatar, nickname, role label, official image and frame image. When null, the
     * subclass binds null text and images and false visibility flags for all of them.
     */
    @Bindable
    public MessageUserBean mMessageUser;

    @Bindable
    public boolean mReplyTextVisible;

    @Bindable
    public boolean mOptionalFrameVisible;

    @Bindable
    public boolean mExtraFlag;

    /**
     * Besides the flag icon, the subclass also uses this to decide on extraLayout, which shows
     * only when mExtraLayoutVisible is true and this is false.
     */
    @Bindable
    public boolean mFlagIconVisible;

    @Bindable
    public boolean mStateTextVisible;

    @Bindable
    public boolean mExtraLayoutVisible;

    @NonNull
    public final ImageView officialIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentManager;

    @NonNull
    public final FrameLayout contentRight;

    @NonNull
    public final ConstraintLayout headContainer;

    @NonNull
    public final FrameLayout optionalFrame;

    @NonNull
    public final FrameLayout replyEmojiFrame;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout contentRightLayout;

    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final LinearLayout medalRoot;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final OrderDirectionLayout olLabelTag;

    @NonNull
    public final FrameLayout rightContainerHorn;

    @NonNull
    public final OrderDirectionLayout rvMedalList;

    @NonNull
    public final Space space;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final View replySpace;

    /**
     * Takes the views already located and cast by the subclass, in the same order as the fields.
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0.
     */
    public NimItemUserinfoRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView officialIcon, ConstraintLayout rootLayout, FrameLayout contentManager, FrameLayout contentRight, ConstraintLayout headContainer, FrameLayout optionalFrame, FrameLayout replyEmojiFrame, ImageView flagIcon, RoundImageView avatar, LinearLayout contentLayout, LinearLayout contentRightLayout, LinearLayout labelLayout, LinearLayout medalRoot, LinearLayout extraLayout, TextView nickNameText, OrderDirectionLayout olLabelTag, FrameLayout rightContainerHorn, OrderDirectionLayout rvMedalList, Space space, Space spaceRight, TextView replyText, TextView roleText, TextView stateText, View replySpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.officialIcon = officialIcon;
        this.rootLayout = rootLayout;
        this.contentManager = contentManager;
        this.contentRight = contentRight;
        this.headContainer = headContainer;
        this.optionalFrame = optionalFrame;
        this.replyEmojiFrame = replyEmojiFrame;
        this.flagIcon = flagIcon;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.contentRightLayout = contentRightLayout;
        this.labelLayout = labelLayout;
        this.medalRoot = medalRoot;
        this.extraLayout = extraLayout;
        this.nickNameText = nickNameText;
        this.olLabelTag = olLabelTag;
        this.rightContainerHorn = rightContainerHorn;
        this.rvMedalList = rvMedalList;
        this.space = space;
        this.spaceRight = spaceRight;
        this.replyText = replyText;
        this.roleText = roleText;
        this.stateText = stateText;
        this.replySpace = replySpace;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     * A null bean is allowed and is bound as null text and false flags.
     */
    public abstract void setMessageUser(@Nullable MessageUserBean messageUser);

    public abstract void setReplyTextVisible(boolean replyTextVisible);

    public abstract void setOptionalFrameVisible(boolean optionalFrameVisible);

    public abstract void setExtraFlag(boolean extraFlag);

    public abstract void setFlagIconVisible(boolean flagIconVisible);

    public abstract void setStateTextVisible(boolean stateTextVisible);

    public abstract void setExtraLayoutVisible(boolean extraLayoutVisible);

    /**
     * Variables the message holder sets on both sides; this layout keeps them without binding
     * them to a view.
     */
    protected Object mHighlighted;

    protected Object mBubbleEnabled;

    protected Object mIsManagerRole;

    /**
     * Stores the value only. Unlike the bindable setters, it marks nothing dirty and triggers no
     * rebind.
     */
    public void setHighlighted(@Nullable Object highlighted) {
        this.mHighlighted = highlighted;
    }

    @Nullable
    public Object getHighlighted() {
        return mHighlighted;
    }

    public void setBubbleEnabled(@Nullable Object bubbleEnabled) {
        this.mBubbleEnabled = bubbleEnabled;
    }

    @Nullable
    public Object getBubbleEnabled() {
        return mBubbleEnabled;
    }

    public void setIsManagerRole(@Nullable Object isManagerRole) {
        this.mIsManagerRole = isManagerRole;
    }

    @Nullable
    public Object getIsManagerRole() {
        return mIsManagerRole;
    }

    /**
     * Passes DataBindingUtil's default component on to the four-argument overload. attachToRoot
     * follows LayoutInflater and adds the view to root only when true.
     */
    @NonNull
    public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the user-info row layout and returns its binding cast to this type.
     * root may be null, in which case there is nothing to attach to.
     */
    @NonNull
    @Deprecated
    public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NimItemUserinfoRightBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_right, root, attachToRoot, component);
    }

  /**
   * Returns the last stored bean, which is on screen only after the pending rebind has run.
   */
  @Nullable
  public MessageUserBean getMessageUser() {
    return mMessageUser;
  }

  public boolean getReplyTextVisible() {
    return mReplyTextVisible;
  }

  public boolean getOptionalFrameVisible() {
    return mOptionalFrameVisible;
  }

  public boolean getExtraFlag() {
    return mExtraFlag;
  }

  public boolean getFlagIconVisible() {
    return mFlagIconVisible;
  }

  public boolean getStateTextVisible() {
    return mStateTextVisible;
  }

  public boolean getExtraLayoutVisible() {
    return mExtraLayoutVisible;
  }
}
