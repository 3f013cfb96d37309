/*
 * Declares the data-binding base for the member title card dialog. It holds eleven view
 * references, one bindable MemberTitleBean and static inflate helpers. A subclass supplies the
 * views through the constructor and implements setMemberTitle, while getMemberTitle reads the
 * shared mMemberTitle field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.norteria.yiyuan.R;

public abstract class DialogMemberTitleCardBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Bindable field shared with subclasses. It is null until a MemberTitleBean is set.
   */
  @Bindable
  public MemberTitleBean mMemberTitle;

  /**
   * The parameter order differs from the field declaration order, so the subclass constructor must
   * pass views in exactly this sequence.
   */
  public DialogMemberTitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RelativeLayout contentLayout, LinearLayout infoLayout,
      RecyclerView titleRecyclerView, RoundImageView avatarImage, RecyclerView badgeRecyclerView,
      Space spacer, TextView nameText, TextView levelText, TextView descText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.titleRecyclerView = titleRecyclerView;
    this.avatarImage = avatarImage;
    this.badgeRecyclerView = badgeRecyclerView;
    this.spacer = spacer;
    this.nameText = nameText;
    this.levelText = levelText;
    this.descText = descText;
    this.dividerView = dividerView;
  }

  @Deprecated
  @NonNull
  public static DialogMemberTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, casting the result of inflateInternal to this
    // type.
    return (DialogMemberTitleCardBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_member_title_card, null, false, component);
  }

  @NonNull
  public static DialogMemberTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the stored field as is, and null if no title has been set.
   */
  @Nullable
  public MemberTitleBean getMemberTitle() {
    return mMemberTitle;
  }

  /**
   * getMemberTitle only returns mMemberTitle, so it reflects this setter only if the subclass's
   * implementation writes that field.
   */
  public abstract void setMemberTitle(@Nullable MemberTitleBean memberTitle);
}
