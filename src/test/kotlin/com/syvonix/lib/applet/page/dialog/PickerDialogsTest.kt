/*
 * Checks four picker dialogs by showing each on a Robolectric activity and pressing confirm.
 * Confirm is expected to return the starting selection unless a wheel was moved, and moving a
 * linked wheel changes the rows the others show. The linkage and multi-column tests reach the
 * wheels through the dialog's views.
 */
package com.syvonix.lib.applet.page.dialog

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pickerkit.support.core.common.widget.components.picker.model.LevelModel
import pickerkit.support.core.common.widget.components.picker.model.LinkageModel

@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {

    /**
     * This is built fresh for each test, since JUnit makes a new instance per test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun levelPickerConfirmsTheShownRow() {
        var picked = -1
        var cancelled = false
        val dialog = LevelPickerDialog(activity, listOf(LevelModel("a"), LevelModel("b"), LevelModel("c")), 1, null,
            { cancelled = true }, { picked = it })
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.llTitle).visibility)
        // No wheel was moved, so confirm returns the starting index 1. The cancel callback stays
        // unused and the dialog is expected to close.
        dialog.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals(1, picked)
        assertFalse(cancelled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun regionWheelsFollowTheProvince() {
        val regions = listOf(
            LinkageModel("P1", listOf(LinkageModel("C11", listOf(LinkageModel("A111")))),),
            LinkageModel("P2", listOf(LinkageModel("C21", listOf(LinkageModel("A211"))), LinkageModel("C22", listOf(LinkageModel("A221"), LinkageModel("A222")))))
        )
        var picked: Triple<Int, Int, Int>? = null
        // The start Triple(1,1,1) means P2, its second city C22 and that city's second area A222.
        val dialog = LinkagePickerDialog(activity, "city", regions, Triple(1, 1, 1), "Region", null) { a, b, c -> picked = Triple(a, b, c) }
        dialog.show()
        val lpv = dialog.findViewById<LinkagePickerView>(R.id.lpv)
        // The third wheel is hidden, yet its selection is still tracked, as the next assertion
        // shows.
        assertEquals(View.GONE, lpv.linkage3WheelView.visibility)
        assertEquals("C22", (lpv.linkage2SelectedItem as LinkageModel).name)
        assertEquals("A222", (lpv.linkage3SelectedItem as LinkageModel).name)
        // Choosing P1 resets the lower wheels to its first city and area, so confirm returns all
        // zeros.
        lpv.linkage1WheelView.selectPosition(0)
        assertEquals("C11", (lpv.linkage2SelectedItem as LinkageModel).name)
        dialog.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals(Triple(0, 0, 0), picked)
    }

    @Test
    fun timePickerSelectsAndReturnsWithoutUnits() {
        val minutes = listOf(LevelModel("00分"), LevelModel("30分"))
        val hours = listOf(LevelModel("07时", minutes), LevelModel("08时", minutes))
        var picked: Pair<String, String>? = null
        // The start ("8","30") has no unit suffix or leading zero but is expected to select the
        // rows for 08 and 30. Confirm returns the row text with the suffix removed.
        val dialog = HourMinutePickerDialog(activity, hours, Pair("8", "30"), null, null) { h, m -> picked = h to m }
        dialog.show()
        dialog.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals("08" to "30", picked)
    }

    @Test
    fun multiPickerStartsAtTheGivenRowsReportsMovesAndConfirmsEachColumn() {
        val columns = mutableListOf(mutableListOf(LevelModel("a"), LevelModel("b")), mutableListOf(LevelModel("x"), LevelModel("y"), LevelModel("z")))
        var moved: Pair<Int, Int>? = null
        var picked: String? = null
        val dialog = MultiPickerDialog(activity, columns, mutableListOf(1, 2), "T", { c, r -> moved = c to r }, null) { picked = it.toString() }
        dialog.show()
        val wheels = dialog.findViewById<LinearLayout>(R.id.llWv)
        // The wheels are the llWv children in column order, starting at rows 1 and 2 as given.
        assertEquals(listOf(1, 2), (0..1).map { (wheels.getChildAt(it) as WheelView).selectedPosition })
        (wheels.getChildAt(1) as WheelView).selectPosition(0)
        assertEquals(1 to 0, moved)
        // new rows for a column are not reported as a move
        dialog.updateColumn(0, 0, mutableListOf(LevelModel("c"), LevelModel("d")))
        assertEquals(1 to 0, moved)
        dialog.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals("[0,0]", picked)
    }
}
