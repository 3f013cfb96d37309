/*
 * Wraps a RelativeLayout inflated from new_fish and exposes its icon and time text. bind looks up
 * the two children by id and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for new_fish. The root RelativeLayout also serves as container.
 */
public final class NewFishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView timeText;

  public NewFishBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView icon, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast and reused as container, so both fields refer to the same view. A
      // root of any other type fails here with ClassCastException before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.newFishIcon;
      // findViewById searches the whole subtree, so the icon may sit at any depth, and the root
      // itself would match if it carried this id.
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.newFishTimeText;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new NewFishBinding((RelativeLayout) rootView, container, icon, timeText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
