/*
 * Wraps fragment_game_info_banner, a LinearLayout holding a ViewPager and a RecyclerView
 * indicator. Each inflate call hands the new view to bind, which looks up the indicator first and
 * then the pager. The public constructor lets callers build an instance from views they already
 * hold, which skips those lookups and their null checks.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.norteria.yiyuan.R;

/**
 * View binding for fragment_game_info_banner. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class FragmentGameInfoBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final ViewPager viewPager;

  public FragmentGameInfoBannerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_game_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // findViewById checks rootView itself and all its descendants, so the indicator is found
      // however deeply it is nested.
      RecyclerView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentGameInfoBannerBinding((LinearLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
