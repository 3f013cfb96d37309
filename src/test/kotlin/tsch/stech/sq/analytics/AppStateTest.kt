package tsch.stech.sq.analytics

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStateTest {

    @Test
    fun reservationRules() {
        // Only a coming game (status 2) in reservation mode (reserveStatus 1) takes a reservation.
        assertTrue(AppState.canReserve(2, 1))
        assertFalse(AppState.canReserve(2, 0))
        assertFalse(AppState.canReserve(1, 1))
        // Off the shelf is status 0, whatever the reservation mode.
        assertTrue(AppState.isOffShelf(0))
        assertFalse(AppState.isOffShelf(2))
        // In reservation mode a game neither off the shelf nor coming is not out yet.
        assertTrue(AppState.isNotReleased(1, 1))
        assertFalse(AppState.isNotReleased(2, 1))
        assertFalse(AppState.isNotReleased(0, 1))
        assertFalse(AppState.isNotReleased(1, 0))
    }
}
