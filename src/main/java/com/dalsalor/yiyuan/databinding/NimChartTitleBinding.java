/*
 * Abstract base of the chat title bar's data binding. Its constructor receives one set of views
 * from the subclass, then finds a second set under the root by id. It also binds two included
 * layouts through their own view bindings, so those includes must be present when the binding is
 * built. The subclass setters store unread, expanded and the view model, which the getters here
 * read back. setShowOnline and setIsEmpty show or hide the online row and the user list right away
 * rather than in a binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for nim_chart_title.
 */
public abstract class NimChartTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backicon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final ImageView nimRoomMore;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView expandLayout;

  @NonNull
  public final TextView titleTitleTv;

  @NonNull
  public final CommonRedEnvelopeLayoutBinding commonRedEnvelopeLayout;

  @NonNull
  public final RedEnvelopeTopNotificationBinding redEnvelopeTopNotification;

  @NonNull
  public final TextView tvActiveMember;

  /**
   * Read back through getUnread and written by the subclass's setUnread.
   */
  @Nullable
  protected boolean unread;

  @Nullable
  protected boolean mExpanded;

  /**
   * Set by the subclass in setViewModel; setVm and getViewModel both go through it.
   */
  @Nullable
  protected ChartRoomViewModel mViewModel;

  // The stand-alone room's title bar views, looked up by id under the root.
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final NimChartTopRedEnvelopeBinding topRedEnvelopeLayout;

  @NonNull
  public final NimChartCommonRedEnvelopeBinding topCommonRedEnvelopeLayout;

  /** Whether the online users row shows (only while signed in to chat). */
  protected boolean mShowOnline;

  /** Whether the online users list came back empty. */
  protected boolean mIsEmpty;

  protected NimChartTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backicon, ConstraintLayout rootLayout, FrameLayout flNotice, ImageView backIcon, LinearLayout llActive, ImageView nimRoomMore, TextView activeText, RelativeLayout rlTitle, RecyclerView expandLayout, TextView titleTitleTv, CommonRedEnvelopeLayoutBinding commonRedEnvelopeLayout, RedEnvelopeTopNotificationBinding redEnvelopeTopNotification, TextView tvActiveMember) {
    // The parent constructor runs before any of the lookups below, and the root passed to it is
    // the same view they search.
    super(_bindingComponent, _root, _localFieldCount);
    this.backicon = backicon;
    this.rootLayout = rootLayout;
    this.flNotice = flNotice;
    this.backIcon = backIcon;
    this.llActive = llActive;
    this.nimRoomMore = nimRoomMore;
    this.activeText = activeText;
    this.rlTitle = rlTitle;
    this.expandLayout = expandLayout;
    this.titleTitleTv = titleTitleTv;
    this.commonRedEnvelopeLayout = commonRedEnvelopeLayout;
    this.redEnvelopeTopNotification = redEnvelopeTopNotification;
    this.tvActiveMember = tvActiveMember;
    // findViewById searches _root and all its descendants, so these views may sit anywhere under
    // the root.
    this.clTitle = _root.findViewById(R.id.cl_title);
    this.llBack = _root.findViewById(R.id.ll_back);
    this.tvChartName = _root.findViewById(R.id.tv_chart_name);
    this.ivMore = _root.findViewById(R.id.iv_more);
    this.tvClose = _root.findViewById(R.id.tv_close);
    this.tvActiveCount = _root.findViewById(R.id.tv_active_count);
    this.rvOnlineUser = _root.findViewById(R.id.rv_online_user);
    // NimChartTopRedEnvelopeBinding.bind looks up its twenty children under the found include. It
    // throws NullPointerException naming the first one missing, which aborts construction of this
    // binding.
    this.topRedEnvelopeLayout = NimChartTopRedEnvelopeBinding.bind(_root.findViewById(R.id.top_red_envelope_layout));
    this.topCommonRedEnvelopeLayout = NimChartCommonRedEnvelopeBinding.bind(_root.findViewById(R.id.top_common_red_envelope_layout));
  }

  public abstract void setUnread(@Nullable boolean unread);

  @Nullable
  public boolean getUnread() {
    return unread;
  }

  public abstract void setExpanded(@Nullable boolean expanded);

  @Nullable
  public boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  /** The chat room screen hands its view model over under this name. */
  public void setVm(@Nullable ChartRoomViewModel vm) {
    setViewModel(vm);
  }

  /**
   * Stores the flag and toggles llActive at once; GONE removes the row from the layout rather than
   * leaving a blank space.
   */
  public void setShowOnline(boolean showOnline) {
    mShowOnline = showOnline;
    llActive.setVisibility(showOnline ? View.VISIBLE : View.GONE);
  }

  /**
   * The reverse sense of setShowOnline: true hides the online user list and false shows it. For
   * example, an empty list result passes true, and rvOnlineUser becomes GONE.
   */
  public void setIsEmpty(boolean isEmpty) {
    mIsEmpty = isEmpty;
    rvOnlineUser.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }

  @Nullable
  public ChartRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NimChartTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimChartTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nim_chart_title and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<NimChartTitleBinding>inflateInternal(inflater, R.layout.nim_chart_title, root, attachToRoot, component);
  }

  @NonNull
  public static NimChartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimChartTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimChartTitleBinding>inflateInternal(inflater, R.layout.nim_chart_title, null, false, component);
  }

  public static NimChartTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimChartTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding by the layout id, so the view must come from nim_chart_title for the
    // cast to hold.
    return (NimChartTitleBinding) bind(component, view, R.layout.nim_chart_title);
  }
}
