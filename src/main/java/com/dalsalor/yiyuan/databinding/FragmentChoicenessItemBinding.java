/*
 * Declares the single field of fragment_choiceness_item, which is the binding of the included rank
 * layout, plus the static entry points that create a binding for that layout. Overloads without a
 * component forward, with DataBindingUtil's default component, to deprecated twins. Those twins
 * call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_choiceness_item.
 */
public abstract class FragmentChoicenessItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutClassifyRankGameBinding includeChoicenessLayout;

  /**
   * The included section is held as its own binding, so callers reach its views through
   * includeChoicenessLayout rather than through fields here.
   */
  protected FragmentChoicenessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutClassifyRankGameBinding includeChoicenessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeChoicenessLayout = includeChoicenessLayout;
  }

  @NonNull
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoicenessItemBinding>inflateInternal(inflater, R.layout.fragment_choiceness_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false returns the inflated root unattached; the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentChoicenessItemBinding>inflateInternal(inflater, R.layout.fragment_choiceness_item, null, false, component);
  }

  public static FragmentChoicenessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoicenessItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_choiceness_item, the layout id
    // given here.
    return (FragmentChoicenessItemBinding) bind(component, view, R.layout.fragment_choiceness_item);
  }
}
