/*
 * Binds the media player layout: a ConstraintLayout root holding a media3 PlayerView, prepare and
 * title views, a bottom control bar with play, pause, mute and fullscreen buttons, a controller
 * view and two included layouts for the complete and error states. inflate builds the tree and
 * bind resolves twelve children by id in a fixed order. The two included layouts are bound at once
 * by their own binding classes, so their fields are bindings rather than views. The root is stored
 * twice, as root and as container.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.mediaplayer.view.MuteButton;
import com.dalsalor.yiyuan.custom.mediaplayer.view.PlayPrepareView;
import com.dalsalor.yiyuan.custom.mediaplayer.view.PlayerTitleView;
import com.norteria.yiyuan.R;

/**
 * 播放器视图
 */
public final class LayoutMediaPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * bottomContainer is a ConstraintLayout child looked up by bottom_container, separate from
     * bottomControl, which is a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ImageView fullscreenButton;

    @NonNull
    public final MuteButton muteButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView playPauseButton;

    /**
     * Holds the nested binding built from the complete_view include, not the raw view.
     */
    @NonNull
    public final YiyuanPlayerLayoutCompleteViewBinding completeView;

    /**
     * Holds the nested binding built from the error_view include.
     */
    @NonNull
    public final YiyuanPlayerLayoutErrorViewBinding errorView;

    @NonNull
    public final LinearLayout bottomControl;

    /**
     * A media3 PlayerView found under the playView id.
     */
    @NonNull
    public final PlayerView playerView;

    /**
     * The same object as root; bind casts the root view a second time to fill it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final PlayPrepareView prepareView;

    @NonNull
    public final PlayerTitleView titleView;

    /**
     * Stored as a plain View, so nothing is assumed about its type.
     */
    @NonNull
    public final View controllerView;

    /**
     * Parameters are positional and named after the layout ids; bind passes them in this exact
     * order, so reordering them here means changing that call too.
     */
    public LayoutMediaPlayerBinding(@NonNull
                                     ConstraintLayout root,
                                     @NonNull
                                     ConstraintLayout cl_bottom_container,
                                     @NonNull
                                     ImageView btn_fullscreen,
                                     @NonNull
                                     MuteButton btn_mute,
                                     @NonNull
                                     ImageView btn_play,
                                     @NonNull
                                     ImageView btn_play_pause,
                                     @NonNull
                                     YiyuanPlayerLayoutCompleteViewBinding complete_view,
                                     @NonNull
                                     YiyuanPlayerLayoutErrorViewBinding error_view,
                                     @NonNull
                                     LinearLayout ll_bottom_control,
                                     @NonNull
                                     PlayerView playView,
                                     @NonNull
                                     ConstraintLayout container,
                                     @NonNull
                                     PlayPrepareView prepareView,
                                     @NonNull
                                     PlayerTitleView titleView,
                                     @NonNull
                                     View view_controller) {
        this.root = root;
        this.bottomContainer = cl_bottom_container;
        this.fullscreenButton = btn_fullscreen;
        this.muteButton = btn_mute;
        this.playButton = btn_play;
        this.playPauseButton = btn_play_pause;
        this.completeView = complete_view;
        this.errorView = error_view;
        this.bottomControl = ll_bottom_control;
        this.playerView = playView;
        this.container = container;
        this.prepareView = prepareView;
        this.titleView = titleView;
        this.controllerView = view_controller;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutMediaPlayerBinding bind(@NonNull View view) {
        // id tracks the last id looked up; when any check fails, control falls to the throw below,
        // which names that id, for example btn_mute if the first two children were found.
        int id;
        id = R.id.bottom_container;
        ConstraintLayout cl_bottom_container = ViewBindings.findChildViewById(view, id);
        if (cl_bottom_container != null) {
            id = R.id.btn_fullscreen;
            ImageView btn_fullscreen = ViewBindings.findChildViewById(view, id);
            if (btn_fullscreen != null) {
                id = R.id.btn_mute;
                MuteButton btn_mute = ViewBindings.findChildViewById(view, id);
                if (btn_mute != null) {
                    id = R.id.btn_play;
                    ImageView btn_play = ViewBindings.findChildViewById(view, id);
                    if (btn_play != null) {
                        id = R.id.btn_play_pause;
                        ImageView btn_play_pause = ViewBindings.findChildViewById(view, id);
                        if (btn_play_pause != null) {
                            id = R.id.complete_view;
                            View complete_view = ViewBindings.findChildViewById(view, id);
                            if (complete_view != null) {
                                // The nested bind runs as soon as complete_view is found, before
                                // error_view is looked up; if it throws, the remaining lookups
                                // never run.
                                YiyuanPlayerLayoutCompleteViewBinding bindingComplete = YiyuanPlayerLayoutCompleteViewBinding.bind(complete_view);
                                id = R.id.error_view;
                                View error_view = ViewBindings.findChildViewById(view, id);
                                if (error_view != null) {
                                    // Same pattern for the error include: its binding is built
                                    // before ll_bottom_control is checked.
                                    YiyuanPlayerLayoutErrorViewBinding bindingError = YiyuanPlayerLayoutErrorViewBinding.bind(error_view);
                                    id = R.id.ll_bottom_control;
                                    LinearLayout ll_bottom_control = ViewBindings.findChildViewById(view, id);
                                    if (ll_bottom_control != null) {
                                        id = R.id.playView;
                                        PlayerView playView = ViewBindings.findChildViewById(view, id);
                                        if (playView != null) {
                                            // container is the root itself, cast without a lookup;
                                            // a non-ConstraintLayout root throws
                                            // ClassCastException here.
                                            ConstraintLayout container = (ConstraintLayout) view;
                                            id = R.id.prepareView;
                                            PlayPrepareView prepareView = ViewBindings.findChildViewById(view, id);
                                            if (prepareView != null) {
                                                id = R.id.titleView;
                                                PlayerTitleView titleView = ViewBindings.findChildViewById(view, id);
                                                if (titleView != null) {
                                                    id = R.id.view_controller;
                                                    View view_controller = ViewBindings.findChildViewById(view, id);
                                                    if (view_controller != null) {
                                                        // view is cast again for root, so root and container
                                                        // refer to the same object.
                                                        return new LayoutMediaPlayerBinding((ConstraintLayout) view, cl_bottom_container, btn_fullscreen, btn_mute, btn_play, btn_play_pause, bindingComplete, bindingError, ll_bottom_control, playView, container, prepareView, titleView, view_controller);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but attached only on request, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_media_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
