/*
 * Exposes the single icon image view of a layout and inflates that layout through data binding.
 * The four-argument inflate passes the parent and the attach flag straight to inflateInternal. The
 * three-argument inflate only adds the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class QualityGameAlbelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  public QualityGameAlbelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static QualityGameAlbelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies the app-wide binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QualityGameAlbelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must not be null.
    return ViewDataBinding.<QualityGameAlbelLayoutBinding>inflateInternal(inflater, R.layout.quality_game_albel_layout, root, attachToRoot, component);
  }
}
