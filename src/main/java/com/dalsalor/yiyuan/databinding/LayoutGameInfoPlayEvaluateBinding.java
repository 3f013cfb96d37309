/*
 * Declares the typed view fields of the play-evaluate layout and the static factories that inflate
 * or bind it through the data binding library. The overloads without a component pass
 * DataBindingUtil's default one. bind casts the library's result to this type. No variables are
 * declared, so the binding carries only the two view references.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_play_evaluate.
 */
public abstract class LayoutGameInfoPlayEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentRoot;

  @NonNull
  public final RecyclerView commentRecycler;

  /**
   * The views arrive already looked up by the subclass constructor; this class only holds them as
   * final public fields.
   */
  protected LayoutGameInfoPlayEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout commentRoot, RecyclerView commentRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRoot = commentRoot;
    this.commentRecycler = commentRecycler;
  }

  @NonNull
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is added to root only when attachToRoot is true. root may be null, and then no
    // parent supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoPlayEvaluateBinding>inflateInternal(inflater, R.layout.layout_game_info_play_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<LayoutGameInfoPlayEvaluateBinding>inflateInternal(inflater, R.layout.layout_game_info_play_evaluate, null, false, component);
  }

  public static LayoutGameInfoPlayEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoPlayEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_game_info_play_evaluate, so that the library
    // builds the binding for that layout id.
    return (LayoutGameInfoPlayEvaluateBinding) bind(component, view, R.layout.layout_game_info_play_evaluate);
  }
}
