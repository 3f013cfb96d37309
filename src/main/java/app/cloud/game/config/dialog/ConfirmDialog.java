/*
 * Builds and drives the player screen's two-button AlertDialog. The Builder collects texts,
 * listeners, orientation, cancelability and an optional custom layout, and create copies them onto
 * a new dialog and wires each button that has a text. The dialog keeps its own copy of the confirm
 * text and listener, so updateCountdown can relabel the positive button and holdStreamingAndExit
 * can run the confirm path without a tap.
 */
package app.cloud.game.config.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.sq.sdk.cloudgame.R;

/**
 * The player screen's confirm dialog: a message with a cancel and a confirm button. While an idle
 * countdown runs, the confirm button shows the seconds left; at zero the screen takes the confirm
 * path itself (keep streaming and leave).
 */
public class ConfirmDialog extends AlertDialog {
    public interface ButtonListener {
        void onClick(AlertDialog dialog);
    }

    public CharSequence confirmText;
    public ButtonListener confirmListener;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    protected ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * getButton returns null until the dialog has been created, which happens on its first show,
     * so a tick before that is dropped. For example, confirmText "Leave" with 5 gives "Leave(5)".
     */
    public void updateCountdown(int seconds) {
        if (getButton(BUTTON_POSITIVE) != null) {
            getButton(BUTTON_POSITIVE).setText(confirmText + "(" + seconds + ")");
        }
    }

    /**
     * Runs the confirm listener directly but does not dismiss the dialog, whereas a tap on an
     * AlertDialog button also dismisses it.
     */
    public void holdStreamingAndExit() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private CharSequence cancelText;
        private CharSequence confirmText;
        private ButtonListener cancelListener;
        private ButtonListener confirmListener;
        private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        /**
         * Defaults to false, so back presses and outside taps leave the dialog open unless
         * setCancelable(true) is called.
         */
        private boolean cancelable;
        private DialogInterface.OnDismissListener dismissListener;
        /**
         * 0 means no custom layout, and create then falls back to the plain dialog message.
         */
        private int layoutRes;

        public Builder(Context context) {
            this.context = context;
        }

        /** A content layout of its own; its cloud_dialog_message TextView shows the message. */
        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            cancelText = text;
            return this;
        }

        public Builder setConfirmText(CharSequence text) {
            confirmText = text;
            return this;
        }

        public Builder setCancelListener(ButtonListener l) {
            cancelListener = l;
            return this;
        }

        public Builder setConfirmListener(ButtonListener l) {
            confirmListener = l;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l) {
            dismissListener = l;
            return this;
        }

        /** A button shows only when it has a text. */
        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            if (layoutRes != 0) {
                View content = View.inflate(context, layoutRes, null);
                TextView text = content.findViewById(R.id.cloud_dialog_message);
                // A layout without cloud_dialog_message is still used; it just shows no message.
                if (text != null) {
                    text.setText(message);
                }
                dialog.setView(content);
            } else {
                dialog.setMessage(message);
            }
            dialog.setCancelable(cancelable);
            dialog.confirmText = confirmText;
            dialog.confirmListener = confirmListener;
            dialog.orientation = orientation;
            if (cancelText != null) {
                // The lambda reads the Builder's cancelListener at tap time and passes the
                // ConfirmDialog, not the DialogInterface. A null listener only lets the tap
                // dismiss the dialog.
                dialog.setButton(BUTTON_NEGATIVE, cancelText, (d, w) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog);
                    }
                });
            }
            if (confirmText != null) {
                // This lambda also reads the Builder's field at tap time, while
                // holdStreamingAndExit uses the copy taken above. The two differ only if
                // setConfirmListener is called after create.
                dialog.setButton(BUTTON_POSITIVE, confirmText, (d, w) -> {
                    if (confirmListener != null) {
                        confirmListener.onClick(dialog);
                    }
                });
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            return dialog;
        }
    }
}
