/*
 * Abstract base for the item_import_game_welfare_content binding. It holds the content, name and
 * welfare TextViews that the subclass constructor passes in from its mapped views. The static
 * inflate and bind overloads create or attach the binding for this layout, and the short forms use
 * DataBindingUtil's default component.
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

import com.norteria.yiyuan.R;

/**
 * Base binding for item_import_game_welfare_content.
 */
public abstract class ItemImportGameWelfareContentBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the subclass's bindings array; the base only stores this
   * view and the next two.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView welfareText;

  protected ItemImportGameWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView nameText, TextView welfareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.nameText = nameText;
    this.welfareText = welfareText;
  }

  @NonNull
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the new root is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImportGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_import_game_welfare_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false: the row is created detached.
    return ViewDataBinding.<ItemImportGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_import_game_welfare_content, null, false, component);
  }

  public static ItemImportGameWelfareContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportGameWelfareContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_import_game_welfare_content.
    return (ItemImportGameWelfareContentBinding) bind(component, view, R.layout.item_import_game_welfare_content);
  }
}
