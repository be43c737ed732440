/*
 * Drives the session screens end to end against the server's in-memory accounts: a session's
 * overview, its step pager up to the rating page, notes, download and deletion, and the hand-over
 * of a step video to full screen. Each activity is launched by hand from the intent that the
 * previous one started, and every asynchronous change is awaited by polling a condition. Uploads
 * and status updates reach the server only after runWork marks the matching unique WorkManager
 * job's constraints as met, so every server assertion follows such a call.
 */
package com.mibeno.footballforschools.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.tabs.TabLayout
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.io
import com.mibeno.footballforschools.ui.notes.NotesActivity
import com.mibeno.footballforschools.ui.sessiondetails.SessionDetailsActivity
import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.session.ui.SessionViewModel
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.mibeno.footballforschools.ui.videoplayer.VideoFullscreenActivity
import files.StepFiles
import app.di.DatabaseModule
import app.settings.DeviceSettings
import app.settings2.VideoQuality
import videocache.VideoCacheUtils
import state.SessionListState
import java.io.File

class SessionTest : AppTest() {

    /** The overview of session 101, then its steps up to the rating page. */
    private fun openSessionAtItsRating(teamId: Int?): SessionDetailsActivity {
        // The last argument is true exactly when no team is given.
        val overview = launch<SessionOverviewActivity>(SessionOverviewActivity.createIntent(app, 101, teamId, teamId == null)).get()
        // The wait covers the session's own content before the fixed section headings are checked,
        // so the checks below don't race the load.
        waitUntil("the overview") { shows(overview, "Passing in pairs") && shows(overview, "Opening circle") }
        listOf("Warm-up", "Skill development", "Game application", "Life skills").forEach {
            assertEquals(it, true, shows(overview, it))
        }
        // Robolectric only records the started intent; nextStarted hands that intent to launch,
        // which creates the details screen.
        overview.view<View>(R.id.button_start).performClick()

        val details = launch<SessionDetailsActivity>(nextStarted(overview)).get()
        val tabs = details.view<TabLayout>(R.id.session_details_tab_layout)
        // Five tabs means the four step pages plus the rating page, which is index 4.
        waitUntil("the step tabs") { tabs.tabCount == 5 }
        val pager = details.view<ViewPager2>(R.id.session_details_view_pager)
        // Each step shows its content, then Next moves on.
        listOf("Warm-up", "Passing in pairs", "Game", "Life skill: respect").forEachIndexed { index, title ->
            waitUntil("step $title") { pager.currentItem == index && shows(details, title) }
            // After the fourth click the pager sits on the rating page.
            details.view<View>(R.id.button_proceed).performClick()
        }
        waitUntil("the rating page") { pager.currentItem == 4 && shows(details, app.getString(R.string.session_details_rate_session)) }
        return details
    }

    @Test
    fun aSessionIsOpenedAndSteppedThroughToItsRating() {
        signIn()
        val details = openSessionAtItsRating(null)
        // On the last page the proceed button carries the general_quit text instead of moving on.
        assertEquals(app.getString(R.string.general_quit), details.text(R.id.button_proceed))
    }

    /** Runs the pending work of that unique name, as the network being there would. */
    private fun runWork(name: String) {
        val work = WorkManager.getInstance(app)
        // The app enqueues the work asynchronously, so the name is polled; single() then requires
        // exactly one job under it.
        waitUntil("$name scheduled") { work.getWorkInfosForUniqueWork(name).get().isNotEmpty() }
        // Under the test driver this work stays enqueued until its constraints are declared met
        // here.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.getWorkInfosForUniqueWork(name).get().single().id)
    }

