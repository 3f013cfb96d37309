package app.cloud.game.config.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog of options from a layout: every clickable child with an id is an option; the one with
 * selectedId starts selected; a tap reports its id and closes the dialog.
 */
public final class SelectDialog {
    public static AlertDialog show(Activity activity, int layoutRes, int selectedId, final ResolutionDialog.Listener listener) {
        View content = View.inflate(activity, layoutRes, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        bindOptions(content, selectedId, dialog, listener);
        dialog.show();
        return dialog;
    }

    private static void bindOptions(View view, int selectedId, final AlertDialog dialog, final ResolutionDialog.Listener listener) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindOptions(group.getChildAt(i), selectedId, dialog, listener);
            }
        } else if (view.getId() != View.NO_ID) {
            view.setSelected(view.getId() == selectedId);
            view.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onSelected(v.getId());
            });
        }
    }
}
