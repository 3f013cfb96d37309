/*
 * Declares the eight view fields and the bound OpenServiceGameData for the item_open_service_game
 * layout. A subclass supplies the views through the constructor and implements setGameData. The
 * static inflate methods build the concrete binding for that layout resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import com.norteria.yiyuan.R;

public abstract class ItemOpenServiceGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final AlwaysMarqueeTextView gameNameText;

  @NonNull
  public final TextView gameTagText;

  @NonNull
  public final AlwaysMarqueeTextView serverTimeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView mixServerText;

  @NonNull
  public final View divider;

  /**
   * Holds the bound bean. This class never assigns it, so it stays null unless the subclass's
   * setter writes it.
   */
  @Bindable
  public OpenServiceGameData mGameData;

  /**
   * The arguments are copied one-to-one into fields of the same name, in this order. The two
   * AlwaysMarqueeTextView arguments and the three plain TextView arguments share a type, so
   * swapping them would compile but attach the wrong views.
   */
  public ItemOpenServiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RoundImageView gameIcon, AlwaysMarqueeTextView gameNameText,
      TextView gameTagText, AlwaysMarqueeTextView serverTimeText, TextView tagText,
      TextView mixServerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.gameIcon = gameIcon;
    this.gameNameText = gameNameText;
    this.gameTagText = gameTagText;
    this.serverTimeText = serverTimeText;
    this.tagText = tagText;
    this.mixServerText = mixServerText;
    this.divider = divider;
  }

  public abstract void setGameData(@Nullable OpenServiceGameData gameData);

  @NonNull
  public static ItemOpenServiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpenServiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_open_service_game. When attachToRoot is false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemOpenServiceGameBinding>inflateInternal(inflater, R.layout.item_open_service_game, root, attachToRoot, component);
  }
}
