/*
 * Binds the forum-community editing dialog layout, rooted in a FrameLayout, to typed fields for an
 * inner ConstraintLayout, a commit area, a close button, two RecyclerViews and two title
 * TextViews. Both inflate forms end in bind, the one-argument form using no parent and no
 * attaching. bind finds seven views by ID in a fixed order and builds the holder only if every one
 * exists; the first absent ID ends the search and is reported in a NullPointerException with its
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class DialogEditForumCommunityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    
    /**
     * Found by ID cl_root, which is a child of the root rather than the root view itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    
    /**
     * Found by ID fl_commit.
     */
    @NonNull
    public final FrameLayout commitLayout;
    
    @NonNull
    public final ImageView closeButton;
    
    @NonNull
    public final RecyclerView recommendList;
    
    /**
     * Found by ID rv_top.
     */
    @NonNull
    public final RecyclerView rvTop;
    
    /**
     * Found by ID tv_title_no.
     */
    @NonNull
    public final TextView noTitle;
    
    /**
     * Found by ID tv_title_recommend.
     */
    @NonNull
    public final TextView recommendTitle;
    
    public DialogEditForumCommunityBinding(@NonNull FrameLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout commitLayout,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView recommendList,
            @NonNull RecyclerView rvTop,
            @NonNull TextView noTitle,
            @NonNull TextView recommendTitle) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.commitLayout = commitLayout;
        this.closeButton = closeButton;
        this.recommendList = recommendList;
        this.rvTop = rvTop;
        this.noTitle = noTitle;
        this.recommendTitle = recommendTitle;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static DialogEditForumCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogEditForumCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding manually keeps the root added at most once;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_edit_forum_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogEditForumCommunityBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks out of this block, leaving id on the ID that
        // failed.
        missingId: {
            // Lookups run in this order, so if cl_root and tv_title_recommend are both absent the
            // error names cl_root.
            id = R.id.cl_root;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            
            id = R.id.fl_commit;
            FrameLayout commitLayout = rootView.findViewById(id);
            if (commitLayout == null) {
                break missingId;
            }
            
            id = R.id.iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            
            id = R.id.rv_recommend;
            RecyclerView recommendList = rootView.findViewById(id);
            if (recommendList == null) {
                break missingId;
            }
            
            id = R.id.rv_top;
            RecyclerView rvTop = rootView.findViewById(id);
            if (rvTop == null) {
                break missingId;
            }
            
            id = R.id.tv_title_no;
            TextView noTitle = rootView.findViewById(id);
            if (noTitle == null) {
                break missingId;
            }
            
            id = R.id.tv_title_recommend;
            TextView recommendTitle = rootView.findViewById(id);
            if (recommendTitle == null) {
                break missingId;
            }
            
            // Only reached when all seven lookups succeeded; a root that is not a FrameLayout
            // throws ClassCastException at this cast.
            return new DialogEditForumCommunityBinding((FrameLayout) rootView, contentLayout,
                    commitLayout, closeButton, recommendList, rvTop, noTitle, recommendTitle);
        }
        // getResourceName turns the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
