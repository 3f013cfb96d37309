/*
 * Declares the data-binding base for fragment_personal_files. It holds fourteen view references
 * (count, empty and tips texts, the group, medal and play lists, their containers and "more"
 * views) and one PersonalFilesResult variable. The variable lives in mFilesResult and is set only
 * through the abstract setFilesResult, so callers need not know the concrete subclass. All inflate
 * and bind overloads hand the layout id to ViewDataBinding, which returns the binding made for it;
 * the short overloads supply DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_personal_files.
 */
public abstract class FragmentPersonalFilesBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as plain View, like joinGroupMore, medalsMore and playGamesMore, so callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View gameShow;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final LinearLayout joinGroupChatVos;

  @NonNull
  public final LinearLayout joinGroupLayout;

  @NonNull
  public final View joinGroupMore;

  @NonNull
  public final RecyclerView medalRecycler;

  @NonNull
  public final View medalsMore;

  @NonNull
  public final View playGamesMore;

  @NonNull
  public final LinearLayout playGamesVos;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final RecyclerView playRecycler;

  @NonNull
  public final TextView tipsText;

  /**
   * Backing field for filesResult: stays null until setFilesResult runs, and getFilesResult
   * returns it unchanged.
   */
  @Nullable
  protected PersonalFilesResult mFilesResult;

  /**
   * The views arrive in the same order as the fields above and are stored as given;
   * _localFieldCount tells the base how many observable objects to track.
   */
  protected FragmentPersonalFilesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView emptyText, View gameShow, RecyclerView groupRecycler, LinearLayout joinGroupChatVos, LinearLayout joinGroupLayout, View joinGroupMore, RecyclerView medalRecycler, View medalsMore, View playGamesMore, LinearLayout playGamesVos, LinearLayout playLayout, RecyclerView playRecycler, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.emptyText = emptyText;
    this.gameShow = gameShow;
    this.groupRecycler = groupRecycler;
    this.joinGroupChatVos = joinGroupChatVos;
    this.joinGroupLayout = joinGroupLayout;
    this.joinGroupMore = joinGroupMore;
    this.medalRecycler = medalRecycler;
    this.medalsMore = medalsMore;
    this.playGamesMore = playGamesMore;
    this.playGamesVos = playGamesVos;
    this.playLayout = playLayout;
    this.playRecycler = playRecycler;
    this.tipsText = tipsText;
  }

  /**
   * Abstract so the subclass decides how a new result reaches the views, for example by marking
   * itself dirty and requesting a rebind.
   */
  public abstract void setFilesResult(@Nullable PersonalFilesResult filesResult);

  @Nullable
  public PersonalFilesResult getFilesResult() {
    return mFilesResult;
  }

  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so adapters registered on it apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_personal_files into root, honouring attachToRoot itself,
    // and returns the binding made for that layout.
    return ViewDataBinding.<FragmentPersonalFilesBinding>inflateInternal(inflater, R.layout.fragment_personal_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentPersonalFilesBinding>inflateInternal(inflater, R.layout.fragment_personal_files, null, false, component);
  }

  public static FragmentPersonalFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout; the cast narrows the result
    // to this base type.
    return (FragmentPersonalFilesBinding) bind(component, view, R.layout.fragment_personal_files);
  }
}
