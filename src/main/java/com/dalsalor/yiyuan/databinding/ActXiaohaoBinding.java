/*
 * Holds direct references to the root LinearLayout and thirteen child views of one inflated
 * layout, with no data binding or observers. inflate creates the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The result is plain holder state; nothing here updates the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

/**
 * A view binding class for the layout file {@code act_xiaohao.xml}.
 */
public final class ActXiaohaoBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; bind casts the given view to LinearLayout to
     * fill it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout gameRootLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView rulesText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView gameSlideImage;

    @NonNull
    public final RoundImageView gameIcon;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout goTransformLayout;

    @NonNull
    public final TextView jumpToDetailText;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final TextView gamePriceText;

    @NonNull
    public final TextView gameSuffixNameText;

    @NonNull
    public final TextView moneyTipsText;

    /**
     * Only stores references. bind checks that every view is present before calling this, so
     * calling it directly skips that check.
     */
    public ActXiaohaoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout gameRootLayout,
                              @NonNull LinearLayout emptyLayout, @NonNull TextView rulesText,
                              @NonNull TextView actionText, @NonNull ImageView gameSlideImage,
                              @NonNull RoundImageView gameIcon, @NonNull LinearLayout listLayout,
                              @NonNull LinearLayout goTransformLayout, @NonNull TextView jumpToDetailText,
                              @NonNull TextView gameNameText, @NonNull TextView gamePriceText,
                              @NonNull TextView gameSuffixNameText, @NonNull TextView moneyTipsText) {
        this.rootView = rootView;
        this.gameRootLayout = gameRootLayout;
        this.emptyLayout = emptyLayout;
        this.rulesText = rulesText;
        this.actionText = actionText;
        this.gameSlideImage = gameSlideImage;
        this.gameIcon = gameIcon;
        this.listLayout = listLayout;
        this.goTransformLayout = goTransformLayout;
        this.jumpToDetailText = jumpToDetailText;
        this.gameNameText = gameNameText;
        this.gamePriceText = gamePriceText;
        this.gameSuffixNameText = gameSuffixNameText;
        this.moneyTipsText = moneyTipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActXiaohaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether the new root is added to parent; the returned binding is
     * the same either way.
     */
    @NonNull
    public static ActXiaohaoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflate detached and attach by hand, so that root is the layout's own root view
        // and not the parent that inflate returns when attaching. With attachToParent true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.act_xiaohao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActXiaohaoBinding bind(@NonNull View rootView) {
        // Each lookup sets id before searching, so after a break id still names the view that was
        // missing.
        int id;
        // The label shares its name with the String declared below. Java keeps labels and
        // variables in separate namespaces, so both compile.
        missingId: {
            id = R.id.cl_trumpet_game_root;
            ConstraintLayout gameRootLayout = rootView.findViewById(id);
            if (gameRootLayout == null) {
                break missingId;
            }

            id = R.id.empty;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.gzsm;
            TextView rulesText = rootView.findViewById(id);
            if (rulesText == null) {
                break missingId;
            }

            id = R.id.hsjl;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.iv_game_slide;
            ImageView gameSlideImage = rootView.findViewById(id);
            if (gameSlideImage == null) {
                break missingId;
            }

            id = R.id.iv_trumpet_game_icon;
            RoundImageView gameIcon = rootView.findViewById(id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.list;
            LinearLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.ll_go_transform_game_center;
            LinearLayout goTransformLayout = rootView.findViewById(id);
            if (goTransformLayout == null) {
                break missingId;
            }

            id = R.id.tv_jump_to_detail;
            TextView jumpToDetailText = rootView.findViewById(id);
            if (jumpToDetailText == null) {
                break missingId;
            }

            id = R.id.tv_trumpet_game_name;
            TextView gameNameText = rootView.findViewById(id);
            if (gameNameText == null) {
                break missingId;
            }

            id = R.id.tv_trumpet_game_price;
            TextView gamePriceText = rootView.findViewById(id);
            if (gamePriceText == null) {
                break missingId;
            }

            id = R.id.tv_trumpet_game_Suffix_name;
            TextView gameSuffixNameText = rootView.findViewById(id);
            if (gameSuffixNameText == null) {
                break missingId;
            }

            id = R.id.tv_trumpet_money_tips;
            TextView moneyTipsText = rootView.findViewById(id);
            if (moneyTipsText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The cast throws ClassCastException
            // if the given root is not a LinearLayout.
            return new ActXiaohaoBinding((LinearLayout) rootView, gameRootLayout, emptyLayout,
                    rulesText, actionText, gameSlideImage, gameIcon, listLayout, goTransformLayout,
                    jumpToDetailText, gameNameText, gamePriceText, gameSuffixNameText,
                    moneyTipsText);
        }
        // Example: if R.id.list is absent, the six earlier lookups succeed and the break at list
        // leaves id set to R.id.list, whose resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
