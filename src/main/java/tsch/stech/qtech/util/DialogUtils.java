/*
 * Reports whether a dialog exists and is currently showing; a null dialog gives false.
 */
package tsch.stech.qtech.util;

import android.app.Dialog;

public class DialogUtils {

    //dialog is showing?
    public static boolean isDialogShowing(Dialog dialog) {
        return !(dialog == null || !dialog.isShowing());
    }
}
