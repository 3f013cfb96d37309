/*
 * Declares the typed view handles for the chat room screen and creates the binding by inflating
 * its layout through the data binding library. Each final field holds a view or the binding of an
 * included layout, and the concrete subclass's constructor fills each one once. The view model
 * reaches the layout only through the abstract setViewModel, which schedules a rebind rather than
 * updating views at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.ConstraintContentContainer;
import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.effective.android.panel.view.panel.PanelView;
import com.norteria.yiyuan.R;

public abstract class ActNimChartRoomV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivNavigator;


  @NonNull
  public final IncludeNimLoginBinding includeNimLogin;

  @NonNull
  public final FrameLayout containerQuestion;

  @NonNull
  public final FrameLayout containerTop;

  @NonNull
  public final ImageView ivChartRoomBg;

  @NonNull
  public final LayoutGameRecommendMsgBinding gameRecommendMsg;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintContentContainer contentContainer;

  @NonNull
  public final EdgeTransparentLayout messageListEdge;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NimChartInputBarBinding inputBar;

  @NonNull
  public final PanelView panelChartEmoji;

  @NonNull
  public final Space spaceTitleBarStub;

  @Bindable
  public ChartRoomViewModel mViewModel;

  /**
   * The parameter order differs from the field order: ivNavigator comes last. _localFieldCount
   * tells the base class how many observable slots the subclass tracks, and the subclass passes 5.
   */
  public ActNimChartRoomV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeNimLoginBinding includeNimLogin, FrameLayout containerQuestion,
      FrameLayout containerTop, ImageView ivChartRoomBg,
      LayoutGameRecommendMsgBinding gameRecommendMsg, ConstraintLayout layoutRoot,
      ConstraintContentContainer contentContainer, EdgeTransparentLayout messageListEdge,
      RecyclerView messageListView, TextView titleText, NimChartInputBarBinding inputBar,
      PanelView panelChartEmoji, Space spaceTitleBarStub, android.widget.ImageView ivNavigator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNavigator = ivNavigator;
    this.includeNimLogin = includeNimLogin;
    this.containerQuestion = containerQuestion;
    this.containerTop = containerTop;
    this.ivChartRoomBg = ivChartRoomBg;
    this.gameRecommendMsg = gameRecommendMsg;
    this.layoutRoot = layoutRoot;
    this.contentContainer = contentContainer;
    this.messageListEdge = messageListEdge;
    this.messageListView = messageListView;
    this.titleText = titleText;
    this.inputBar = inputBar;
    this.panelChartEmoji = panelChartEmoji;
    this.spaceTitleBarStub = spaceTitleBarStub;
  }

  /**
   * Implementations store the model and mark the binding dirty, so views change on the next
   * executeBindings pass.
   */
  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @NonNull
  public static ActNimChartRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, so any component-specific binding adapters
    // come from there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActNimChartRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the returned root is detached and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActNimChartRoomV2Binding>inflateInternal(inflater, R.layout.act_nim_chart_room_v2, null, false, component);
  }
}
