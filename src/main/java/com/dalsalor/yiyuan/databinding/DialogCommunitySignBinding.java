/*
 * View binding for the community sign dialog. inflate builds the layout detached, adds it to the
 * parent when asked, and calls bind. bind fills twenty fields by looking up each view by id in a
 * fixed order. The include_sign_days view is wrapped by LayoutCommunitySignDaysBinding.bind, so
 * that layout's own views are checked there. The first lookup that returns null ends the walk with
 * a NullPointerException naming its id. On success every field is non-null, and the root is cast
 * to LinearLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

/** Holds the views of the dialog_community_sign layout that the code reads. */
public final class DialogCommunitySignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested binding rather than a view: it wraps the included layout, whose own views are reached
   * through it.
   */
  @NonNull
  public final LayoutCommunitySignDaysBinding includeSignDays;

  @NonNull
  public final TextView tvSignRecord;

  @NonNull
  public final View viewSignEntry;

  @NonNull
  public final RecyclerView rvSignResult;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupReSign;

  @NonNull
  public final TextView tvLeakSign;

  @NonNull
  public final TextView tvReSign;

  /**
   * Another Group, used like groupReSign to switch the visibility of the views it references
   * together.
   */
  @NonNull
  public final Group groupLargeAward;

  @NonNull
  public final ImageView ivLargeAward;

  @NonNull
  public final TextView tvLargeAwardTip;

  @NonNull
  public final TextView tvLargeAwardContent;

  @NonNull
  public final ConstraintLayout clGuideGame;

  @NonNull
  public final View viewGuideGameLine;

  @NonNull
  public final ImageView ivGuideGameIcon;

  @NonNull
  public final TextView tvGuideGameName;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvGuideEndTime;

  @NonNull
  public final RecyclerView rvGuideGameAward;

  @NonNull
  public final DownloadButton btnGuideDownload;

  /**
   * Arguments must follow the field order; the constructor is private, so instances come only from
   * bind.
   */
  private DialogCommunitySignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LayoutCommunitySignDaysBinding includeSignDays, @NonNull TextView tvSignRecord, @NonNull View viewSignEntry, @NonNull RecyclerView rvSignResult, @NonNull Group groupReSign, @NonNull TextView tvLeakSign, @NonNull TextView tvReSign, @NonNull Group groupLargeAward, @NonNull ImageView ivLargeAward, @NonNull TextView tvLargeAwardTip, @NonNull TextView tvLargeAwardContent, @NonNull ConstraintLayout clGuideGame, @NonNull View viewGuideGameLine, @NonNull ImageView ivGuideGameIcon, @NonNull TextView tvGuideGameName, @NonNull TextView tvGuideDesc, @NonNull TextView tvGuideEndTime, @NonNull RecyclerView rvGuideGameAward, @NonNull DownloadButton btnGuideDownload) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.includeSignDays = includeSignDays;
    this.tvSignRecord = tvSignRecord;
    this.viewSignEntry = viewSignEntry;
    this.rvSignResult = rvSignResult;
    this.groupReSign = groupReSign;
    this.tvLeakSign = tvLeakSign;
    this.tvReSign = tvReSign;
    this.groupLargeAward = groupLargeAward;
    this.ivLargeAward = ivLargeAward;
    this.tvLargeAwardTip = tvLargeAwardTip;
    this.tvLargeAwardContent = tvLargeAwardContent;
    this.clGuideGame = clGuideGame;
    this.viewGuideGameLine = viewGuideGameLine;
    this.ivGuideGameIcon = ivGuideGameIcon;
    this.tvGuideGameName = tvGuideGameName;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideEndTime = tvGuideEndTime;
    this.rvGuideGameAward = rvGuideGameAward;
    this.btnGuideDownload = btnGuideDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_community_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunitySignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; the
    // order below decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.include_sign_days;
      // The included layout's root is found under include_sign_days and handed to
      // LayoutCommunitySignDaysBinding.bind; anything that call throws is not caught here, so the
      // later lookups never run.
      View includeSignDays_view = rootView.findViewById(id);
      if (includeSignDays_view == null) {
        break missingId;
      }
      LayoutCommunitySignDaysBinding includeSignDays = LayoutCommunitySignDaysBinding.bind(includeSignDays_view);

      id = R.id.tv_sign_record;
      TextView tvSignRecord = rootView.findViewById(id);
      if (tvSignRecord == null) {
        break missingId;
      }

      id = R.id.view_sign_entry;
      View viewSignEntry = rootView.findViewById(id);
      if (viewSignEntry == null) {
        break missingId;
      }

      id = R.id.rv_sign_result;
      RecyclerView rvSignResult = rootView.findViewById(id);
      if (rvSignResult == null) {
        break missingId;
      }

      // findViewById can return a Group because it is a View in the hierarchy, even though it
      // draws nothing itself.
      id = R.id.group_re_sign;
      Group groupReSign = rootView.findViewById(id);
      if (groupReSign == null) {
        break missingId;
      }

      id = R.id.tv_leak_sign;
      TextView tvLeakSign = rootView.findViewById(id);
      if (tvLeakSign == null) {
        break missingId;
      }

      id = R.id.tv_re_sign;
      TextView tvReSign = rootView.findViewById(id);
      if (tvReSign == null) {
        break missingId;
      }

      id = R.id.group_large_award;
      Group groupLargeAward = rootView.findViewById(id);
      if (groupLargeAward == null) {
        break missingId;
      }

      id = R.id.iv_large_award;
      ImageView ivLargeAward = rootView.findViewById(id);
      if (ivLargeAward == null) {
        break missingId;
      }

      id = R.id.tv_large_award_tip;
      TextView tvLargeAwardTip = rootView.findViewById(id);
      if (tvLargeAwardTip == null) {
        break missingId;
      }

      id = R.id.tv_large_award_content;
      TextView tvLargeAwardContent = rootView.findViewById(id);
      if (tvLargeAwardContent == null) {
        break missingId;
      }

      // The guide game section starts here; its views are still searched from the dialog root, not
      // from clGuideGame.
      id = R.id.cl_guide_game;
      ConstraintLayout clGuideGame = rootView.findViewById(id);
      if (clGuideGame == null) {
        break missingId;
      }

      id = R.id.view_guide_game_line;
      View viewGuideGameLine = rootView.findViewById(id);
      if (viewGuideGameLine == null) {
        break missingId;
      }

      id = R.id.iv_guide_game_icon;
      ImageView ivGuideGameIcon = rootView.findViewById(id);
      if (ivGuideGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_guide_game_name;
      TextView tvGuideGameName = rootView.findViewById(id);
      if (tvGuideGameName == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = rootView.findViewById(id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_end_time;
      TextView tvGuideEndTime = rootView.findViewById(id);
      if (tvGuideEndTime == null) {
        break missingId;
      }

      id = R.id.rv_guide_game_award;
      RecyclerView rvGuideGameAward = rootView.findViewById(id);
      if (rvGuideGameAward == null) {
        break missingId;
      }

      id = R.id.btn_guide_download;
      DownloadButton btnGuideDownload = rootView.findViewById(id);
      if (btnGuideDownload == null) {
        break missingId;
      }

      // Argument order here must match the private constructor's parameters; swapping two
      // TextViews or two Views would still compile and bind the wrong views.
      return new DialogCommunitySignBinding((LinearLayout) rootView, ivClose, includeSignDays, tvSignRecord, viewSignEntry, rvSignResult, groupReSign, tvLeakSign, tvReSign, groupLargeAward, ivLargeAward, tvLargeAwardTip, tvLargeAwardContent, clGuideGame, viewGuideGameLine, ivGuideGameIcon, tvGuideGameName, tvGuideDesc, tvGuideEndTime, rvGuideGameAward, btnGuideDownload);
    }
    // For a missing tv_re_sign, the message is "Missing required view with ID: " followed by the
    // package-qualified name ending in id/tv_re_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
