/*
 * View binding for dialog_verify_machine that holds the FrameLayout root and the DWebView with id
 * web. inflate builds the tree and passes it to bind. bind returns a binding when the web view is
 * found and otherwise throws a NullPointerException naming the id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import wendu.dsbridge.DWebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_verify_machine.
 */
public final class DialogVerifyMachineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DWebView web;

  private DialogVerifyMachineBinding(@NonNull FrameLayout rootView, @NonNull DWebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to anything, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView does that instead, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web;
      // Assigning to DWebView casts the result, so a view with this id of another type throws
      // ClassCastException.
      DWebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new DialogVerifyMachineBinding((FrameLayout) rootView, web);
    }
    // id still holds the web id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
