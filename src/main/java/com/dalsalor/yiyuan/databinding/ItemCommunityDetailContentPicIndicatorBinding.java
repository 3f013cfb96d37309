/*
 * Binds item_community_detail_content_pic_indicator, whose root is a plain View with no child
 * lookups, so bind only wraps the given view and has no missing-id path.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_community_detail_content_pic_indicator layout that the code reads. */
public final class ItemCommunityDetailContentPicIndicatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private ItemCommunityDetailContentPicIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailContentPicIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDetailContentPicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the view is added to parent only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_community_detail_content_pic_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailContentPicIndicatorBinding bind(@NonNull View rootView) {
    {
      // Any View is accepted and the cast changes nothing, so getRoot returns exactly the view
      // passed in.
      return new ItemCommunityDetailContentPicIndicatorBinding((View) rootView);
    }
  }
}
