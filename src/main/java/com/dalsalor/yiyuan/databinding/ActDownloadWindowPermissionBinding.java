/*
 * Collects four required views of act_download_window_permission under a LinearLayout root.
 * inflate always inflates detached, then adds the root to the parent itself when asked, and both
 * inflate paths finish in bind. bind looks the views up one by one in a labeled block. The first
 * null jumps out of the block, and the id it was searching for is turned into a resource name for
 * the NullPointerException message.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.norteria.yiyuan.R;

/**
 * View binding for act_download_window_permission. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActDownloadWindowPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View tipIndicator;

  @NonNull
  public final ViewPager2 vpBanner;

  public ActDownloadWindowPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen, @NonNull ImageView ivClose, @NonNull View tipIndicator, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.tipIndicator = tipIndicator;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadWindowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadWindowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_download_window_permission, parent, false);
    // attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadWindowPermissionBinding bind(@NonNull View rootView) {
    // Left unassigned on purpose: every exit from the block sets it first, so on failure it names
    // the view being looked up.
    int id;
    missingId: {
      id = R.id.btnOpen;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tipIndicator;
      View tipIndicator = rootView.findViewById(id);
      if (tipIndicator == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four views were
      // found.
      return new ActDownloadWindowPermissionBinding((LinearLayout) rootView, btnOpen, ivClose, tipIndicator, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
