/*
 * Binds a dialog layout whose FrameLayout root contains a single DWebView with ID discount_web.
 * The one-argument inflate passes a null parent without attaching; the three-argument form
 * inflates, optionally adds to parent and calls bind, which throws a NullPointerException naming
 * discount_web if that view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

import wendu.dsbridge.DWebView;

public final class DialogDiscountBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    
    @NonNull
    public final DWebView discountWeb;
    
    public DialogDiscountBinding(@NonNull FrameLayout root, @NonNull DWebView discountWeb) {
        this.root = root;
        this.discountWeb = discountWeb;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogDiscountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.discount_web;
            DWebView discountWeb = rootView.findViewById(id);
            if (discountWeb == null) {
                break missingId;
            }
            
            // Succeeds only when the root itself is a FrameLayout; otherwise the cast throws
            // ClassCastException.
            return new DialogDiscountBinding((FrameLayout) rootView, discountWeb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
