/*
 * Binds the player's prepare layout: a frame holding a thumbnail image, a cover view, a loading
 * bar and a start-play button. inflate creates the frame unattached, optionally adds it to the
 * parent, then hands it to bind, which resolves the four children in order and casts the root to
 * FrameLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for yiyuan_layout_prepare_view.
 */
public final class YiyuanLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final View cover;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView startPlay;

  /**
   * Private, so instances come only from bind after all four lookups succeed, and each final field
   * then stays non-null for the binding's life.
   */
  private YiyuanLayoutPrepareViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumb, @NonNull View cover, @NonNull ProgressBar loading, @NonNull ImageView startPlay) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.cover = cover;
    this.loading = loading;
    this.startPlay = startPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YiyuanLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiyuanLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yiyuan_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YiyuanLayoutPrepareViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run thumb, cover, loading, start_play; the first null breaks out with id still
    // pointing at that view, so the thrown message names the first missing one even when several
    // are absent.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = rootView.findViewById(id);
      if (startPlay == null) {
        break missingId;
      }

      return new YiyuanLayoutPrepareViewBinding((FrameLayout) rootView, thumb, cover, loading, startPlay);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
