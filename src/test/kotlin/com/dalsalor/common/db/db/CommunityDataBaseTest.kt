/*
 * Saves a post draft with one vote, plus a second draft, in an in-memory CommunityDataBase. It
 * reads them back through postDraftAndEmbeddedDao by key and by community id, then deletes the
 * draft and its votes. A vote links to its draft through postDraftId, which is set from the key
 * that insert returns.
 */
package com.dalsalor.common.db.db

import androidx.room.Room
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
/** A post draft with its vote is saved and loaded back through the community DAOs, as EditPostVM does. */
class CommunityDataBaseTest {

    @Test
    fun draftWithVoteRoundTrip() {
        // Queries and transactions run on the calling thread, so each DAO call has finished before
        // the next line checks it.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CommunityDataBase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
        // The key is set to -1 before insert, and insert returns -1, so a key set beforehand is
        // kept as given.
        val draft = PostDraftEntity(1, "title", "<p>body</p>", "c9", 4L, true, listOf("/a.jpg", "/b.jpg"))
            .apply { key = -1 }
        val key = db.postDraftDao().insert(draft)
        assertEquals(-1L, key)
        // A due date of 90,000 ms after the epoch must come back as the same millis after storage.
        val due = Calendar.getInstance().apply { timeInMillis = 90_000L }
        val vote = VoteResultEntity(null, "which?", arrayListOf(VoteOptionBean("a"), VoteOptionBean("b")),
            VoteChoiceModePickerDialog.Option.MultipleChoice, due).apply { postDraftId = key }
        db.voteResultDao().insertAll(vote)
        // A draft in community c8 with null body, time, flag and pictures. The lookup by c8 must
        // return it alone.
        db.postDraftDao().insert(PostDraftEntity(2, "other", null, "c8", null, null, null))

        val loaded = db.postDraftAndEmbeddedDao().getPostDraftAndEmbeddedByKey(-1).single()
        // Equality with a copy of the saved draft shows every field, the picture list included,
        // survived the round trip.
        assertEquals(draft.copy(), loaded.postDraft)
        assertEquals(listOf("/a.jpg", "/b.jpg"), loaded.postDraft?.picPathList)
        val loadedVote = loaded.voteResults!!.single()
        assertEquals(listOf("a", "b"), loadedVote.voteOptions.map { it.data })
        assertEquals(VoteChoiceModePickerDialog.Option.MultipleChoice, loadedVote.choiceMode)
        assertEquals(90_000L, loadedVote.date?.timeInMillis)
        assertEquals("other", db.postDraftAndEmbeddedDao().getPostDraftAndEmbeddedByCommunityId("c8").single().postDraft?.title)

        // removing a draft, as RemoveDraft does: the draft and its votes go
        db.postDraftDao().delete(loaded.postDraft!!)
        // Deleting the draft does not by itself remove its votes here; they are deleted in a
        // separate call.
        db.voteResultDao().deleteAll(loaded.voteResults!!)
        assertTrue(db.postDraftAndEmbeddedDao().getPostDraftAndEmbeddedByKey(-1).isEmpty())
        // After both deletes, neither key -1 nor community c9 finds a draft.
        assertTrue(db.postDraftAndEmbeddedDao().getPostDraftAndEmbeddedByCommunityId("c9").isEmpty())
        db.close()
    }
}
