/*
 * Declares the view handles and bindable values for the rich text message item: an image and a
 * text view, bound to a text and an image URL. The setters are abstract, so a subclass stores each
 * value and decides how the views change. Instances come from inflate.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemCustomRichTextMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView;

  /**
   * Last value passed to setText; mImageUrl likewise holds the last URL. The subclass reads both
   * fields when binding, so writing them directly does not refresh the views.
   */
  @Bindable
  public CharSequence mText;

  @Bindable
  public String mImageUrl;

  public ItemCustomRichTextMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textView = textView;
  }

  public abstract void setText(@Nullable CharSequence text);

  public abstract void setImageUrl(@Nullable String imageUrl);

  @NonNull
  public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_custom_rich_text_msg through inflateInternal with the caller's
    // component; root and attachToRoot mean what they do for LayoutInflater.
    return ViewDataBinding.<ItemCustomRichTextMsgBinding>inflateInternal(inflater, R.layout.item_custom_rich_text_msg, root, attachToRoot, component);
  }
}
