/*
 * Checks the Room database that DatabaseModule builds on Robolectric's application context. It
 * covers the file name, session saves that keep download state, per-step file maps, the team to
 * curriculum to session relations, and per-user notes. open() builds a new database before each
 * test. DAO calls run inside io, while the note's LiveData is observed on the main looper, which
 * the test drains by hand.
 */
package com.mibeno.footballforschools.data

import app.di.DatabaseModule
import app.entity.CurriculumEntity
import app.entity.NoteEntity
import app.entity.SessionEntity
import app.entity.TeamEntity
import com.mibeno.footballforschools.data.local.db.FifaDatabase
import com.mibeno.footballforschools.io
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.EquipmentTypeData
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.KidsCountType
import com.mibeno.footballforschools.data.model.ppf.SessionDataPpf
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room store as the graph builds it; Room keeps its blocking calls off the main thread. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * Reassigned by open() before every test, so no test sees another's rows through this handle.
     */
    private lateinit var db: FifaDatabase

    /**
     * Only the id and title vary; the title defaults to "Session <id>", which the check on id 3
     * after saveSessions relies on.
     */
    private fun session(id: Int, title: String = "Session $id") = SessionEntity.createFromSessionData(
        SessionData(id, title, "sub", null, listOf(EquipmentTypeData.BALLS), null, null)
    )

    @Before
    fun open() {
        db = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theDatabaseIsTheNamedFile() {
        io { db.sessionDao.saveSession(session(1)) }
        // Room creates the database file when it is first used, so a write comes before the file
        // check on disk.
        assertEquals(true, RuntimeEnvironment.getApplication().getDatabasePath("ffs_1_database").exists())
    }

    @Test
    fun savingSessionsStoresNewOnesAndKeepsTheStoredDownloadStatus() {
        val dao = db.sessionDao
        io { dao.saveSession(session(1)) }
        // Marks session 1 as downloaded, so the saves that follow can show that the status
        // survives a change of the content fields.
        io { dao.updateDownloadStatus(1, DownloadStatus.IS_DOWNLOADED, 5L) }
        io { dao.saveSession(session(1, "Renamed")) }
        val stored = io { dao.getSession(1) }!!
        assertEquals("Renamed", stored.title)
        assertEquals(DownloadStatus.IS_DOWNLOADED, stored.downloadStatus)
        // The bulk save keeps the same rule as the single one: id 1 keeps IS_DOWNLOADED while its
        // title changes, and the new id 3 is inserted.
        io { dao.saveSessions(listOf(session(1, "Synced"), session(3))) }
        assertEquals(DownloadStatus.IS_DOWNLOADED, io { dao.getSession(1) }!!.downloadStatus)
        assertEquals("Session 3", io { dao.getSession(3) }?.title)
    }

    @Test
    fun stepFileMapsKeepEveryEntryAndTheirIntKeys() {
        val dao = db.sessionDao
        io { dao.saveSession(session(2)) }
        io {
            // Two templates under step 21, with keys "0" and "1", must merge into one inner map
            // rather than replace each other. Life-skills images use Int keys where templates use
            // String keys, and the stored maps keep each kind.
            dao.setTemplate(2, 21, "0", "/a.png")
            dao.setTemplate(2, 21, "1", "/b.png")
            dao.addLifeSkillsImageIfAbsent(2, 24, 0, "/c.png")
            dao.addLifeSkillsImageIfAbsent(2, 24, 1, "/d.png")
            dao.setPreviewImage(2, 21, "/preview.jpg")
            // The two Int arguments come back as the list stored for step 21, in the same order:
            // listOf(3, 0).
            dao.setTrackKey(2, 21, 3, 0)
        }
        val stored = io { dao.getSession(2) }!!
        assertEquals(mapOf(21 to mapOf("0" to "/a.png", "1" to "/b.png")), stored.downloadedTemplates)
        assertEquals(mapOf(24 to mapOf(0 to "/c.png", 1 to "/d.png")), stored.downloadedLifeSkillsImages)
        assertEquals(mapOf(21 to "/preview.jpg"), stored.downloadedPreviewImages)
        assertEquals(listOf(3, 0), stored.trackKey[21])
    }

    @Test
    fun aTeamComesWithItsCurriculumAndItsSessionStatuses() {
        io {
            // The value 70 appears in both this team and the curriculum inserted next, and
            // getTeamCurriculum(7) finds that curriculum and its sessions through the team.
            db.teamDao.upsertTeam(TeamEntity(7, 1, "Lions", 5, 6, AgeGroupType.AGE_8_11, KidsCountType.LESS_OR_EQUAL_20,
                BallsCountType.LESS_OR_EQUAL_3, AverageSpaceType.SPACE_30X40, 70, null))
            db.curriculumDao.insert(CurriculumEntity(70, 12, null, "Play together", "sub", null,
                listOf(SessionDataPpf(700, 70, 101, SessionStatus.NOT_STARTED))))
            // Changes the status of session 700 inside curriculum 70's session list, so the read
            // sees FINISHED instead of the NOT_STARTED it was inserted with.
            db.curriculumDao.updateStatus(70, 700, SessionStatus.FINISHED)
        }
        val team = io { db.teamDao.getTeamCurriculum(7) }!!
        assertEquals("Lions", team.entity.teamName)
        assertEquals(SessionStatus.FINISHED, team.curriculums!!.single().sessions!!.single().status)
    }

    @Test
    fun aNoteIsKeptPerUserAndSession() {
        io { db.noteDao.insert(NoteEntity(1, 101, "Bring bibs")) }
        // A second note for the same user 1 and session 101; the observed value must be this newer
        // text.
        io { db.noteDao.insert(NoteEntity(1, 101, "Bring bibs and cones")) }
        val note = db.noteDao.getNote(1, 101)
        // Room's LiveData only queries while it has an active observer, so an empty one is
        // attached. The main looper is drained before and after a pause so the query result can be
        // posted to it.
        note.observeForever {}
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        io { Thread.sleep(100) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("Bring bibs and cones", note.value?.sessionNote)
        io { db.noteDao.delete(1, 101) }
        // Reads the table directly. With no row left, moveToFirst is false and the block yields
        // null.
        assertNull(io { db.query("SELECT * FROM note_entity", null).use { if (it.moveToFirst()) it.getString(2) else null } })
    }
}
