/*
 * Wraps the inflated activity_message_assistant layout and gives typed access to its title bar,
 * its swipe-to-refresh container and its swipe recycler view. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by ID and builds the binding only
 * when every one is found; otherwise it throws, naming the first missing ID. The fields are final,
 * so a binding stays tied to the views it was built from.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** Holds the views of the activity_message_assistant layout that the code reads. */
public final class ActivityMessageAssistantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private ActivityMessageAssistantBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleBar, @NonNull SwipeRefreshLayout swipeContent, @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.swipeContent = swipeContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params,
    // and the root is then added by hand. If attachToParent is true and the parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageAssistantBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.title_bar;
      TitleLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      SwipeRefreshLayout swipeContent = rootView.findViewById(id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMessageAssistantBinding((LinearLayout) rootView, titleBar, swipeContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
