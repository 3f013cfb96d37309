/*
 * Extension properties that resolve the region picker dialog's views by id with findViewById on
 * each read. The JvmName keeps their Java class apart from the other picker files, which use the
 * same property names.
 */
@file:JvmName("FinAppletRegionPickerDialog")

package kotlinx.android.synthetic.main.fin_applet_region_picker_dialog

import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.widget.OrientationListenLayout
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView

/**
 * The views of fin_applet_region_picker_dialog that its dialog reads, looked up in the dialog's content.
 */
val Dialog.root: OrientationListenLayout
    get() = findViewById(R.id.root)

/**
 * The declared LinkagePickerView type picks findViewById's type argument, so a differently typed
 * view fails to cast.
 */
val Dialog.lpv: LinkagePickerView
    get() = findViewById(R.id.lpv)

val Dialog.llTitle: LinearLayout
    get() = findViewById(R.id.llTitle)

val Dialog.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val Dialog.btnCancel: Button
    get() = findViewById(R.id.btnCancel)

val Dialog.btnConfirm: Button
    get() = findViewById(R.id.btnConfirm)
