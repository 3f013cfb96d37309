/*
 * View-binding holder for item_module: a LinearLayout root with a title text and an inner
 * RecyclerView. inflate builds the view unattached, adds it to the parent when asked, and hands it
 * to bind. bind looks up both required children and throws naming the first one it cannot find.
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

public final class ItemModuleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public ItemModuleBinding(@NonNull LinearLayout root,
                             @NonNull RecyclerView recyclerView,
                             @NonNull TextView titleText) {
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind receives the
        // inflated root rather than the parent. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup stores its id and falls out of the labeled block. Reaching the code
        // after the block means a child was missing.
        missingId:
        {
            // The list id comes from com.game.sdk.R, not the app's R, so the layout has to use
            // that id.
            RecyclerView recyclerView = rootView.findViewById(com.game.sdk.R.id.rv);
            if (recyclerView != null) {
                TextView titleText = rootView.findViewById(R.id.tv_title);
                if (titleText != null) {
                    // The root cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    return new ItemModuleBinding((LinearLayout) rootView, recyclerView, titleText);
                }
                id = R.id.tv_title;
            } else {
                id = com.game.sdk.R.id.rv;
            }
        }
        // The full resource name makes the message identify the view. rv is checked first, so it
        // is the one reported when both children are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
