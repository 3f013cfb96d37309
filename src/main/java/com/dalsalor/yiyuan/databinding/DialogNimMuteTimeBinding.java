/*
 * Gives typed access to the views of the mute time dialog: a title, a description, a list, and two
 * text views for confirm and cancel. inflate always runs bind on the inflated root. bind looks up
 * each view by id and stops at the first one that is missing, throwing with that view's resource
 * name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class DialogNimMuteTimeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed only as View, so any kind of view under this id is accepted; viewSpace below is
     * handled the same way.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llCommit;

    @NonNull
    public final TextView no;

    @NonNull
    public final TextView ok;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewSpace;

    public DialogNimMuteTimeBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull LinearLayout llCommit, @NonNull TextView no, @NonNull TextView ok,
      @NonNull RecyclerView rv, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewSpace) {
        this.rootView = rootView;
        this.line = line;
        this.llCommit = llCommit;
        this.no = no;
        this.ok = ok;
        this.rv = rv;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNimMuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNimMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment happens by hand below, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_nim_mute_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNimMuteTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line;
            // No cast is needed here because the field type is plain View.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_commit;
            LinearLayout llCommit = (LinearLayout) rootView.findViewById(id);
            if (llCommit == null) {
                break missingId;
            }

            id = R.id.no;
            TextView no = (TextView) rootView.findViewById(id);
            if (no == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = (TextView) rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            // This id is read from a different R class than the others but is still searched
            // within this layout's own tree.
            id = com.game.sdk.R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }

            // The root itself is cast to FrameLayout rather than looked up, so a root of any other
            // type fails with a ClassCastException.
            return new DialogNimMuteTimeBinding((FrameLayout) rootView, line, llCommit, no, ok, rv,
                    tvDesc, tvTitle, viewSpace);
        }
        // Converts the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
