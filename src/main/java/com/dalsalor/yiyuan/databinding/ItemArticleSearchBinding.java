/*
 * View binding for item_article_search that finds one LinearLayout by id under a LinearLayout root
 * and exposes both. Inflation never attaches during inflate and always ends in bind. bind throws a
 * NullPointerException naming the id if the inner view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_article_search layout that the code reads. */
public final class ItemArticleSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotSearchLayout;

  private ItemArticleSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hotSearchLayout) {
    this.rootView = rootView;
    this.hotSearchLayout = hotSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the shared error path with id still set to the id
    // that was not found.
    missingId: {
      id = R.id.hot_search_layout;
      LinearLayout hotSearchLayout = rootView.findViewById(id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemArticleSearchBinding((LinearLayout) rootView, hotSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
