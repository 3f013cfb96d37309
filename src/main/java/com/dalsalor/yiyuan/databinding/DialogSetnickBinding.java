/*
 * Holds direct references to the views of the dialog_setnick layout: an edit field, a plain view
 * and three text views, under a frame layout root. The inflate overloads inflate the layout
 * without attaching it and add it to the parent themselves when asked. They then hand the root to
 * bind, which looks up each view by id and either builds the holder or throws naming the first id
 * it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class DialogSetnickBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final View line;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public DialogSetnickBinding(@NonNull FrameLayout rootView, @NonNull EditText content,
      @NonNull View line, @NonNull TextView no, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.no = no;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetnickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is never attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetnickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards makes the returned root the
    // inflated layout itself, never the parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(com.norteria.yiyuan.R.layout.dialog_setnick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetnickBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the failing value;
    // reaching the return inside the block means all five lookups succeeded.
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.norteria.yiyuan.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.norteria.yiyuan.R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = com.norteria.yiyuan.R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other view type throws
      // ClassCastException here.
      return new DialogSetnickBinding((FrameLayout) rootView, content, line, no, ok, title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if the line view is absent, id holds that value and the message names its entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
