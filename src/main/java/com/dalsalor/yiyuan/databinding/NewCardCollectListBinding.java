/*
 * Declares the view fields and the CardGameListBean variable for the new_card_collect_list layout,
 * along with the static entry points that inflate that layout or wrap a view that is already
 * inflated. Each inflate and bind overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. That twin hands R.layout.new_card_collect_list to
 * ViewDataBinding. The subclass that ViewDataBinding builds fills the view fields through the
 * constructor and implements setData, while getData only reads the stored mData.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for new_card_collect_list.
 */
public abstract class NewCardCollectListBinding extends ViewDataBinding {
  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final View tagDivision;

  @NonNull
  public final TextView tvTag2;

  /**
   * Holds the card last passed to setData and stays null until then; the subclass treats null as a
   * card with no name, recommendation or status.
   */
  @Nullable
  protected CardGameListBean mData;

  /**
   * The seven views arrive already looked up from the inflated tree; _localFieldCount is the
   * number of observable fields the subclass tracks, which is zero in the shown implementation.
   */
  protected NewCardCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount, View cardBackground, ImageView coverImage, FrameLayout playerContainer, TextView recommendText, LinearLayout statusLayout, View tagDivision, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.coverImage = coverImage;
    this.playerContainer = playerContainer;
    this.recommendText = recommendText;
    this.statusLayout = statusLayout;
    this.tagDivision = tagDivision;
    this.tvTag2 = tvTag2;
  }

  public abstract void setData(@Nullable CardGameListBean data);

  @Nullable
  public CardGameListBean getData() {
    return mData;
  }

  @NonNull
  public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false still lets the inflater build layout parameters from
    // root's type, while true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding is returned rather than root, even when attachToRoot adds the inflated card to
    // root.
    return ViewDataBinding.<NewCardCollectListBinding>inflateInternal(inflater, R.layout.new_card_collect_list, root, attachToRoot, component);
  }

  @NonNull
  public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the card root gets no layout parameters from a container until a caller
    // adds it to one.
    return ViewDataBinding.<NewCardCollectListBinding>inflateInternal(inflater, R.layout.new_card_collect_list, null, false, component);
  }

  public static NewCardCollectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCardCollectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from new_card_collect_list, so that ViewDataBinding's
    // lookup by layout id yields this binding type.
    return (NewCardCollectListBinding) bind(component, view, R.layout.new_card_collect_list);
  }
}
