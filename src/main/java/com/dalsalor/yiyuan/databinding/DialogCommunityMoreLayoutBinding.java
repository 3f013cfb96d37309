/*
 * View binding for dialog_community_more_layout. inflate builds the layout, attaches it to a
 * parent when asked, and passes the root to bind. bind finds the single RecyclerView by id and
 * wraps it together with the root LinearLayout. If more_list is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the dialog_community_more_layout layout that the code reads. */
public final class DialogCommunityMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView moreList;

  private DialogCommunityMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView moreList) {
    this.rootView = rootView;
    this.moreList = moreList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the View handed to bind is always the
    // inflated layout root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_community_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to R.id.more_list, the only lookup that can fail here.
    missingId: {
      id = R.id.more_list;
      RecyclerView moreList = rootView.findViewById(id);
      if (moreList == null) {
        break missingId;
      }

      return new DialogCommunityMoreLayoutBinding((LinearLayout) rootView, moreList);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, ending
    // in id/more_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
