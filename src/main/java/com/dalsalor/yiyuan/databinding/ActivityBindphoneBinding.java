/*
 * Binds the phone-binding layout: a LinearLayout root with phone and code inputs, send, voice, ok
 * and tip text views, and a TitleLayout. inflate builds the view tree and passes its root to bind.
 * bind resolves each view by id in a fixed order and throws on the first one missing, so a
 * returned binding always has every field set.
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

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public final class ActivityBindphoneBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText code;

    @NonNull
    public final TextView ok;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView send;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView voice;

    public ActivityBindphoneBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
            @NonNull TextView ok, @NonNull EditText phone, @NonNull TextView send,
            @NonNull TextView tip, @NonNull TitleLayout titleLayout, @NonNull TextView voice) {
        this.rootView = rootView;
        this.code = code;
        this.ok = ok;
        this.phone = phone;
        this.send = send;
        this.tip = tip;
        this.titleLayout = titleLayout;
        this.voice = voice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so layout params come from parent, then added explicitly only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_bindphone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindphoneBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order code, ok, phone, send, tip, title, voice; if both ok and tip
        // were absent, the error names ok because the block breaks at the first null.
        missingId: {
            id = R.id.code;
            EditText code = rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            // The titleLayout field is found under R.id.title, not R.id.titleLayout, so the layout
            // must use that id.
            id = R.id.title;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.voice;
            TextView voice = rootView.findViewById(id);
            if (voice == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; the findViewById calls above search
            // the whole tree below the root, not just its direct children.
            return new ActivityBindphoneBinding((LinearLayout) rootView, code, ok, phone, send,
                    tip, titleLayout, voice);
        }
        // getResourceName turns the stored id into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
