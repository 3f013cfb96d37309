/*
 * Finds six views of fragment_community_article (a container, a header, a pull-to-refresh wrapper
 * with its list, an EmptyView and a publish image) and keeps them with the root FrameLayout.
 * Outside this class, bind is the only way to get an instance, because the constructor is private.
 * bind checks the views in a fixed order and throws for the first id it cannot find. inflate
 * inflates without attaching and then adds the root to the parent itself when asked.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.dalsalor.common.view.EmptyView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_community_article layout that the code reads. */
public final class FragmentCommunityArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ImageView ivArticlePublish;

  /**
   * This constructor is private, so callers outside this class get instances only through bind's
   * checks, and no field can be null.
   */
  private FragmentCommunityArticleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull LinearLayout header, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull EmptyView empty, @NonNull ImageView ivArticlePublish) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.refresh = refresh;
    this.rv = rv;
    this.empty = empty;
    this.ivArticlePublish = ivArticlePublish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind, while the parent still sets layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityArticleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so on a break it names the missing view. For example,
    // if rv is absent, the message names rv even though container, header and refresh were found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_article_publish;
      ImageView ivArticlePublish = rootView.findViewById(id);
      if (ivArticlePublish == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view exception.
      return new FragmentCommunityArticleBinding((FrameLayout) rootView, container, header, refresh, rv, empty, ivArticlePublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
