/*
 * Gives typed access to the child views of the reserve-calendar tip dialog layout, without data
 * binding. inflate builds the view tree unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up five children by id and returns the binding only if it
 * finds all of them; otherwise it throws, naming the id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

/**
 * Holds the layout's root FrameLayout and five child views, each found once in bind and fixed for
 * the life of the binding.
 */
public final class DialogReserveCalendarTipBinding implements ViewBinding {
  @NonNull public final FrameLayout rootLayout;

  @NonNull public final TextView contentText;

  @NonNull public final ImageView selectImage;

  @NonNull public final TextView okButton;

  @NonNull public final RelativeLayout selectLayout;

  @NonNull public final TextView titleText;

  public DialogReserveCalendarTipBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView contentText, @NonNull ImageView selectImage, @NonNull TextView okButton,
      @NonNull RelativeLayout selectLayout, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.selectImage = selectImage;
    this.okButton = okButton;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogReserveCalendarTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is returned detached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveCalendarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the explicit addView below does
    // that, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(com.norteria.yiyuan.R.layout.dialog_reserve_calendar_tip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveCalendarTipBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the failure path after the labeled block can
    // report exactly which view was absent.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside runs only
    // when all five views are found.
    missingId: {
      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = com.norteria.yiyuan.R.id.iv_select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = com.norteria.yiyuan.R.id.ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = com.norteria.yiyuan.R.id.rl_select;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is cast to FrameLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new DialogReserveCalendarTipBinding((FrameLayout) rootView, contentText, selectImage,
          okButton, selectLayout, titleText);
    }
    // Turns the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
