package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_daily_post layout that the code reads. */
public final class FragmentDailyPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LayoutVoteWindowBinding layoutVoteWindow;

  @NonNull
  public final ImageView btnVote;

  @NonNull
  public final ImageView btnAt;

  private FragmentDailyPostBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull RecyclerView rvImages, @NonNull LayoutVoteWindowBinding layoutVoteWindow, @NonNull ImageView btnVote, @NonNull ImageView btnAt) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.layoutVoteWindow = layoutVoteWindow;
    this.btnVote = btnVote;
    this.btnAt = btnAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.layout_vote_window;
      View layoutVoteWindow_view = rootView.findViewById(id);
      if (layoutVoteWindow_view == null) {
        break missingId;
      }
      LayoutVoteWindowBinding layoutVoteWindow = LayoutVoteWindowBinding.bind(layoutVoteWindow_view);

      id = R.id.btn_vote;
      ImageView btnVote = rootView.findViewById(id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.btn_at;
      ImageView btnAt = rootView.findViewById(id);
      if (btnAt == null) {
        break missingId;
      }

      return new FragmentDailyPostBinding((LinearLayout) rootView, etTitle, etContent, rvImages, layoutVoteWindow, btnVote, btnAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
