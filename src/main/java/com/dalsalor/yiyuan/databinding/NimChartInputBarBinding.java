/*
 * Holds references to every view of the chat input bar, including the text field, the emoji,
 * voice, keyboard, record and more buttons, spacers, dividers and overlay views. It also declares
 * three bindable variables: the chat room view model, the input state and an emoji replacer.
 * Setters for the view model and input state are abstract and supplied by a concrete subclass. The
 * matching getters return the stored fields. All view fields are final and filled once in the
 * constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;

public abstract class NimChartInputBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentPreview;

  @NonNull
  public final android.widget.ImageView emojiTipView;

  @NonNull
  public final android.widget.TextView lastHeightView;

  @NonNull
  public final android.widget.ImageView fragmentCiteIcon;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final FrameLayout sendButtonFrame;

  @NonNull
  public final FrameLayout moreButtonFrame;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView keyboardButton;

  @NonNull
  public final ImageView recordButton;

  /**
   * Space here comes from androidx.legacy.widget, not android.widget, so layouts and callers must
   * pass that class.
   */
  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final TextView unreadBadge;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View focusView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View touchArea;

  /**
   * Bindable chat room view model; null until setViewModel runs.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  /**
   * Bindable input state of the nested ChartInputModel.InputState type; null means no state has
   * been set yet.
   */
  @Bindable
  public ChartInputModel.InputState mInputState;

  /**
   * Bindable emoji replacer; no accessor is declared in this class, so any access goes through the
   * field or the subclass.
   */
  @Bindable
  public EmojiReplaceUtil mEmojiReplacer;

  public NimChartInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView voiceButton, TextView sendText, ConstraintLayout inputLayout,
      ConstraintLayout actionLayout, EditText messageInput, FrameLayout sendButtonFrame,
      FrameLayout moreButtonFrame, ImageView emojiButton, ImageView moreButton,
      ImageView keyboardButton, ImageView recordButton, Space leftSpacer, Space rightSpacer,
      TextView unreadBadge, TextView countText, TextView hintText, TextView timeText, View topDivider,
      View bottomDivider, View focusView, View overlayView, View touchArea, android.widget.TextView contentPreview, android.widget.ImageView emojiTipView, android.widget.TextView lastHeightView, android.widget.ImageView fragmentCiteIcon) {
    // The last four parameters (contentPreview, emojiTipView, lastHeightView, fragmentCiteIcon)
    // follow touchArea in the signature but are assigned first; arguments are positional, so
    // reordering them here would wire views to the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPreview = contentPreview;
    this.emojiTipView = emojiTipView;
    this.lastHeightView = lastHeightView;
    this.fragmentCiteIcon = fragmentCiteIcon;
    this.voiceButton = voiceButton;
    this.sendText = sendText;
    this.inputLayout = inputLayout;
    this.actionLayout = actionLayout;
    this.messageInput = messageInput;
    this.sendButtonFrame = sendButtonFrame;
    this.moreButtonFrame = moreButtonFrame;
    this.emojiButton = emojiButton;
    this.moreButton = moreButton;
    this.keyboardButton = keyboardButton;
    this.recordButton = recordButton;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
    this.unreadBadge = unreadBadge;
    this.countText = countText;
    this.hintText = hintText;
    this.timeText = timeText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.focusView = focusView;
    this.overlayView = overlayView;
    this.touchArea = touchArea;
  }

  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  /**
   * Abstract; the subclass decides how the state reaches mInputState and which views it updates.
   */
  public abstract void setInputState(@Nullable ChartInputModel.InputState inputState);

  @Nullable
  public ChartRoomViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ChartInputModel.InputState getInputState() {
    // Returns the stored field directly, so it reflects only values passed through setInputState.
    return mInputState;
  }
}
