/*
 * Builds an AlertDialog through a fluent Builder. Icon, title, message and the negative button go
 * onto the dialog as soon as each setter is called. The positive text and listener are held in the
 * Builder until build adds the positive button.
 */
package app.core.game.config.widget;

import android.app.AlertDialog;
import android.content.Context;

/** An alert with an icon, a title, a message and up to two buttons; the negative one closes it. */
public final class TipDialog extends AlertDialog {
    public interface OnPositiveClickListener {
        void onClick(AlertDialog alertDialog);
    }

    private TipDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private final TipDialog dialog;
        private CharSequence positiveText;
        private OnPositiveClickListener positiveListener;

        public Builder(Context context) {
            dialog = new TipDialog(context);
        }

        public Builder setIcon(int res) {
            dialog.setIcon(res);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            // The negative button does nothing but dismiss the dialog.
            dialog.setButton(BUTTON_NEGATIVE, text, (d, w) -> d.dismiss());
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder setOnPositiveClickListener(OnPositiveClickListener l) {
            positiveListener = l;
            return this;
        }

        public TipDialog build() {
            // With no positive text, no positive button is added, and a listener that was set is
            // never called. The listener field is read at click time, so a listener set after
            // build still takes effect.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, w) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog);
                    }
                });
            }
            return dialog;
        }
    }
}
