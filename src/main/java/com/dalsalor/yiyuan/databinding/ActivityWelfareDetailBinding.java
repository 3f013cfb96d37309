/*
 * Turns the activity_welfare_detail layout into a holder of its views: inflate loads the layout
 * unattached, adds it to the parent only when asked, then passes the root to bind. bind finds the
 * title text, the content list and the apply text by id and builds the holder, or throws if any
 * view is absent. All fields are final and set once in the constructor, so callers read the views
 * directly instead of calling findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/** View binding for activity_welfare_detail: the views the screen reads. */
public final class ActivityWelfareDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvApply;

  public ActivityWelfareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rvContent,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvContent = rvContent;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching; any attach happens explicitly below, which means bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_welfare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareDetailBinding bind(@NonNull View rootView) {
    int id = 0;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found, and the lookups after it never run.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      return new ActivityWelfareDetailBinding((LinearLayout) rootView, tvTitle, rvContent, tvApply);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
