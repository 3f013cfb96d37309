/*
 * Binds the f_showpre layout: a SearchGameEmptyView, a TextView, a FlowLayout, an OrderLayout and
 * a ViewPager2, plus a SearchViewModel slot. inflate builds the tree, and bind resolves the five
 * views by id in field order, throwing at the first missing one. setViewModel and getViewModel
 * only store and return the model; nothing in this class pushes it into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.SearchGameEmptyView;
import com.dalsalor.yiyuan.custom.search.FlowLayout;
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel;
import com.norteria.yiyuan.R;

/** The views of R.layout.f_showpre (the search page before a word is typed) and its viewModel variable. */
public final class FShowpreBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchGameEmptyView emptyView;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final FlowLayout keyLayout;

  @NonNull
  public final OrderLayout tagLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setViewModel is called, and can be set back to null.
   */
  @Nullable
  private SearchViewModel viewModel;

  /**
   * Private; only bind creates instances, after all five lookups succeed.
   */
  private FShowpreBinding(@NonNull View rootView, @NonNull SearchGameEmptyView emptyView,
      @NonNull TextView hotTitle, @NonNull FlowLayout keyLayout, @NonNull OrderLayout tagLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hotTitle = hotTitle;
    this.keyLayout = keyLayout;
    this.tagLayout = tagLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only stores the reference; no view is updated when it changes.
   */
  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then adds it through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.f_showpre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FShowpreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      SearchGameEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.hot_title;
      TextView hotTitle = rootView.findViewById(id);
      if (hotTitle == null) {
        break missingId;
      }
      id = R.id.key_layout;
      FlowLayout keyLayout = rootView.findViewById(id);
      if (keyLayout == null) {
        break missingId;
      }
      id = R.id.tag_layout;
      OrderLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // viewModel is not set here, so a fresh binding returns null from getViewModel until
      // setViewModel is called.
      return new FShowpreBinding(rootView, emptyView, hotTitle, keyLayout, tagLayout, viewPager);
    }
    // For example, with tag_layout missing, empty_view, hot_title and key_layout are found,
    // view_pager is never searched, and the message names tag_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