    @Test
    fun finishingARatedSessionPutsTheRatingAndTheStatusOnTheServer() {
        // The team follows curriculum 12, which holds session 101 not yet started.
        serverTeam()
        // This map is the same object the server holds, so status changes can be read straight
        // from it: 1 before the session starts, 2 once started, 3 once finished.
        val status = mutableMapOf<String, Any?>("SESSION_ID" to 500L, "CURRICULUM_ID" to 50L, "CMS_SESSION_ID" to 101L, "STATUS" to "1")
        // Curriculum 50 ties team 5 to CMS curriculum 12 and carries the status record of session
        // 101.
        server.accounts.curriculums += mutableMapOf("CURRICULUM_ID" to 50L, "TEAM_ID" to 5L, "CMS_CURRICULUM_ID" to 12L, "sessions" to mutableListOf(status))
        signIn()

        val details = openSessionAtItsRating(teamId = 5)
        // Opening with team 5 enqueues an update named after session 101 and team 5, and running
        // it moves the server status to 2.
        runWork("UpdateSessionWorker101-5")
        waitUntil("started on the server") { status["STATUS"] == "2" }

        // The four-ball choice is what the server later records as RATING 4.
        details.view<View>(R.id.rate_4ball).performClick()
        details.view<EditText>(R.id.rating_feedback).setText("Great fun")
        details.view<View>(R.id.button_proceed).performClick()
        waitUntil("the screen to close") { details.isFinishing }

        // The rating upload and the finishing status update are separate jobs, so both are run;
        // the update reuses the name from the start.
        runWork("UploadRatingWorker101")
        runWork("UpdateSessionWorker101-5")
        waitUntil("the rating on the server") { server.accounts.ratings.isNotEmpty() }
        // RATING is an Int and CMS_SESSION_ID a Long because rate_session parses them with toInt
        // and id; USER_ID 1 is the signed-in user.
        assertEquals(mapOf("USER_ID" to 1L, "CMS_SESSION_ID" to 101L, "RATING" to 4, "OPINION" to "Great fun"), server.accounts.ratings.single())
        waitUntil("finished on the server") { status["STATUS"] == "3" }
    }

    @Test
    fun aNoteWrittenForASessionReachesTheServer() {
        signIn()
        val overview = launch<SessionOverviewActivity>(SessionOverviewActivity.createIntent(app, 101, null)).get()
        waitUntil("the overview") { shows(overview, "Passing in pairs") }
        // clickMenuItem calls the activity's options-item handler with this id.
        shadowOf(overview).clickMenuItem(R.id.menu_item_notes)

        val notes = launch<NotesActivity>(nextStarted(overview)).get()
        shadowOf(notes).clickMenuItem(R.id.menu_item_edit_note)
        notes.view<EditText>(R.id.note_text).setText("Bring bibs")
        shadowOf(notes).clickMenuItem(R.id.menu_item_save_note)
        // Saving closes the notes screen at once; the upload happens later, in runWork.
        assertEquals(true, notes.isFinishing)

        runWork("UploadNoteWorker101")
        waitUntil("the note on the server") { server.accounts.notes.isNotEmpty() }
        assertEquals("Bring bibs", server.accounts.notes.single()["NOTE"])
        // The server keeps a note's USER_ID as a string, because set_session_note stores
        // userId.toString().
        assertEquals("1", server.accounts.notes.single()["USER_ID"])
    }

    @Test
    fun aNoteOnlyOnTheServerIsShownWhenTheStoreHasNone() {
        // The note exists only on the server, in the string-typed shape that set_session_note
        // writes, so the screen has to fetch it.
        server.accounts.notes += mutableMapOf("SESSION_NOTES_ID" to 7, "USER_ID" to "1", "CMS_SESSION_ID" to "101", "NOTE" to "Cones in a square")
        signIn()
        // The arguments 1 and 101 match the note's USER_ID and CMS_SESSION_ID, and no overview
        // comes first.
        val notes = launch<NotesActivity>(NotesActivity.createIntent(app, 1, 101)).get()
        waitUntil("the server's note") { notes.text(R.id.note_text) == "Cones in a square" }
    }

