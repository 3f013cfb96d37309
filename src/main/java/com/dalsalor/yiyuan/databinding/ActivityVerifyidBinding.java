/*
 * Holds typed references to every view in the identity-verification layout, with a LinearLayout as
 * root. The inflate overloads inflate the layout and then call bind, which finds each required
 * view by id in a fixed order. bind fails with a NullPointerException that names the first id it
 * cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

/**
 * Implements ViewBinding, so getRoot returns the layout's root LinearLayout.
 */
public final class ActivityVerifyidBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText code;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llVerified;

    @NonNull
    public final LinearLayout llVerifyTip;

    @NonNull
    public final EditText name;

    @NonNull
    public final CommitTextView ok;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TitleLayout title;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVerifyRequest;

    /**
     * Only stores the given views; any lookup or checking of them happens in bind.
     */
    public ActivityVerifyidBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
            @NonNull LinearLayout llCode, @NonNull LinearLayout llVerified,
            @NonNull LinearLayout llVerifyTip, @NonNull EditText name,
            @NonNull CommitTextView ok, @NonNull TextView tips, @NonNull TitleLayout title,
            @NonNull TextView tvCode, @NonNull TextView tvName,
            @NonNull TextView tvVerifyRequest) {
        this.rootView = rootView;
        this.code = code;
        this.llCode = llCode;
        this.llVerified = llVerified;
        this.llVerifyTip = llVerifyTip;
        this.name = name;
        this.ok = ok;
        this.tips = tips;
        this.title = title;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvVerifyRequest = tvVerifyRequest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so bind receives the inflated root and not the
        // parent. When attachToParent is true the root is added by hand, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_verifyid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyidBinding bind(@NonNull View rootView) {
        int id;
        // The id is written before each lookup, so when a lookup returns null and breaks out of
        // the block, id still names the view that is missing.
        missingId: {
            // Example: if the layout has no view with id ok, the first five lookups succeed, id
            // ends as R.id.ok, and the exception message carries that id's resource name.
            id = R.id.code;
            EditText code = rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_verified;
            LinearLayout llVerified = rootView.findViewById(id);
            if (llVerified == null) {
                break missingId;
            }

            id = R.id.ll_verify_tip;
            LinearLayout llVerifyTip = rootView.findViewById(id);
            if (llVerifyTip == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ok;
            CommitTextView ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TitleLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_verify_request;
            TextView tvVerifyRequest = rootView.findViewById(id);
            if (tvVerifyRequest == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException if bind is given a
            // view of another type.
            return new ActivityVerifyidBinding((LinearLayout) rootView, code, llCode, llVerified,
                    llVerifyTip, name, ok, tips, title, tvCode, tvName, tvVerifyRequest);
        }
        // Turns the numeric id into its full resource name so the error shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
