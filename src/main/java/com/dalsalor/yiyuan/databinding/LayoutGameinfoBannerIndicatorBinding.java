/*
 * Declares the binding for one banner indicator dot: it exposes the dot view, holds the
 * GameInfoIndicatorBean the dot reflects and offers static inflate and bind entry points for the
 * indicator layout. The bean is set through the abstract setIndicator, which the concrete subclass
 * implements to store it and schedule a rebind, while getIndicator only reads the stored field
 * back. Overloads without a component argument supply DataBindingUtil's default component and
 * forward to the component-taking ones.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_gameinfo_banner_indicator, one dot of the banner indicator; it shows selected when its item is.
 */
public abstract class LayoutGameinfoBannerIndicatorBinding extends ViewDataBinding {
  /**
   * The view whose selected state follows the bean; set once from the constructor.
   */
  @NonNull
  public final View indicatorView;

  /**
   * Null until setIndicator runs; the subclass shows a null bean as an unselected dot.
   */
  @Nullable
  protected GameInfoIndicatorBean mIndicator;

  /**
   * indicatorView arrives already found by the subclass's mapping step.
   */
  protected LayoutGameinfoBannerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
  }

  /**
   * Callers go through this setter rather than the field so that a rebind is requested.
   */
  public abstract void setIndicator(@Nullable GameInfoIndicatorBean indicator);

  @Nullable
  public GameInfoIndicatorBean getIndicator() {
    // Returns the last bean passed to setIndicator, or null if none was.
    return mIndicator;
  }

  @NonNull
  public static LayoutGameinfoBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameinfoBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding, which comes back typed as this class.
    return ViewDataBinding.<LayoutGameinfoBannerIndicatorBinding>inflateInternal(inflater, R.layout.layout_gameinfo_banner_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameinfoBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameinfoBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is not attached and gets no container layout parameters.
    return ViewDataBinding.<LayoutGameinfoBannerIndicatorBinding>inflateInternal(inflater, R.layout.layout_gameinfo_banner_indicator, null, false, component);
  }

  public static LayoutGameinfoBannerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameinfoBannerIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the indicator layout.
    return (LayoutGameinfoBannerIndicatorBinding) bind(component, view, R.layout.layout_gameinfo_banner_indicator);
  }
}
