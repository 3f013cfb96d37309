/*
 * View binding for view_empty_login that wraps a LinearLayout root and three children looked up by
 * id: a content LinearLayout and two TextViews. The inflate overloads inflate the layout,
 * optionally add it to a parent and call bind. bind looks up each child in order and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.norteria.yiyuan.R;

/**
 * View binding for view_empty_login.
 */
public final class ViewEmptyLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private: a binding exists only after bind has found all three children.
   */
  private ViewEmptyLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvMessage, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; the attaching is done
    // separately.
    View root = inflater.inflate(R.layout.view_empty_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it is only reached with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so it names the view that is missing
    // once the block is left early.
    int id;
    // Children are checked in the order layout_content, tv_message, tv_login; a break skips the
    // constructor and goes to the throw.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Example: when only tv_login is absent, the break here leaves id as R.id.tv_login and the
      // message names it.
      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ViewEmptyLoginBinding((LinearLayout) rootView, layoutContent, tvMessage, tvLogin);
    }
    // The resource name turns the numeric id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
