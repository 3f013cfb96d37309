package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the list footer message_load_more: the container, the loading dots and the
 * "no more" text.
 */
public final class MessageLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final TextView endLayout;

  public MessageLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingContainer,
      @NonNull LinearLayout dotsLayout, @NonNull TextView endLayout) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.dotsLayout = dotsLayout;
    this.endLayout = endLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLoadMoreBinding bind(@NonNull View rootView) {
    FrameLayout loadingContainer = rootView.findViewById(R.id.loading_container);
    LinearLayout dotsLayout = rootView.findViewById(R.id.dots_layout);
    TextView endLayout = rootView.findViewById(R.id.end_layout);
    return new MessageLoadMoreBinding((FrameLayout) rootView, loadingContainer, dotsLayout, endLayout);
  }
}
