/*
 * Holds the root LinearLayout and twelve required child views of act_commit_comment. inflate
 * inflates the layout without attaching, optionally adds it to a parent, and passes its root to
 * bind. bind finds each view by id in a fixed order and either returns a full binding or throws,
 * naming the first id it did not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.SourceView;
import com.norteria.yiyuan.R;

/**
 * View binding for act_commit_comment. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActCommitCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, as is ivShowDevice, and bind looks it up as a TextView.
   */
  @NonNull
  public final TextView ivOption;

  @NonNull
  public final TextView ivShowDevice;

  @NonNull
  public final SourceView ratingBar;

  @NonNull
  public final RecyclerView rvCommentGuide;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitGuideHint;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  public ActCommitCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull TextView ivOption, @NonNull TextView ivShowDevice, @NonNull SourceView ratingBar, @NonNull RecyclerView rvCommentGuide, @NonNull RecyclerView rvImage, @NonNull TextView tvCommit, @NonNull TextView tvCommitGuideHint, @NonNull TextView tvDevice, @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivOption = ivOption;
    this.ivShowDevice = ivShowDevice;
    this.ratingBar = ratingBar;
    this.rvCommentGuide = rvCommentGuide;
    this.rvImage = rvImage;
    this.tvCommit = tvCommit;
    this.tvCommitGuideHint = tvCommitGuideHint;
    this.tvDevice = tvDevice;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommitCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommitCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the root that bind receives is this layout's own root even when a
    // parent is given; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_commit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommitCommentBinding bind(@NonNull View rootView) {
    // id tracks the id just looked up, so a break leaves it on the missing view's id.
    int id;
    // The order only affects the message: with both tvCommit and tvTitle absent, the error names
    // tvCommit because it is checked first.
    missingId: {
      id = R.id.etContent;
      // findViewById searches the whole subtree, so these views can sit at any depth under the
      // root.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOption;
      TextView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivShowDevice;
      TextView ivShowDevice = rootView.findViewById(id);
      if (ivShowDevice == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The generic findViewById result is assigned to a SourceView, so the view with this id must
      // be a SourceView or a ClassCastException follows.
      SourceView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvCommentGuide;
      RecyclerView rvCommentGuide = rootView.findViewById(id);
      if (rvCommentGuide == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCommitGuideHint;
      TextView tvCommitGuideHint = rootView.findViewById(id);
      if (tvCommitGuideHint == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ActCommitCommentBinding((LinearLayout) rootView, etContent, ivBack, ivOption, ivShowDevice, ratingBar, rvCommentGuide, rvImage, tvCommit, tvCommitGuideHint, tvDevice, tvRule, tvTitle);
    }
    // Resolves the numeric id to its name for the message; throwing means the caller never
    // receives a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
