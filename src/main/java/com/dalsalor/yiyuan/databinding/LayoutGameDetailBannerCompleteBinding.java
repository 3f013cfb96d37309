/*
 * Wraps the inflated banner-complete layout, a ConstraintLayout holding two ImageView children, so
 * callers reach the download and replay images through fields instead of repeated lookups. inflate
 * builds the view tree and passes it to bind, which finds each child by id and throws if either
 * one is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

/**
 * 游戏详情-banner-流程完成视图
 */
public final class LayoutGameDetailBannerCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView downloadGameView;

    @NonNull
    public final ImageView replayVideoView;

    public LayoutGameDetailBannerCompleteBinding(@NonNull ConstraintLayout view,
                                                  @NonNull ImageView iv_download_game, @NonNull ImageView iv_replay_video) {
        this.root = view;
        this.downloadGameView = iv_download_game;
        this.replayVideoView = iv_replay_video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutGameDetailBannerCompleteBinding bind(@NonNull View view) {
        // id always holds the last id tried, so on failure the message names the first child that
        // was not found; a layout lacking only iv_replay_video reports that id, not
        // iv_download_game.
        int id;
        id = R.id.iv_download_game;
        ImageView iv_download_game = ViewBindings.findChildViewById(view, id);
        if (iv_download_game != null) {
            id = R.id.iv_replay_video;
            ImageView iv_replay_video = ViewBindings.findChildViewById(view, id);
            if (iv_replay_video != null) {
                // The cast requires the layout's top element to be a ConstraintLayout; any other
                // root type throws ClassCastException here.
                return new LayoutGameDetailBannerCompleteBinding((ConstraintLayout) view, iv_download_game, iv_replay_video);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutGameDetailBannerCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false so its layout params apply, and the view is
        // added by hand afterwards; parent must therefore be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_game_detail_banner_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
