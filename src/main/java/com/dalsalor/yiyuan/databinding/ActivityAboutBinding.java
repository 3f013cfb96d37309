/*
 * Gives typed access to the seven TextViews of activity_about (stch, sydator, ech, qch, qech, qsch
 * and tch) under a LinearLayout root. The inflate overloads build the layout and pass it to bind.
 * bind finds each view by id in a fixed order and builds the holder only when all seven exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for activity_about: the views the screen reads. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView stch;

  @NonNull
  public final TextView sydator;

  @NonNull
  public final TextView ech;

  @NonNull
  public final TextView qch;

  @NonNull
  public final TextView qech;

  @NonNull
  public final TextView qsch;

  @NonNull
  public final TextView tch;

  /**
   * Takes the views as they are, without checks; only bind confirms they come from this layout.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stch,
      @NonNull TextView sydator,
      @NonNull TextView ech,
      @NonNull TextView qch,
      @NonNull TextView qech,
      @NonNull TextView qsch,
      @NonNull TextView tch) {
    this.rootView = rootView;
    this.stch = stch;
    this.sydator = sydator;
    this.ech = ech;
    this.qch = qch;
    this.qech = qech;
    this.qsch = qsch;
    this.tch = tch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attaching off, so any attaching happens only in the addView call
    // below. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that failed, and
    // its starting zero is never used.
    int id = 0;
    missingId: {
      id = R.id.stch;
      TextView stch = rootView.findViewById(id);
      if (stch == null) {
        break missingId;
      }

      id = R.id.sydator;
      TextView sydator = rootView.findViewById(id);
      if (sydator == null) {
        break missingId;
      }

      id = R.id.ech;
      TextView ech = rootView.findViewById(id);
      if (ech == null) {
        break missingId;
      }

      id = R.id.qch;
      TextView qch = rootView.findViewById(id);
      if (qch == null) {
        break missingId;
      }

      id = R.id.qech;
      TextView qech = rootView.findViewById(id);
      if (qech == null) {
        break missingId;
      }

      id = R.id.qsch;
      TextView qsch = rootView.findViewById(id);
      if (qsch == null) {
        break missingId;
      }

      id = R.id.tch;
      TextView tch = rootView.findViewById(id);
      if (tch == null) {
        break missingId;
      }

      // Reached only once all seven lookups have returned a view; the root cast throws
      // ClassCastException if the outer element is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, stch, sydator, ech, qch, qech, qsch, tch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
