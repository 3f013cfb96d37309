/*
 * Declares the data-binding type for item_recharge_game: the game icon and game name views plus a
 * nullable game variable. The static inflate and bind overloads each pass the default component
 * from DataBindingUtil, or an explicit one, to ViewDataBinding, which inflates or binds
 * R.layout.item_recharge_game and returns the subclass registered for it. Setting the variable
 * goes through the abstract setGame; getGame reads back the stored bean.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.game.GameRechargeBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_recharge_game, a game where platform coins can be spent.
 */
public abstract class ItemRechargeGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  /**
   * Written by the subclass's setGame and read by getGame; it stays null until a game is set.
   */
  @Nullable
  protected GameRechargeBean mGame;

  protected ItemRechargeGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameIcon, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  /**
   * Implementations store the bean and schedule a rebind, so the views change only on the next
   * binding pass.
   */
  public abstract void setGame(@Nullable GameRechargeBean game);

  @Nullable
  public GameRechargeBean getGame() {
    return mGame;
  }

  @NonNull
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so the caller need not supply one; root and attachToRoot behave
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding, so the result is the binding created for this
    // layout id and not a plain view.
    return ViewDataBinding.<ItemRechargeGameBinding>inflateInternal(inflater, R.layout.item_recharge_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attach false, so the view comes back unattached and without layout
    // params from a parent.
    return ViewDataBinding.<ItemRechargeGameBinding>inflateInternal(inflater, R.layout.item_recharge_game, null, false, component);
  }

  public static ItemRechargeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind builds a binding for this layout id over an already inflated
    // view; the cast relies on that layout id mapping to this type.
    return (ItemRechargeGameBinding) bind(component, view, R.layout.item_recharge_game);
  }
}