    @Test
    fun aSessionIsDownloadedWithItsFilesAndDeleted() {
        signIn()
        // The quality is stored before the download, which reads it when it picks the video to
        // cache.
        DeviceSettings(app).setVideoQuality(VideoQuality.VIDEO_QUALITY_LOW.bitrate)
        val overview = launch<SessionOverviewActivity>(SessionOverviewActivity.createIntent(app, 102, null)).get()
        waitUntil("the overview") { shows(overview, "Dribble gates") }
        shadowOf(overview).clickMenuItem(R.id.menu_item_download)

        // The download is unique work named after session 102, and single() requires exactly one
        // such job.
        val download = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadSessionWorker102").get().single().id
        // Both the constraints and the period delay are declared met, so the driver runs the
        // download now.
        WorkManagerTestInitHelper.getTestDriver(app)!!.apply { setAllConstraintsMet(download); setPeriodDelayMet(download) }
        // Steps 1021, 1022 and 1024 of session 102 each get one file, checked to be non-empty
        // after the download and gone after the deletion.
        val preview = File(StepFiles.previewImages(app, 102, 1021), "preview.jpg")
        val template = File(StepFiles.templates(app, 102, 1022), "0.png")
        val lifeSkill = File(StepFiles.lifeSkillsImages(app, 102, 1024), "0.png")
        val video = VideoCacheUtils.getLocalVideoPath(app, 102, 1021)
        // The screen follows the stored session: downloaded, with its files, and the warm-up's
        // video cached at the HLS variant nearest the stored quality.
        val model = ViewModelProvider(overview)[SessionViewModel::class.java]
        // The safe cast keeps the wait going through any state other than Success.
        waitUntil("the downloaded session") {
            (model.resultState.value as? SessionListState.Success)?.data?.entity?.downloadStatus == DownloadStatus.IS_DOWNLOADED
        }
        listOf(preview, template, lifeSkill).forEach { assertEquals(it.path, true, it.length() > 0) }
        // A separate database instance is opened only for this read and closed right after it.
        val stored = io { DatabaseModule().provideDatabase(app).run { sessionDao.getSession(102).also { close() } } }
        // The stored track key of step 1021 must be exactly this pair.
        assertEquals(listOf(3, 573000), stored.trackKey[1021])
        assertEquals(true, video.listFiles()!!.isNotEmpty())

        // The menu's first item now deletes it; confirmed, the files go and the screen closes.
        shadowOf(overview).clickMenuItem(R.id.menu_item_download)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The video cache directory has to go as well as the three step files.
        waitUntil("the files to go") { !preview.exists() && !template.exists() && !lifeSkill.exists() && !video.exists() }
        waitUntil("the screen to close") { overview.isFinishing }
    }

    @Test
    fun theFullScreenPlayerIsGivenTheStepsVideoAndTheInlinePlayerGoesOnFromItsPosition() {
        signIn()
        val overview = launch<SessionOverviewActivity>(SessionOverviewActivity.createIntent(app, 102, null)).get()
        waitUntil("the overview") { shows(overview, "Dribble gates") }
        overview.view<View>(R.id.button_start).performClick()
        // The controller is kept so the details lifecycle can be driven by hand around the
        // full-screen screen.
        val detailsController = launch<SessionDetailsActivity>(nextStarted(overview))
        val details = detailsController.get()

        // The warm-up's inline player; its full-screen button hands the video over.
        waitUntil("the inline player") { details.findViewById<PlayerView>(R.id.details_video_player)?.player != null }
        // This is media3's own full-screen button inside the player view's controls.
        details.view<PlayerView>(R.id.details_video_player).findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)!!.performClick()
        val request = nextStarted(details)
        // Pausing and stopping the details screen matches what happens when another activity
        // covers it.
        detailsController.pause().stop()
        val fullScreen = launch<VideoFullscreenActivity>(request).get()

        val url = server.baseUrl + "media/warmup.m3u8"
        assertEquals(url, fullScreen.intent.getStringExtra("videoUrl"))
        val player = fullScreen.view<PlayerView>(R.id.video_view).player!!
        // The intent extra and the player's media item carry the same URL, the server base plus
        // the warm-up's playlist path.
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Waiting for either an error or readiness lets an error fail the next assertion instead
        // of timing out.
        waitUntil("the stand-in's HLS video to be ready") { player.playerError != null || player.playbackState == Player.STATE_READY }
        assertEquals(null, player.playerError)

        // Played on to 5 s, then back: the step starts again before the result comes.
        player.seekTo(5000)
        fullScreen.onBackPressedDispatcher.onBackPressed()
        // Started before the result and resumed after it, in the order Android delivers a result
        // to an activity that is restarting.
        detailsController.start()
        shadowOf(details).receiveResult(request, shadowOf(fullScreen).resultCode, shadowOf(fullScreen).resultIntent)
        detailsController.resume()
        // The inline player has to continue from exactly 5000 ms, taken from the result.
        waitUntil("the inline player at 5 s") { details.view<PlayerView>(R.id.details_video_player).player?.currentPosition == 5000L }
    }
}
