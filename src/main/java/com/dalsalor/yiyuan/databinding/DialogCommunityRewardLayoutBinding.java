/*
 * Binds the reward dialog layout, rooted in a RadiusCardView, to typed fields for its input box,
 * loading indicator, reward list and text views. inflate inflates it unattached, adds it to parent
 * only on request and passes the root to bind. bind finds seven views by ID in a fixed order and
 * returns the holder only when each of them exists; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.norteria.yiyuan.R;

public final class DialogCommunityRewardLayoutBinding implements ViewBinding {
    @NonNull
    public final RadiusCardView root;
    
    @NonNull
    public final AppCompatEditText editInput;
    
    @NonNull
    public final LoadingView loadingView;
    
    @NonNull
    public final RecyclerView rewardList;
    
    @NonNull
    public final TextView rewardHelper;
    
    @NonNull
    public final TextView rewardCount;
    
    @NonNull
    public final TextView submitButton;
    
    @NonNull
    public final TextView titleView;
    
    public DialogCommunityRewardLayoutBinding(@NonNull RadiusCardView root,
            @NonNull AppCompatEditText editInput,
            @NonNull LoadingView loadingView,
            @NonNull RecyclerView rewardList,
            @NonNull TextView rewardHelper,
            @NonNull TextView rewardCount,
            @NonNull TextView submitButton,
            @NonNull TextView titleView) {
        this.root = root;
        this.editInput = editInput;
        this.loadingView = loadingView;
        this.rewardList = rewardList;
        this.rewardHelper = rewardHelper;
        this.rewardCount = rewardCount;
        this.submitButton = submitButton;
        this.titleView = titleView;
    }
    
    @Override
    @NonNull
    public RadiusCardView getRoot() {
        return root;
    }
    
    @NonNull
    public static DialogCommunityRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; with true it is dereferenced by
        // addView below.
        View root = inflater.inflate(R.layout.dialog_community_reward_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogCommunityRewardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the failure path: a null lookup breaks to the throw below with id
        // still set to the ID that failed.
        missingId: {
            // Lookups run in this order, so if both edit_input and tv_title are absent the error
            // names edit_input.
            id = R.id.edit_input;
            AppCompatEditText editInput = rootView.findViewById(id);
            if (editInput == null) {
                break missingId;
            }
            
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            
            id = R.id.rv_reward;
            RecyclerView rewardList = rootView.findViewById(id);
            if (rewardList == null) {
                break missingId;
            }
            
            id = R.id.tv_reward_helper;
            TextView rewardHelper = rootView.findViewById(id);
            if (rewardHelper == null) {
                break missingId;
            }
            
            id = R.id.tv_reward_num;
            TextView rewardCount = rootView.findViewById(id);
            if (rewardCount == null) {
                break missingId;
            }
            
            id = R.id.tv_submit;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            
            // Only reached when all seven lookups succeeded; the root itself must be a
            // RadiusCardView or the cast throws ClassCastException.
            return new DialogCommunityRewardLayoutBinding((RadiusCardView) rootView, editInput,
                    loadingView, rewardList, rewardHelper, rewardCount, submitButton, titleView);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
