/*
 * Wraps the activity_set_new_pwd layout for field access. The root is a LinearLayout holding six
 * required children. bind looks them up in fixed order (newpwd1, newpwd2, ok, old, old_pwd, wjmm).
 * It stops at the first one missing and throws NullPointerException naming it. Only when all six
 * are found does bind build the holder. inflate always creates the tree detached and then adds it
 * to the parent if asked, so bind receives the layout's own root.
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
import com.norteria.yiyuan.R;

public final class ActivitySetNewPwdBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText newpwd1;

  @NonNull
  public final EditText newpwd2;

  @NonNull
  public final CommitTextView ok;

  @NonNull
  public final LinearLayout old;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final TextView wjmm;

  public ActivitySetNewPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText newpwd1,
      @NonNull EditText newpwd2, @NonNull CommitTextView ok, @NonNull LinearLayout old,
      @NonNull EditText oldPwd, @NonNull TextView wjmm) {
    this.rootView = rootView;
    this.newpwd1 = newpwd1;
    this.newpwd2 = newpwd2;
    this.ok = ok;
    this.old = old;
    this.oldPwd = oldPwd;
    this.wjmm = wjmm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPwdBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each failed lookup records its id and jumps past the return; e.g. if ok is missing, id
    // becomes R.id.ok, old, old_pwd and wjmm are never looked up, and the message names ok.
    missingId: {
      EditText newpwd1 = rootView.findViewById(R.id.newpwd1);
      if (newpwd1 == null) {
        id = R.id.newpwd1;
        break missingId;
      }
      EditText newpwd2 = rootView.findViewById(R.id.newpwd2);
      if (newpwd2 == null) {
        id = R.id.newpwd2;
        break missingId;
      }
      CommitTextView ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        id = R.id.ok;
        break missingId;
      }
      LinearLayout old = rootView.findViewById(R.id.old);
      if (old == null) {
        id = R.id.old;
        break missingId;
      }
      // Resource id is old_pwd while the field is oldPwd.
      EditText oldPwd = rootView.findViewById(R.id.old_pwd);
      if (oldPwd == null) {
        id = R.id.old_pwd;
        break missingId;
      }
      TextView wjmm = rootView.findViewById(R.id.wjmm);
      if (wjmm == null) {
        id = R.id.wjmm;
        break missingId;
      }
      return new ActivitySetNewPwdBinding((LinearLayout) rootView, newpwd1, newpwd2, ok, old,
          oldPwd, wjmm);
    }
    // getResourceName yields the full package:type/entry name for the message; it throws if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
