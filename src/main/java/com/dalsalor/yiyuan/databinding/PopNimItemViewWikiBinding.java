/*
 * Looks up the three named views in the pop_nim_item_view_wiki layout and holds them together with
 * its LinearLayout root. Both inflate overloads end in bind, which checks each ID in turn and
 * either returns a full binding or throws.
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
 * View binding for pop_nim_item_view_wiki: the chat room's wiki float (title, entries, group
 * button). Every field is a required view, so bind throws instead of leaving any field null.
 */
public final class PopNimItemViewWikiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGroup;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  public PopNimItemViewWikiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGroup,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNimItemViewWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNimItemViewWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the value
    // passed to bind; parent still supplies layout parameters when it is not null.
    View root = inflater.inflate(R.layout.pop_nim_item_view_wiki, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNimItemViewWikiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_group, rv_list, tv_title. id keeps the ID being searched, so a
    // break reports the first missing view; for example, a layout without rv_list gives a message
    // naming rv_list.
    missingId: {
      id = R.id.btn_group;
      TextView btnGroup = rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopNimItemViewWikiBinding((LinearLayout) rootView, btnGroup, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
