/*
 * Binds a layout whose ConstraintLayout root holds three required TextViews named header, content
 * and footer. Only bind is offered, so the binding is made from a view that already exists. bind
 * finds each TextView beneath the root and throws a NullPointerException with the resource name of
 * the first one it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class LayoutCommunitySignTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSignTitleContent;

  @NonNull
  public final TextView tvSignTitleFooter;

  @NonNull
  public final TextView tvSignTitleHeader;

  public LayoutCommunitySignTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSignTitleContent, @NonNull TextView tvSignTitleFooter,
      @NonNull TextView tvSignTitleHeader) {
    this.rootView = rootView;
    this.tvSignTitleContent = tvSignTitleContent;
    this.tvSignTitleFooter = tvSignTitleFooter;
    this.tvSignTitleHeader = tvSignTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySignTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, footer, header. If content is missing, the break happens at once and id
    // names tv_sign_title_content, even when the other two are also absent.
    missingId: {
      id = R.id.tv_sign_title_content;
      TextView tvSignTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_sign_title_footer;
      TextView tvSignTitleFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitleFooter == null) {
        break missingId;
      }

      id = R.id.tv_sign_title_header;
      TextView tvSignTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitleHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three TextViews are found, so a wrong
      // root type surfaces only when the children are present.
      return new LayoutCommunitySignTitleBinding((ConstraintLayout) rootView, tvSignTitleContent,
          tvSignTitleFooter, tvSignTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
