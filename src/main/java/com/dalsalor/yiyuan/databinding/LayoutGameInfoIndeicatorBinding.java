/*
 * Pairs an untyped isSelected variable with the usual inflate and bind entry points for a layout
 * whose base class receives no views. The inflate overloads end in inflateInternal with
 * layout_game_info_indeicator, and the bind overloads end in ViewDataBinding.bind with the same
 * id. The setter is left abstract for the concrete class, and the getter returns whatever was last
 * stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_indeicator.
 */
public abstract class LayoutGameInfoIndeicatorBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored, and callers must cast what getIsSelected returns.
   */
  @Nullable
  protected Object mIsSelected;

  /**
   * Takes no view arguments, so the subclass keeps any views itself.
   */
  protected LayoutGameInfoIndeicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelected(@Nullable Object isSelected);

  @Nullable
  public Object getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoIndeicatorBinding>inflateInternal(inflater, R.layout.layout_game_info_indeicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned view has no parent, so the caller attaches it.
    return ViewDataBinding.<LayoutGameInfoIndeicatorBinding>inflateInternal(inflater, R.layout.layout_game_info_indeicator, null, false, component);
  }

  public static LayoutGameInfoIndeicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoIndeicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id, so view must be the root of this layout.
    return (LayoutGameInfoIndeicatorBinding) bind(component, view, R.layout.layout_game_info_indeicator);
  }
}
