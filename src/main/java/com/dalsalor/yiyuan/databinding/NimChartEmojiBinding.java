/*
 * Wraps an already-inflated emoji panel view, exposing its tab icons, pager, delete and send
 * areas, and one bindable chat room view model. Callers obtain an instance through bind(view),
 * which maps the view to this binding using R.layout.nim_chart_emoji. The view model is assigned
 * through an abstract setter that a concrete subclass supplies, and read back from mViewModel.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

public abstract class NimChartEmojiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView collectionTab;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView firstTabIcon;

  @NonNull
  public final ImageView secondTabIcon;

  @NonNull
  public final ImageView thirdTabIcon;

  @NonNull
  public final ImageView fourthTabIcon;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout emojiContainer;

  @NonNull
  public final RelativeLayout deleteButtonLayout;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout pageIndicator;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final View sendDivider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ViewPager emojiPager;

  /**
   * Bindable view model; null until setViewModel is called, and getViewModel returns only what is
   * stored here.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  public NimChartEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView firstTabIcon, ImageView secondTabIcon, ImageView thirdTabIcon,
      ImageView fourthTabIcon, LinearLayout tabLayout, LinearLayout emojiContainer,
      RelativeLayout deleteButtonLayout, ConstraintLayout bottomBar, LinearLayout pageIndicator,
      LinearLayout sendLayout, View sendDivider, View shadowView, ViewPager emojiPager, android.widget.ImageView collectionTab) {
    // collectionTab is the last constructor parameter but is assigned first, so callers must pass
    // arguments in the parameter order, not in the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionTab = collectionTab;
    this.backgroundView = backgroundView;
    this.firstTabIcon = firstTabIcon;
    this.secondTabIcon = secondTabIcon;
    this.thirdTabIcon = thirdTabIcon;
    this.fourthTabIcon = fourthTabIcon;
    this.tabLayout = tabLayout;
    this.emojiContainer = emojiContainer;
    this.deleteButtonLayout = deleteButtonLayout;
    this.bottomBar = bottomBar;
    this.pageIndicator = pageIndicator;
    this.sendLayout = sendLayout;
    this.sendDivider = sendDivider;
    this.shadowView = shadowView;
    this.emojiPager = emojiPager;
  }

  /**
   * Abstract, so how the model reaches mViewModel and any views is decided by the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @Nullable
  public ChartRoomViewModel getViewModel() {
    return mViewModel;
  }

  public static NimChartEmojiBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which may be null when none is registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimChartEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a nim_chart_emoji layout, because the layout id is what selects
    // the binding class; the cast then assumes that class is this one.
    return (NimChartEmojiBinding) ViewDataBinding.bind(component, view, R.layout.nim_chart_emoji);
  }
}
