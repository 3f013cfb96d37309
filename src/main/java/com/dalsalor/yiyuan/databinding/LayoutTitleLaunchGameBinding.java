/*
 * Binds a LinearLayout root to seven child views found by id, so callers hold direct typed
 * references instead of repeating lookups. bind is the only factory: it looks each view up in a
 * fixed order and either builds the binding or throws with the missing view's resource name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

public final class LayoutTitleLaunchGameBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backicon;

    @NonNull
    public final LightGameView directPlayGame;

    @NonNull
    public final RelativeLayout titleBackImgV;

    @NonNull
    public final DownloadButton titleBtnDownload;

    @NonNull
    public final RoundImageView titleIvGameIcon;

    @NonNull
    public final LinearLayout titleLlDownload;

    @NonNull
    public final TextView titleTvGameName;

    /**
     * Only stores references and checks nothing; bind is the path that confirms every view exists
     * before calling it.
     */
    public LayoutTitleLaunchGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView backicon,
            @NonNull LightGameView directPlayGame, @NonNull RelativeLayout titleBackImgV,
            @NonNull DownloadButton titleBtnDownload, @NonNull RoundImageView titleIvGameIcon,
            @NonNull LinearLayout titleLlDownload, @NonNull TextView titleTvGameName) {
        this.rootView = rootView;
        this.backicon = backicon;
        this.directPlayGame = directPlayGame;
        this.titleBackImgV = titleBackImgV;
        this.titleBtnDownload = titleBtnDownload;
        this.titleIvGameIcon = titleIvGameIcon;
        this.titleLlDownload = titleLlDownload;
        this.titleTvGameName = titleTvGameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleLaunchGameBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so when a lookup fails the break leaves it
        // naming the view that was not found.
        int id;
        // Views are looked up in a fixed order and the first null result stops the search. For
        // example, with backicon found but direct_play_game absent, the break leaves id at
        // R.id.direct_play_game and the later views are never looked up.
        missingId: {
            id = R.id.backicon;
            ImageView backicon = rootView.findViewById(id);
            if (backicon == null) {
                break missingId;
            }

            id = R.id.direct_play_game;
            LightGameView directPlayGame = rootView.findViewById(id);
            if (directPlayGame == null) {
                break missingId;
            }

            id = R.id.title_backImgV;
            RelativeLayout titleBackImgV = rootView.findViewById(id);
            if (titleBackImgV == null) {
                break missingId;
            }

            id = R.id.title_btn_download;
            DownloadButton titleBtnDownload = rootView.findViewById(id);
            if (titleBtnDownload == null) {
                break missingId;
            }

            id = R.id.title_iv_game_icon;
            RoundImageView titleIvGameIcon = rootView.findViewById(id);
            if (titleIvGameIcon == null) {
                break missingId;
            }

            id = R.id.title_ll_download;
            LinearLayout titleLlDownload = rootView.findViewById(id);
            if (titleLlDownload == null) {
                break missingId;
            }

            id = R.id.title_tv_game_name;
            TextView titleTvGameName = rootView.findViewById(id);
            if (titleTvGameName == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException even when all seven children are present.
            return new LayoutTitleLaunchGameBinding((LinearLayout) rootView, backicon,
                    directPlayGame, titleBackImgV, titleBtnDownload, titleIvGameIcon,
                    titleLlDownload, titleTvGameName);
        }
        // Reached only through a break; turns the failing id into its resource name so the
        // exception message names the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
