/*
 * Wraps a RelativeLayout and three child views found by id: a dish text, a fish icon and a fish
 * time text. bind checks the ids in a fixed order and stops at the first one missing. It reports
 * that id by its resource name in a NullPointerException.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class OldFishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dishText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView fishIcon;

  @NonNull
  public final TextView fishTime;

  public OldFishBinding(@NonNull RelativeLayout rootView, @NonNull TextView dishText,
      @NonNull RelativeLayout container, @NonNull ImageView fishIcon, @NonNull TextView fishTime) {
    this.rootView = rootView;
    this.dishText = dishText;
    this.container = container;
    this.fishIcon = fishIcon;
    this.fishTime = fishTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFishBinding bind(@NonNull View rootView) {
    // id tracks the view looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if newdishtext is found but newfishicon is not, the message names newfishicon.
    missingId: {
      id = R.id.newdishtext;
      TextView dishText = (TextView) rootView.findViewById(id);
      if (dishText == null) {
        break missingId;
      }

      // The container field is the root itself, cast to RelativeLayout, so a root of any other
      // type fails with a ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.newfishicon;
      ImageView fishIcon = (ImageView) rootView.findViewById(id);
      if (fishIcon == null) {
        break missingId;
      }

      id = R.id.newfishtime;
      TextView fishTime = (TextView) rootView.findViewById(id);
      if (fishTime == null) {
        break missingId;
      }

      return new OldFishBinding((RelativeLayout) rootView, dishText, container, fishIcon, fishTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
