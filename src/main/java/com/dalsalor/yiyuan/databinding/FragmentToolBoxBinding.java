/*
 * Holds typed references to the fragment_tool_box layout's list and tip text, with the
 * LinearLayout root exposed twice, as rootView and rootContainer. inflate builds the tree
 * detached, adds it to the parent when asked, and passes it to bind. bind finds the two children
 * or throws with the name of the first missing id. Only the three-argument inflate is offered.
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
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class FragmentToolBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Found under the id rv_tools; the field name does not follow the id.
   */
  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final TextView tipText;

  public FragmentToolBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull RecyclerView toolsList,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.toolsList = toolsList;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tool_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBoxBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    LinearLayout rootContainer = (LinearLayout) rootView;

    int id;
    // The root cast above runs before any lookup, so a root of the wrong type throws
    // ClassCastException even when both children exist.
    missingId: {
      id = R.id.rv_tools;
      RecyclerView toolsList = ViewBindings.findChildViewById(rootView, id);
      if (toolsList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new FragmentToolBoxBinding((LinearLayout) rootView, rootContainer, toolsList, tipText);
    }
    // Reached only through a break, with id holding rv_tools or tv_tip, whichever was checked
    // first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
