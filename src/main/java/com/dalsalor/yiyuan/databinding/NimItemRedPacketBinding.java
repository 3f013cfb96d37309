/*
 * Wraps one inflated red packet card so callers reach its child views through final fields instead
 * of repeated lookups. inflate creates the view tree and hands its root to bind, which resolves
 * every child by id once and passes them, with the root, to the private constructor. getRoot later
 * returns that same root. Nothing here changes after construction, so the binding stays usable for
 * as long as its view tree is kept.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the red packet card in a chat message: the preview (clAppoint) or the packet
 * to open (clRedPacket).
 */
public final class NimItemRedPacketBinding implements ViewBinding {

    /**
     * The view that bind searched and that getRoot returns; every child field below lies inside
     * it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clAppoint;

    @NonNull
    public final ImageView awardIcon;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ConstraintLayout clRedPacket;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView statusText;

    /**
     * Only bind calls this, so every field is set exactly once from a single lookup pass.
     */
    private NimItemRedPacketBinding(@NonNull View rootView, @NonNull ConstraintLayout clAppoint,
            @NonNull ImageView awardIcon, @NonNull TextView contentText,
            @NonNull ConstraintLayout clRedPacket, @NonNull ImageView iconImage,
            @NonNull TextView nameText, @NonNull TextView conditionText,
            @NonNull TextView actionButton, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.clAppoint = clAppoint;
        this.awardIcon = awardIcon;
        this.contentText = contentText;
        this.clRedPacket = clRedPacket;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.conditionText = conditionText;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NimItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of parent,
        // which bind needs to search, while parent still supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.nim_item_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimItemRedPacketBinding bind(@NonNull View rootView) {
        // rootView must contain a view for every id with the matching widget type. A missing id
        // leaves that field null despite the annotation, and a wrong type throws
        // ClassCastException when the argument is passed.
        return new NimItemRedPacketBinding(rootView,
                rootView.findViewById(R.id.cl_appoint),
                rootView.findViewById(R.id.award_icon),
                rootView.findViewById(R.id.content_text),
                rootView.findViewById(R.id.cl_red_packet),
                rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.name_text),
                rootView.findViewById(R.id.condition_text),
                rootView.findViewById(R.id.action_button),
                rootView.findViewById(R.id.status_text));
    }
}
