/*
 * Holds the voucher-list layout's root LinearLayout together with its tab strip, title bar and
 * ViewPager2, each found by id in bind. Both inflate overloads end in bind, so any binding
 * obtained here has all three children present.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

public final class ActMyvoucherListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout voucherTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public ActMyvoucherListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleLayout voucherTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.voucherTitle = voucherTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyvoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyvoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by addView below, so the returned root
    // stays the inflated view.
    View root = inflater.inflate(R.layout.act_myvoucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyvoucherListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are checked in the order tab, voucher_title, vp. The first null breaks out with id
    // still holding that view's id, and the rest are skipped.
    missingId: {
      id = R.id.tab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      TitleLayout voucherTitle = rootView.findViewById(id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActMyvoucherListBinding((LinearLayout) rootView, tabLayout, voucherTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException naming the resource here, instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
