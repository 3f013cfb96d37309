/*
 * Binds the fragment_followed_obj_post_detail_empty layout: a LinearLayout root with a TextView,
 * two LinearLayouts and a RecyclerView, each of them required. Inflation leaves the tree
 * unattached and hands it to bind. bind looks up the four ids in order and throws a
 * NullPointerException with the resource name of the first one that is absent, so a successful
 * bind leaves no child field null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_followed_obj_post_detail_empty layout that the code reads. */
public final class FragmentFollowedObjPostDetailEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final LinearLayout vgRecommendTitleBar;

  @NonNull
  public final LinearLayout llRecommendMore;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Private, so the only instances are those built by bind after all four lookups succeed.
   */
  private FragmentFollowedObjPostDetailEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyTip, @NonNull LinearLayout vgRecommendTitleBar, @NonNull LinearLayout llRecommendMore, @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.tvEmptyTip = tvEmptyTip;
    this.vgRecommendTitleBar = vgRecommendTitleBar;
    this.llRecommendMore = llRecommendMore;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjPostDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the caller must add the returned root itself; when it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_followed_obj_post_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailEmptyBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches all descendants of rootView, so a view with a matching id anywhere
    // below the root passes the check, not only a direct child.
    missingId: {
      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.vg_recommend_title_bar;
      LinearLayout vgRecommendTitleBar = rootView.findViewById(id);
      if (vgRecommendTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_recommend_more;
      LinearLayout llRecommendMore = rootView.findViewById(id);
      if (llRecommendMore == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      return new FragmentFollowedObjPostDetailEmptyBinding((LinearLayout) rootView, tvEmptyTip, vgRecommendTitleBar, llRecommendMore, rvRecommend);
    }
    // Reached only after a break, so id here always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
