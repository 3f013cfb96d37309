/*
 * Declares the single title view and a GameInfoTagBean variable for layout_game_info_normal_tag,
 * along with its static inflate and bind factories. The inflate overloads reach inflateInternal
 * with the layout id, and the bind overloads reach ViewDataBinding.bind; each result is cast to
 * this type. setTagBean is abstract, so the concrete class can store the bean and schedule the
 * pass that writes its name into tvTitle. getTagBean returns the stored bean, or null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_normal_tag, a plain tag of the game.
 */
public abstract class LayoutGameInfoNormalTagBinding extends ViewDataBinding {
  /**
   * The only view exposed, set once by the constructor.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setTagBean is called; while null, the subclass shows an empty title.
   */
  @Nullable
  protected GameInfoTagBean mTagBean;

  /**
   * The count argument is the number of observed fields, and the subclass passes 0.
   */
  protected LayoutGameInfoNormalTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setTagBean(@Nullable GameInfoTagBean tagBean);

  @Nullable
  public GameInfoTagBean getTagBean() {
    return mTagBean;
  }

  @NonNull
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoNormalTagBinding>inflateInternal(inflater, R.layout.layout_game_info_normal_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller attaches the returned view.
    return ViewDataBinding.<LayoutGameInfoNormalTagBinding>inflateInternal(inflater, R.layout.layout_game_info_normal_tag, null, false, component);
  }

  public static LayoutGameInfoNormalTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoNormalTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout_game_info_normal_tag.
    return (LayoutGameInfoNormalTagBinding) bind(component, view, R.layout.layout_game_info_normal_tag);
  }
}
