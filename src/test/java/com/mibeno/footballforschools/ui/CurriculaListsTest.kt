/*
 * Drives the curriculum and session list screens under Robolectric against the StubServer. It
 * covers browsing the catalogue for an age group, building a curriculum from picked sessions and
 * saving it to a team, assigning a catalogue curriculum, filtering the handpicked list, and
 * scheduling download and delete work. Screens are chained by launching the intent the previous
 * screen started. Results are checked on screen and in the server's stored account records.
 * Asynchronous loads are awaited with waitUntil before any view is used.
 */
package com.mibeno.footballforschools.ui

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.ui.availablecurriculums.AvailableCurriculumsActivity
import com.mibeno.footballforschools.ui.createupdatecurriculum.CreateUpdateCurriculumActivity
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringActivity
import com.mibeno.footballforschools.ui.sessionlist.HandpickSessionListActivity
import com.mibeno.footballforschools.ui.sessionlist.PreviewSessionListActivity
import com.mibeno.footballforschools.ui.sessionlist.SessionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CurriculaListsTest : AppTest() {

    /** The list row that shows the text. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { views(it, text).isNotEmpty() }

    @Test
    fun curriculaAreListedForAnAgeGroup() {
        signIn()
        // "First steps" must be absent, so the screen shows a filtered list rather than the whole
        // catalogue.
        val screen = launch<AvailableCurriculumsActivity>(AvailableCurriculumsActivity.newIntent(app, AgeGroupType.AGE_8_11, 5)).get()
        waitUntil("the catalogue") { shows(screen, "Play together") }
        assertFalse(shows(screen, "First steps"))
    }

    @Test
    fun aCurriculumCreatedFromPickedSessionsShowsInMyCurricula() {
        signIn()
        val form = launch<CreateUpdateCurriculumActivity>(CreateUpdateCurriculumActivity.newIntent(app)).get()
        form.view<EditText>(R.id.edit_curriculum_name).setText("Autumn term")
        form.view<EditText>(R.id.edit_curriculum_subtitle).setText("Six weeks")
        // The second age button; the saved curriculum's CATEGORY below comes back as "2" from this
        // choice.
        form.view<View>(R.id.btn_team_age2).performClick()
        form.view<View>(R.id.button_continue).performClick()

        // The sessions for the age group; one is opened and selected.
        val picker = launch<com.mibeno.footballforschools.ui.sessionlist.CurriculumPickerSessionListActivity>(nextStarted(form)).get()
        val sessions = picker.view<RecyclerView>(R.id.sessions_recycler)
        waitUntil("the sessions") { shows(picker, "Passing in pairs") }
        // Storing the found sessions shows the list again, collapsed, so the row is opened until it stays open.
        waitUntil("the session's button") {
            // The condition itself clicks. While no Select button is visible, also runs a click on
            // the row and the expression stays false, so the next check looks again. The wait only
            // ends once an opened row shows the button.
            views(sessions, app.getString(R.string.general_select)).isNotEmpty() || false.also { row(sessions, "Passing in pairs").performClick() }
        }
        // Finds the row by its Select label, which only the opened row shows, and taps its
        // train-session button to pick the session.
        row(sessions, app.getString(R.string.general_select)).findViewById<View>(R.id.btn_train_session)!!.performClick()
        picker.view<View>(R.id.button_save_curriculum).performClick()

        // The team picker saves it.
        val teams = launch<com.mibeno.footballforschools.ui.sessionlist.CurriculumPickerTeamListActivity>(nextStarted(picker)).get()
        teams.view<View>(R.id.button_save_curriculum).performClick()
        waitUntil("the saved curriculum") { teams.isFinishing }
        val saved = server.accounts.userCurriculums.single()
        // SESSIONS holds the picked session's id as text, "101".
        assertEquals("101", saved["SESSIONS"])
        assertEquals("2", saved["CATEGORY"])

        // The same activity in my-curricula mode lists the user's own curricula, so the new name
        // must appear there.
        val mine = launch<AvailableCurriculumsActivity>(AvailableCurriculumsActivity.newMyCurriculumsIntent(app)).get()
        waitUntil("my curriculum") { shows(mine, "Autumn term") }
    }

    @Test
    fun anAssignedCurriculumShowsInTheTeamsListWithItsProgress() {
        serverTeam()
        signIn()
        // Home syncs the team into the store.
        val home = launch<com.mibeno.footballforschools.ui.home.HomeActivity>().get()
        waitUntil("the team") { shows(home, "Lions") }
        // The 12 passed here comes back as the assigned CMS_CURRICULUM_ID.
        val preview = launch<PreviewSessionListActivity>(PreviewSessionListActivity.createIntent(app, 5, 12, null)).get()
        waitUntil("the preview") { shows(preview, "Team tag") }
        preview.view<View>(R.id.btn_assign).performClick()

        val listIntent = nextStarted(preview)
        // Assigning goes straight on to the team's session list.
        assertEquals(SessionListActivity::class.java.name, listIntent.component!!.className)
        val assigned = server.accounts.curriculums.single()
        assertEquals(12L, assigned["CMS_CURRICULUM_ID"])
        @Suppress("UNCHECKED_CAST")
        val sessionStatuses = (assigned["sessions"] as List<Map<String, Any?>>).map { it["CMS_SESSION_ID"] to it["STATUS"] }
        // Every session of the curriculum is assigned in order with STATUS "1"; these three are
        // the count behind the 0/3 shown below.
        assertEquals(listOf(101L to "1", 103L to "1", 104L to "1"), sessionStatuses)

        val list = launch<SessionListActivity>(listIntent).get()
        waitUntil("the team's sessions") { shows(list, "Shooting circuit") }
        // None of the three sessions just assigned has been done, so the fraction reads "0/3".
        waitUntil("the progress") { list.text(R.id.progress_sessions_fraction) == "0/3" }
        assertEquals("Play together", list.text(R.id.progress_sessions_title))
    }

    @Test
    fun aFilteredSearchListsOnlyTheMatchingSessions() {
        signIn()
        val handpick = launch<HandpickSessionListActivity>(HandpickSessionListActivity.createIntent(app, null)).get()
        waitUntil("every session") { shows(handpick, "Dribble gates") && shows(handpick, "Team tag") }

        // The filter menu starts SessionFilteringActivity for a result. The request is kept so its
        // intent can launch that screen and later match the returned result.
        shadowOf(handpick).clickMenuItem(R.id.menu_item_filter)
        val request = shadowOf(handpick).nextStartedActivityForResult
        val filtering = launch<SessionFilteringActivity>(request.intent).get()
        waitUntil("the filters") { shows(filtering, "Dribbling") }
        (views(filtering.window.decorView, "Dribbling").first { it is CheckBox } as CheckBox).performClick()
        // Only a confirm button that is actually shown is clicked, since the label can also sit on
        // hidden views.
        views(filtering.window.decorView, app.getString(R.string.confirm_filters)).first { it.isShown }.performClick()
        assertTrue(filtering.isFinishing)

        // Hands the filter screen's result intent back to the list, with 54 as the result code.
        shadowOf(handpick).receiveResult(request.intent, 54, shadowOf(filtering).resultIntent)
        waitUntil("the filtered list") { shows(handpick, "Dribble gates") && !shows(handpick, "Team tag") }
    }

    @Test
    fun aSessionDownloadedAndDeletedFromAListSchedulesItsWork() {
        signIn()
        val handpick = launch<HandpickSessionListActivity>(HandpickSessionListActivity.createIntent(app, null)).get()
        val sessions = handpick.view<RecyclerView>(R.id.sessions_recycler)
        waitUntil("the sessions") { shows(handpick, "Passing in pairs") }
        row(sessions, "Passing in pairs").findViewById<View>(R.id.img_session_download)!!.performClick()

        val work = WorkManager.getInstance(app)
        fun states(name: String) = work.getWorkInfosForUniqueWork(name).get().map { it.state }
        // The unique work name ends in the session id, 101 here, and the tap enqueues one download
        // under it.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("DownloadSessionWorker101"))

        // The worker downloads it once the network is there; then the row's icon deletes it,
        // which also stops the periodic download.
        val download = work.getWorkInfosForUniqueWork("DownloadSessionWorker101").get().single().id
        // The test driver marks the job's constraints and period delay as met, so the periodic
        // download runs now instead of waiting for a network or an interval.
        WorkManagerTestInitHelper.getTestDriver(app)!!.apply { setAllConstraintsMet(download); setPeriodDelayMet(download) }
        waitUntil("the delete icon") { row(sessions, "Passing in pairs").findViewById<View>(R.id.img_session_delete)!!.isShown }
        row(sessions, "Passing in pairs").findViewById<View>(R.id.img_session_delete)!!.performClick()
        // Deleting cancels the download's unique work and enqueues separate delete work for the
        // same id.
        assertEquals(listOf(WorkInfo.State.CANCELLED), states("DownloadSessionWorker101"))
        assertTrue(states("DeleteSessionWorker101").isNotEmpty())
    }
}
