/*
 * View binding for item_medal that finds its one required view, the medal icon, under a
 * FrameLayout root. Creation goes from inflate to bind, which either returns the holder or throws
 * a NullPointerException naming the icon's id. A zipImg string can be stored and read back, but
 * setting it does not change the icon.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_medal layout that the code reads. */
public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedalIcon;

  /**
   * Private, so instances come only from bind, after the icon has been found.
   */
  private ItemMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedalIcon) {
    this.rootView = rootView;
    this.ivMedalIcon = ivMedalIcon;
  }

  /**
   * Nullable, and only stored; setZipImg leaves the icon view as it was.
   */
  @Nullable
  private java.lang.String mZipImg;

  public void setZipImg(@Nullable java.lang.String zipImg) {
    this.mZipImg = zipImg;
  }

  @Nullable
  public java.lang.String getZipImg() {
    return mZipImg;
  }

  /** The variables are stored as set; nothing is pending. */
  public void executePendingBindings() {
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the holder or breaks with id equal to
    // R.id.iv_medal_icon.
    missingId: {
      id = R.id.iv_medal_icon;
      ImageView ivMedalIcon = rootView.findViewById(id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      // The cast requires the top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemMedalBinding((FrameLayout) rootView, ivMedalIcon);
    }
    // getResourceName turns the icon's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
