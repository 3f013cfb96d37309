/*
 * View binding for a LinearLayout root whose one required child is itself bound as a
 * LayoutGameInfoDownloadTipsBinding. bind finds that child by id and delegates to the nested
 * binding's bind. If the child is absent, bind throws a NullPointerException naming the id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for layout_game_info_download: the download area of the game detail page.
 */
public final class LayoutGameInfoDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutGameInfoDownloadTipsBinding layoutDownloadTips;

  /**
   * Public, so a caller may assemble the binding from views it already holds, without the id
   * lookup.
   */
  public LayoutGameInfoDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGameInfoDownloadTipsBinding layoutDownloadTips) {
    this.rootView = rootView;
    this.layoutDownloadTips = layoutDownloadTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameInfoDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutDownloadTips;
      // findViewById searches all descendants of the root, so the child may sit at any depth.
      View layoutDownloadTips = rootView.findViewById(id);
      if (layoutDownloadTips == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the tips layout lacks one of its
      // views.
      LayoutGameInfoDownloadTipsBinding binding_layoutDownloadTips =
          LayoutGameInfoDownloadTipsBinding.bind(layoutDownloadTips);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutGameInfoDownloadBinding((LinearLayout) rootView, binding_layoutDownloadTips);
    }
    // id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
