/*
 * Holds direct references to the title bar's views, found by id rather than through bound values,
 * and sets no text or visibility itself. inflate builds the view tree and passes it to bind. bind
 * looks up fifteen child views and builds the binding only when every one is present; otherwise it
 * throws, naming the first id that was not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * Each field is final and is set once in the constructor.
 */
public final class LayoutTitleBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final ConstraintLayout clTitleRight1Bg;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llLeftTitle;

  @NonNull
  public final RelativeLayout llTitleRight1;

  @NonNull
  public final RelativeLayout llTitleRight2;

  @NonNull
  public final RelativeLayout titleBackImgV;

  @NonNull
  public final TextView titleTitleTv;

  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvTitleRight1;

  @NonNull
  public final TextView tvTitleRight2;

  @NonNull
  public final View vLine;

  /**
   * Stores the views as given, without checks; bind is the path that ensures none of them is null.
   */
  public LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backicon,
      @NonNull ConstraintLayout clTitleRight1Bg, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llLeftTitle,
      @NonNull RelativeLayout llTitleRight1, @NonNull RelativeLayout llTitleRight2,
      @NonNull RelativeLayout titleBackImgV, @NonNull TextView titleTitleTv, @NonNull View topbar,
      @NonNull TextView tvLabel, @NonNull TextView tvLeftTitle, @NonNull TextView tvTitleRight1,
      @NonNull TextView tvTitleRight2, @NonNull View vLine) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.clTitleRight1Bg = clTitleRight1Bg;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llLeftTitle = llLeftTitle;
    this.llTitleRight1 = llTitleRight1;
    this.llTitleRight2 = llTitleRight2;
    this.titleBackImgV = titleBackImgV;
    this.titleTitleTv = titleTitleTv;
    this.topbar = topbar;
    this.tvLabel = tvLabel;
    this.tvLeftTitle = tvLeftTitle;
    this.tvTitleRight1 = tvTitleRight1;
    this.tvTitleRight2 = tvTitleRight2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the id that
    // failed. For example, a layout lacking v_line leaves id at R.id.v_line after the fourteen
    // earlier lookups succeed.
    missingId: {
      id = R.id.backicon;
      ImageView backicon = rootView.findViewById(id);
      if (backicon == null) {
        break missingId;
      }

      id = R.id.cl_title_right1_bg;
      ConstraintLayout clTitleRight1Bg = rootView.findViewById(id);
      if (clTitleRight1Bg == null) {
        break missingId;
      }

      id = R.id.iv_title_right1;
      ImageView ivTitleRight1 = rootView.findViewById(id);
      if (ivTitleRight1 == null) {
        break missingId;
      }

      id = R.id.iv_title_right2;
      ImageView ivTitleRight2 = rootView.findViewById(id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      id = R.id.ll_left_title;
      LinearLayout llLeftTitle = rootView.findViewById(id);
      if (llLeftTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_right1;
      RelativeLayout llTitleRight1 = rootView.findViewById(id);
      if (llTitleRight1 == null) {
        break missingId;
      }

      id = R.id.ll_title_right2;
      RelativeLayout llTitleRight2 = rootView.findViewById(id);
      if (llTitleRight2 == null) {
        break missingId;
      }

      id = R.id.title_backImgV;
      RelativeLayout titleBackImgV = rootView.findViewById(id);
      if (titleBackImgV == null) {
        break missingId;
      }

      id = R.id.title_titleTv;
      TextView titleTitleTv = rootView.findViewById(id);
      if (titleTitleTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right1;
      TextView tvTitleRight1 = rootView.findViewById(id);
      if (tvTitleRight1 == null) {
        break missingId;
      }

      id = R.id.tv_title_right2;
      TextView tvTitleRight2 = rootView.findViewById(id);
      if (tvTitleRight2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast also requires the root itself
      // to be a LinearLayout.
      return new LayoutTitleBinding((LinearLayout) rootView, backicon, clTitleRight1Bg, ivTitleRight1,
          ivTitleRight2, llLeftTitle, llTitleRight1, llTitleRight2, titleBackImgV, titleTitleTv,
          topbar, tvLabel, tvLeftTitle, tvTitleRight1, tvTitleRight2, vLine);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
