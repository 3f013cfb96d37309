/*
 * Binds the report dialog layout into one object with a final field per view: a FrameLayout root
 * holding a title, a report-type RecyclerView, cancel and confirm texts and two divider views.
 * Both inflate overloads funnel into bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws. Callers then reach every view through the fields instead of
 * calling findViewById again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class NimDialogReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listReportType;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSplit;

  /**
   * Only assigns the fields; bind is the path that checks each view exists before calling it.
   */
  public NimDialogReportBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull View line, @NonNull RecyclerView listReportType,
      @NonNull TextView title, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.line = line;
    this.listReportType = listReportType;
    this.title = title;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached; the caller must add it
    // somewhere or use it as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root by hand, so the parent
    // still supplies layout params. A null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.nim_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimDialogReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, so if confirm is missing the message names R.id.confirm's resource, not
    // cancel's.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_report_type;
      RecyclerView listReportType = rootView.findViewById(id);
      if (listReportType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new NimDialogReportBinding((FrameLayout) rootView, cancel, confirm, line,
          listReportType, title, viewSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
