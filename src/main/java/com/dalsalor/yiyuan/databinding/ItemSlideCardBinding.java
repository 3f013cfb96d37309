/*
 * View binding for item_slide_card: a LinearLayout root holding a title TextView and a
 * RecyclerView. inflate builds the view tree detached, attaches it on request and then calls bind.
 * bind finds both children by id in turn and throws a NullPointerException naming the first one it
 * cannot find.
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

/**
 * View binding for item_slide_card. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemSlideCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvSlideCard;

  /**
   * This public constructor takes the views as given and checks nothing; bind is the path that
   * verifies they exist.
   */
  public ItemSlideCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvSlideCard) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvSlideCard = rvSlideCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_slide_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here; when attachToParent is false it may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once tv_title was found. id is updated first, so a failure here reports
      // rv_slide_card.
      id = R.id.rv_slide_card;
      RecyclerView rvSlideCard = rootView.findViewById(id);
      if (rvSlideCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSlideCardBinding((LinearLayout) rootView, tvTitle, rvSlideCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
