/*
 * Holds a root view and the text view with id tv_content found under it, built either from an
 * existing view or by inflating nim_text_item into a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

import java.util.Objects;

public final class NimTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView contentView;

  public NimTextItemBinding(@NonNull View rootView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent and the lookup then runs over the whole parent,
    // so the binding's root is the parent itself, not the inflated layout. A null parent fails
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.nim_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static NimTextItemBinding bind(@NonNull View rootView) {
    TextView contentView = (TextView) rootView.findViewById(R.id.tv_content);
    if (contentView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new NimTextItemBinding(rootView, contentView);
  }
}
