package app.core.base.module.download.task

import com.dalsalor.common.db.entity.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The started downloads: kept from start through pause and resume, gone once completed or installed. */
class TaskRepositoryTest {

    private fun entity(gameId: Int, status: Int) = DownloadEntity().apply { this.gameId = gameId; this.status = status }

    @Test
    fun aTaskIsKeptWhileItRunsOrPausesAndLeavesWhenDoneOrInstalled() {
        val repo = TaskRepository()
        repo.onStart(entity(1, 1))
        repo.onStart(entity(2, 1))
        repo.onCancel(entity(1, 7))
        assertEquals(listOf(7, 1), repo.getTasks().map { it.status })

        repo.update(entity(3, 1))               // never started here: not taken in
        repo.onContinue(entity(1, 1))
        repo.onComplete(entity(2, 2))
        assertEquals(listOf(1), repo.getTasks().map { it.gameId })

        repo.update(entity(1, 3))               // installed
        assertEquals(0, repo.getTasks().size)
    }
}
