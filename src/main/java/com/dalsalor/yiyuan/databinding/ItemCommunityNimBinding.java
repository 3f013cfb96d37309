/*
 * Declares the data-bound item layout item_community_nim, exposing its child views, three included
 * sub-bindings and eight bindable values that decide what the item shows. Callers fill the values
 * through the abstract setters, and the concrete subclass decides what each setter does beyond
 * storing the value. The getters only read the stored fields back. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout, and the result is cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemCommunityNimBinding extends ViewDataBinding {
  /**
   * Child binding for the included emoji reply layout. The implementation passes its own lifecycle
   * owner on to it and executes it together with this binding.
   */
  @NonNull
  public final LayoutBottomEmojiReplyBinding emojiReply;

  @NonNull
  public final LayoutCommunityContentBinding includeCommunityContent;

  @NonNull
  public final LayoutVoteContentNimBinding includeVoteContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View dividerView;

  /**
   * The bindable fields below hold the latest values given to the setters. A setter does not touch
   * the views itself.
   */
  @Bindable
  public boolean mEmojiReplyEnabled;

  @Bindable
  public String mTitleText;

  @Bindable
  public Boolean mVoteVisible;

  @Bindable
  public Boolean mCommunityContent;

  @Bindable
  public String mNameText;

  @Bindable
  public String mStatusText;

  @Bindable
  public Boolean mCommentsVisible;

  @Bindable
  public Boolean mIsLeft;

  /**
   * _localFieldCount sizes the base class's table of observed sub-objects. The constructor only
   * stores views and included bindings that have already been resolved.
   */
  public ItemCommunityNimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomEmojiReplyBinding emojiReply,
      LayoutCommunityContentBinding includeCommunityContent,
      LayoutVoteContentNimBinding includeVoteContent, LinearLayout contentLayout,
      TextView statusTextView, TextView nameTextView, TextView titleTextView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiReply = emojiReply;
    this.includeCommunityContent = includeCommunityContent;
    this.includeVoteContent = includeVoteContent;
    this.contentLayout = contentLayout;
    this.statusTextView = statusTextView;
    this.nameTextView = nameTextView;
    this.titleTextView = titleTextView;
    this.dividerView = dividerView;
  }

  public abstract void setEmojiReplyEnabled(boolean emojiReplyEnabled);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setVoteVisible(@Nullable Boolean voteVisible);

  public abstract void setNameText(@Nullable String nameText);

  public abstract void setStatusText(@Nullable String statusText);

  public abstract void setIsLeft(@Nullable Boolean isLeft);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @Nullable
  public Boolean getVoteVisible() {
    return mVoteVisible;
  }

  @Nullable
  public String getNameText() {
    return mNameText;
  }

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  @Nullable
  public Boolean getIsLeft() {
    return mIsLeft;
  }

  @NonNull
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object; the cast relies on that
    // binding being this class or a subclass of it.
    return (ItemCommunityNimBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_nim, root, attachToRoot, component);
  }
}
