/*
 * Binds a dialog layout rooted in a LinearLayout to fifteen typed fields: four AppCompatButtons,
 * several plain Buttons, a nested LinearLayout, two AppCompatEditTexts, two TextViews and one
 * plain EditText. Both inflate forms end in bind, which looks up fourteen views by ID in a fixed
 * order and returns the holder only when every lookup succeeds. The first absent ID stops the
 * search and is reported through a NullPointerException carrying its resource name; the root is
 * cast to LinearLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class DialogFoobarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    
    /**
     * Found by ID bt1; the next three buttons come from bt2, bt3 and bt4 in that order.
     */
    @NonNull
    public final AppCompatButton firstButton;
    
    @NonNull
    public final AppCompatButton secondButton;
    
    @NonNull
    public final AppCompatButton thirdButton;
    
    @NonNull
    public final AppCompatButton fourthButton;
    
    /**
     * Found by ID btn_open_game_pager and typed as a plain Button, unlike the four AppCompatButton
     * fields above.
     */
    @NonNull
    public final Button openGamePagerButton;
    
    /**
     * Found by ID btn_open_mini_game_with_qr.
     */
    @NonNull
    public final Button openMiniGameButton;
    
    /**
     * Found by ID channel; a container inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout channelLayout;
    
    /**
     * Found by ID et1; secondEditText comes from et2.
     */
    @NonNull
    public final AppCompatEditText firstEditText;
    
    @NonNull
    public final AppCompatEditText secondEditText;
    
    @NonNull
    public final Button douyinButton;
    
    /**
     * Found by ID goweb.
     */
    @NonNull
    public final Button gowebButton;
    
    /**
     * Found by ID tv1; secondTextView comes from tv2.
     */
    @NonNull
    public final TextView firstTextView;
    
    @NonNull
    public final TextView secondTextView;
    
    /**
     * Found by ID weburl and typed as a plain EditText, unlike the AppCompatEditText fields from
     * et1 and et2.
     */
    @NonNull
    public final EditText webUrlEdit;
    
    public DialogFoobarBinding(@NonNull LinearLayout root,
            @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton,
            @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatButton fourthButton,
            @NonNull Button openGamePagerButton,
            @NonNull Button openMiniGameButton,
            @NonNull LinearLayout channelLayout,
            @NonNull AppCompatEditText firstEditText,
            @NonNull AppCompatEditText secondEditText,
            @NonNull Button douyinButton,
            @NonNull Button gowebButton,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull EditText webUrlEdit) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.openGamePagerButton = openGamePagerButton;
        this.openMiniGameButton = openMiniGameButton;
        this.channelLayout = channelLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.douyinButton = douyinButton;
        this.gowebButton = gowebButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.webUrlEdit = webUrlEdit;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static DialogFoobarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // parameters until the caller adds it.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogFoobarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the root added at most once;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_foobar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogFoobarBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the throw below, with id still holding the
        // ID that failed.
        missingId: {
            id = R.id.bt1;
            // findViewById returns the declared field type, so a view with this ID of an
            // incompatible type throws ClassCastException at this assignment rather than reaching
            // the missing-ID path.
            AppCompatButton firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            
            id = R.id.bt2;
            AppCompatButton secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }
            
            id = R.id.bt3;
            AppCompatButton thirdButton = rootView.findViewById(id);
            if (thirdButton == null) {
                break missingId;
            }
            
            id = R.id.bt4;
            AppCompatButton fourthButton = rootView.findViewById(id);
            if (fourthButton == null) {
                break missingId;
            }
            
            id = R.id.btn_open_game_pager;
            Button openGamePagerButton = rootView.findViewById(id);
            if (openGamePagerButton == null) {
                break missingId;
            }
            
            id = R.id.btn_open_mini_game_with_qr;
            Button openMiniGameButton = rootView.findViewById(id);
            if (openMiniGameButton == null) {
                break missingId;
            }
            
            // Lookups run in this order, so if both channel and weburl are absent the error names
            // channel.
            id = R.id.channel;
            LinearLayout channelLayout = rootView.findViewById(id);
            if (channelLayout == null) {
                break missingId;
            }
            
            id = R.id.et1;
            AppCompatEditText firstEditText = rootView.findViewById(id);
            if (firstEditText == null) {
                break missingId;
            }
            
            id = R.id.et2;
            AppCompatEditText secondEditText = rootView.findViewById(id);
            if (secondEditText == null) {
                break missingId;
            }
            
            id = R.id.go_to_dou_yin;
            Button douyinButton = rootView.findViewById(id);
            if (douyinButton == null) {
                break missingId;
            }
            
            id = R.id.goweb;
            Button gowebButton = rootView.findViewById(id);
            if (gowebButton == null) {
                break missingId;
            }
            
            id = R.id.tv1;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }
            
            id = R.id.tv2;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }
            
            id = R.id.weburl;
            EditText webUrlEdit = rootView.findViewById(id);
            if (webUrlEdit == null) {
                break missingId;
            }
            
            // Only reached when all fourteen lookups succeeded; the root must itself be a
            // LinearLayout or the cast throws ClassCastException.
            return new DialogFoobarBinding((LinearLayout) rootView, firstButton, secondButton,
                    thirdButton, fourthButton, openGamePagerButton, openMiniGameButton,
                    channelLayout, firstEditText, secondEditText, douyinButton, gowebButton,
                    firstTextView, secondTextView, webUrlEdit);
        }
        // Converts the failing numeric ID into its resource name so the exception message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
