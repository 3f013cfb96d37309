/*
 * Declares the view holder for a bottom game-tag cell: a root ConstraintLayout, an icon image and
 * a bindable GameTagBean. Callers inflate it with the static methods, which pass
 * R.layout.layout_discover_bottom_game to inflateInternal. They then call setGameTag, which the
 * subclass implements to show the tag's icon and name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverBottomGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the bean last given to setGameTag, or null; getGameTag returns it.
   */
  @Bindable
  public GameTagBean mGameTag;

  /**
   * Both views come from the subclass's array slots 0 and 1.
   */
  public LayoutDiscoverBottomGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
  }

  public abstract void setGameTag(@Nullable GameTagBean gameTag);

  @NonNull
  public static LayoutDiscoverBottomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the four-argument one with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBottomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscoverBottomGameBinding>inflateInternal(inflater, R.layout.layout_discover_bottom_game, root, attachToRoot, component);
  }

  @Nullable
  public GameTagBean getGameTag() {
    return mGameTag;
  }
}
