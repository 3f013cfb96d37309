/*
 * Binds the reply-detail dialog layout, whose root is a RadiusCardView, to typed fields for its
 * views and for two included layouts. inflate inflates the layout without attaching, optionally
 * adds it to the parent, and hands the root to bind. bind looks up each required view by ID in a
 * fixed order and either builds the holder or throws on the first ID it cannot find. Each included
 * layout is wrapped by calling its own binding class's bind on the include's root view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.norteria.yiyuan.R;

public final class DialogCommunityReplyDetailBinding implements ViewBinding {
    @NonNull
    public final RadiusCardView root;
    
    @NonNull
    public final FrameLayout functionalGroup;
    
    /**
     * Wraps the view with ID include_functional_module, bound through
     * LayoutCommunityFunctionalModuleBinding.bind.
     */
    @NonNull
    public final LayoutCommunityFunctionalModuleBinding functionalModule;
    
    /**
     * Wraps the view with ID include_reply_detail_header, bound through
     * ItemCommunityReplyFloorDetailLayoutBinding.bind.
     */
    @NonNull
    public final ItemCommunityReplyFloorDetailLayoutBinding replyHeader;
    
    @NonNull
    public final ImageView closeButton;
    
    @NonNull
    public final RecyclerView replyList;
    
    @NonNull
    public final NestedScrollView scrollView;
    
    @NonNull
    public final TextView titleView;
    
    public DialogCommunityReplyDetailBinding(@NonNull RadiusCardView root,
            @NonNull FrameLayout functionalGroup,
            @NonNull LayoutCommunityFunctionalModuleBinding functionalModule,
            @NonNull ItemCommunityReplyFloorDetailLayoutBinding replyHeader,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView replyList,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView titleView) {
        this.root = root;
        this.functionalGroup = functionalGroup;
        this.functionalModule = functionalModule;
        this.replyHeader = replyHeader;
        this.closeButton = closeButton;
        this.replyList = replyList;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }
    
    @Override
    @NonNull
    public RadiusCardView getRoot() {
        return root;
    }
    
    @NonNull
    public static DialogCommunityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout parameters while the add
        // happens below, so the root is added at most once; with attachToParent true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_community_reply_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogCommunityReplyDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the first
        // required view that was not found.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the constructor call;
        // reaching the return means every required view was found.
        missingId: {
            id = R.id.fl_functional_group;
            FrameLayout functionalGroup = rootView.findViewById(id);
            if (functionalGroup == null) {
                break missingId;
            }
            
            id = R.id.include_functional_module;
            View includeFunctionalModule = rootView.findViewById(id);
            if (includeFunctionalModule == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so its bind runs even if a
            // later ID such as iv_close turns out to be absent.
            LayoutCommunityFunctionalModuleBinding functionalModule = LayoutCommunityFunctionalModuleBinding.bind(includeFunctionalModule);
            
            id = R.id.include_reply_detail_header;
            View includeReplyDetailHeader = rootView.findViewById(id);
            if (includeReplyDetailHeader == null) {
                break missingId;
            }
            ItemCommunityReplyFloorDetailLayoutBinding replyHeader = ItemCommunityReplyFloorDetailLayoutBinding.bind(includeReplyDetailHeader);
            
            id = R.id.iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            
            id = R.id.rv_reply_detail;
            RecyclerView replyList = rootView.findViewById(id);
            if (replyList == null) {
                break missingId;
            }
            
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            
            // The cast assumes the layout root is a RadiusCardView; a root of another type throws
            // ClassCastException here.
            return new DialogCommunityReplyDetailBinding((RadiusCardView) rootView, functionalGroup,
                    functionalModule, replyHeader, closeButton, replyList, scrollView, titleView);
        }
        // getResourceName turns the numeric ID held in id into its resource name, so the exception
        // message shows which view was absent rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
