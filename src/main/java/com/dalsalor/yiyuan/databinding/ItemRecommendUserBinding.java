/*
 * View binding, not data binding, for the item_recommend_user layout. bind looks up nine child
 * views by id under a root LinearLayout and, once all are found, returns an object holding them as
 * final fields, while inflate creates the layout first and then calls bind. There are no variables
 * and no binding pass, and getRoot returns the LinearLayout. A missing view stops bind with an
 * exception naming that view's id resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.yiyuan.R;

/** Holds the views of the item_recommend_user layout that the code reads. */
public final class ItemRecommendUserBinding implements ViewBinding {
  /**
   * Also what getRoot returns; bind obtains it by casting the passed view, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final UserTitleRecycleView memberIdentityView;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View ivSplit;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView btnFollow;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemRecommendUserBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView sivIcon, @NonNull ImageView ivFrame, @NonNull TextView tvNickname, @NonNull UserTitleRecycleView memberIdentityView, @NonNull TextView tvFans, @NonNull TextView tvDesc, @NonNull View ivSplit, @NonNull RecyclerView rvMedal, @NonNull TextView btnFollow) {
    this.rootView = rootView;
    this.sivIcon = sivIcon;
    this.ivFrame = ivFrame;
    this.tvNickname = tvNickname;
    this.memberIdentityView = memberIdentityView;
    this.tvFans = tvFans;
    this.tvDesc = tvDesc;
    this.ivSplit = ivSplit;
    this.rvMedal = rvMedal;
    this.btnFollow = btnFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, then added by hand below; a non-null
    // parent still supplies the layout params during inflation.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the inflated layout itself rather than the parent,
      // which is the view bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so when the block is left early it still names the
    // one that was missing.
    int id;
    // A labeled block: each lookup breaks out on null, skipping the return, and falls through to
    // the throw below.
    missingId: {
      id = R.id.siv_icon;
      ShapeableImageView sivIcon = rootView.findViewById(id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.member_identity_view;
      UserTitleRecycleView memberIdentityView = rootView.findViewById(id);
      if (memberIdentityView == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_split;
      View ivSplit = rootView.findViewById(id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = rootView.findViewById(id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new ItemRecommendUserBinding((LinearLayout) rootView, sivIcon, ivFrame, tvNickname, memberIdentityView, tvFans, tvDesc, ivSplit, rvMedal, btnFollow);
    }
    // Example: if tv_fans is absent, the first four lookups succeed, id is left at R.id.tv_fans,
    // and the message ends with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
