/*
 * Holds the five views of the my-game item: a LinearLayout root, a download button, a light game
 * view, an icon and a name. inflate builds the view tree from item_my_game and hands it to bind,
 * which looks each child up by id and fails with the resource name of the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.yiyuan.R;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LightGameView h5GameView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  public ItemMyGameBinding(@NonNull LinearLayout rootView, @NonNull DownloadButton downloadButton,
      @NonNull LightGameView h5GameView, @NonNull ShapeableImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.h5GameView = h5GameView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added by hand
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a view is missing the break leaves id naming
    // that view for the message below.
    missingId: {
      id = R.id.btn_download;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_h5_game;
      LightGameView h5GameView = rootView.findViewById(id);
      if (h5GameView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must also be a LinearLayout, or the
      // cast throws.
      return new ItemMyGameBinding((LinearLayout) rootView, downloadButton, h5GameView, icon, name);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
