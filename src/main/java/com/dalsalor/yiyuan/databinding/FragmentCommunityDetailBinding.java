/*
 * Declares typed fields for the views of the fragment_community_detail layout and two inflate
 * entry points that hand the work to the data binding library. Each field is final and set once by
 * the constructor, which a subclass calls with views it has already found. The included functional
 * module is held as a child binding, not a View. Being abstract, the class is built through
 * inflateInternal rather than directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

public abstract class FragmentCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final FrameLayout functionalModuleContainer;

  /**
   * A child binding for an included layout; reach its views through it, and find its root inside
   * functionalModuleContainer.
   */
  @NonNull
  public final LayoutCommunityFunctionalModuleBinding functionalModule;

  @NonNull
  public final CustomAvatarView userIconView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView communityList;

  @NonNull
  public final UserTitleRecycleView personalTitleList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final FrameLayout vgEmpty;

  @NonNull
  public final LinearLayout vgTitleBar;

  @NonNull
  public final LinearLayout vgTitleBar2;

  /**
   * The views arrive in a fixed order and go unchanged into same-named fields; several parameters
   * share a type, so a swapped argument compiles but binds the wrong view.
   */
  public FragmentCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView backButton2, TextView btnFocus, ImageView shareButton,
      FrameLayout functionalModuleContainer, LayoutCommunityFunctionalModuleBinding functionalModule,
      CustomAvatarView userIconView, LoadingView loadingView, SwipeRefreshLayout refreshLayout,
      RecyclerView communityList, UserTitleRecycleView personalTitleList, TextView tvEmpty,
      TextView userNickName, FrameLayout vgEmpty, LinearLayout vgTitleBar,
      LinearLayout vgTitleBar2) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1, for
    // functionalModule.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButton2 = backButton2;
    this.btnFocus = btnFocus;
    this.shareButton = shareButton;
    this.functionalModuleContainer = functionalModuleContainer;
    this.functionalModule = functionalModule;
    this.userIconView = userIconView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.communityList = communityList;
    this.personalTitleList = personalTitleList;
    this.tvEmpty = tvEmpty;
    this.userNickName = userNickName;
    this.vgEmpty = vgEmpty;
    this.vgTitleBar = vgTitleBar;
    this.vgTitleBar2 = vgTitleBar2;
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_community_detail, attaches to root only when attachToRoot
    // is true, and returns the binding the library builds for that layout.
    return ViewDataBinding.<FragmentCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_community_detail, root, attachToRoot, component);
  }
}
