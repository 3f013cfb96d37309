/*
 * Binds item_welfare_apply_header, a LinearLayout root holding an icon ImageView, two text views
 * and a nested LinearLayout for tags. Inflation hands the tree to bind, which resolves the four
 * children in order and builds the instance only when all are present, so code filling the header
 * can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_header. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view under iv_game_icon must be an ImageView or one of its
   * subclasses.
   */
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final LinearLayout llTags;

  public ItemWelfareApplyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon, @NonNull TextView tvTitle, @NonNull TextView tvGameName, @NonNull LinearLayout llTags) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvTitle = tvTitle;
    this.tvGameName = tvGameName;
    this.llTags = llTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce matching layout params while attach stays false. The
    // returned value is therefore the header root, and addView attaches it only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn: icon, title, game name, tags. With the first three present
    // and ll_tags missing, the break leaves id at ll_tags and the message names it.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      // Because the variable is a LinearLayout, a view under ll_tags of another class throws
      // ClassCastException rather than counting as missing.
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      // Both the root and llTags must be LinearLayouts; the root's cast here throws
      // ClassCastException otherwise.
      return new ItemWelfareApplyHeaderBinding((LinearLayout) rootView, ivGameIcon, tvTitle, tvGameName, llTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
