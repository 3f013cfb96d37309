/*
 * Binds activity_rebate_list: a title layout, a tab layout and a view pager under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one that is absent.
 * The constructor is public, so code can also build a binding from views it already holds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

/** View binding for activity_rebate_list: the views the screen reads. */
public final class ActivityRebateListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * No check runs here: the arguments are stored as given, so a caller building a binding directly
   * must pass non-null views itself.
   */
  public ActivityRebateListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayout titleLayout,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rebate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebateListBinding bind(@NonNull View rootView) {
    // The initial 0 is overwritten before any break can happen, so the error always names a real
    // ID.
    int id = 0;
    missingId: {
      id = R.id.title_layout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityRebateListBinding((LinearLayout) rootView, titleLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
