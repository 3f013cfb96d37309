/*
 * Exposes the views of gameinfo_item as final fields and carries one data variable, a
 * GameInfoResult.DataBean, which getGameInfo reads back. Instances come either from the inflate
 * overloads, which build the layout tree, or from bind, which wraps a view already inflated from
 * that layout. The overloads that take a component let a caller pass a specific binding component,
 * and the shorter ones fill in DataBindingUtil's default. The gift and voucher part of the header
 * is its own GameinfoSublayoutBinding, held in sublayout. setGameInfo is abstract, while
 * getGameInfo only returns the stored field.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;
import com.norteria.yiyuan.R;

/**
 * Base binding for gameinfo_item, the game header of the details tab.
 */
public abstract class GameinfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A nested binding rather than a View; its inner views and its own data variables are reached
   * through this object.
   */
  @NonNull
  public final GameinfoSublayoutBinding sublayout;

  @NonNull
  public final GameItemScoreLayout scoreLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final HorizontalScrollRecyclerView tabRecycler;

  @NonNull
  public final RecyclerView previewRecycler;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final AlwaysMarqueeTextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AlwaysMarqueeTextView subtitleText;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View bottomDivider;

  /**
   * Starts as null (the Java default for fields) and stays null until something assigns it; it is
   * protected so subclasses can store the value.
   */
  @Nullable
  protected GameInfoResult.DataBean mGameInfo;

  /**
   * Protected, so only subclasses and code in this package can call it. Every final view field is
   * assigned exactly once below, in the same order as the parameters.
   */
  protected GameinfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout contentLayout, FrameLayout bannerContainer, GameinfoSublayoutBinding sublayout, GameItemScoreLayout scoreLayout, ImageView playIcon, ImageView platformIcon, ImageView downloadIcon, ImageView shareIcon, ImageView collectIcon, LinearLayout tagsLayout, LinearLayout actionLayout, LinearLayout priceLayout, HorizontalScrollRecyclerView tabRecycler, RecyclerView previewRecycler, TextView tagText, AlwaysMarqueeTextView titleText, TextView typeText, TextView countText, TextView updateText, TextView ratingText, AlwaysMarqueeTextView subtitleText, TextView playersText, TextView timeText, RelativeLayout overlayLayout, CardView cardView, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bannerContainer = bannerContainer;
    this.sublayout = sublayout;
    this.scoreLayout = scoreLayout;
    this.playIcon = playIcon;
    this.platformIcon = platformIcon;
    this.downloadIcon = downloadIcon;
    this.shareIcon = shareIcon;
    this.collectIcon = collectIcon;
    this.tagsLayout = tagsLayout;
    this.actionLayout = actionLayout;
    this.priceLayout = priceLayout;
    this.tabRecycler = tabRecycler;
    this.previewRecycler = previewRecycler;
    this.tagText = tagText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.countText = countText;
    this.updateText = updateText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.playersText = playersText;
    this.timeText = timeText;
    this.overlayLayout = overlayLayout;
    this.cardView = cardView;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Abstract, so the body comes from the subclass instance; the annotation allows null to be
   * passed.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  /**
   * Returns the stored reference itself, so changes to the returned DataBean are seen by
   * everything else holding that same object.
   */
  @Nullable
  public GameInfoResult.DataBean getGameInfo() {
    return mGameInfo;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to root
   * or only takes layout params from it.
   */
  @NonNull
  public static GameinfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness makes inflateInternal return GameinfoItemBinding for the
    // gameinfo_item layout id.
    return ViewDataBinding.<GameinfoItemBinding>inflateInternal(inflater, R.layout.gameinfo_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no parent layout params and is not attached; the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static GameinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the root view is created detached.
    return ViewDataBinding.<GameinfoItemBinding>inflateInternal(inflater, R.layout.gameinfo_item, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of creating one; the view must come from
   * gameinfo_item for the lookup to match.
   */
  public static GameinfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameinfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not a
    // GameinfoItemBinding.
    return (GameinfoItemBinding) bind(component, view, R.layout.gameinfo_item);
  }
}
