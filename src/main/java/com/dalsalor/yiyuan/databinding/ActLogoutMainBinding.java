/*
 * Holds typed references to the two views of act_logout_main that the screen uses: a title bar and
 * a frame that hosts a fragment, under a LinearLayout root. inflate builds the view tree detached,
 * adds it to a parent only on request, then hands it to bind. bind looks up each required id in
 * turn and either returns a filled binding or throws, naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

/** View binding for act_logout_main: the views the screen reads. */
public final class ActLogoutMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final FrameLayout fragment;

  public ActLogoutMainBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayout titleLayout,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root still gets the parent's
    // layout params and is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.act_logout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogoutMainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception after the block can name the view that was
    // missing.
    int id = 0;
    missingId: {
      id = R.id.title_layout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActLogoutMainBinding((LinearLayout) rootView, titleLayout, fragment);
    }
    // Reached only through a break; for example, if the fragment frame is absent, id still holds
    // R.id.fragment and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
