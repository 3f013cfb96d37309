/*
 * View binding for item_article_banner that finds a ViewPager, a FrameLayout and a RecyclerView
 * under a FrameLayout root and exposes them as final fields. Both inflate overloads inflate
 * without attaching and then call bind, so every instance comes through bind's id lookups. If any
 * of the three views is absent, bind throws rather than returning a partial binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.norteria.yiyuan.R;

/** Holds the views of the item_article_banner layout that the code reads. */
public final class ItemArticleBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager vpBanner;

  @NonNull
  public final FrameLayout flI;

  @NonNull
  public final RecyclerView rvI;

  private ItemArticleBannerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager vpBanner, @NonNull FrameLayout flI, @NonNull RecyclerView rvI) {
    this.rootView = rootView;
    this.vpBanner = vpBanner;
    this.flI = flI;
    this.rvI = rvI;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; the explicit addView is
    // what attaches the view, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed;
    // the lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.vp_banner;
      ViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.fl_i;
      FrameLayout flI = rootView.findViewById(id);
      if (flI == null) {
        break missingId;
      }

      id = R.id.rv_i;
      RecyclerView rvI = rootView.findViewById(id);
      if (rvI == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ItemArticleBannerBinding((FrameLayout) rootView, vpBanner, flI, rvI);
    }
    // The numeric id is turned into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
