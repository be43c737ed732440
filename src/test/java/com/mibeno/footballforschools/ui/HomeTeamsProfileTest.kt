/*
 * Drives home, the team form, profile, the drawer, developer options and deep links under
 * Robolectric against the StubServer. The server's account records are read, and edited directly
 * to seed or break state. Team tests check both the form's visible error and what the server
 * stored. Profile and drawer tests check stored settings and the intents that screens start.
 * Drawer items are clicked through the drawer's own listener once they appear.
 */
package com.mibeno.footballforschools.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.settings.DeviceSettings
import app.settings.DevSettings
import app.settings2.VideoQuality
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.KidsCountType
import com.mibeno.footballforschools.data.model.ppf.TeamData
import com.mibeno.footballforschools.ui.createupdateteam.CreateUpdateTeamActivity
import com.mibeno.footballforschools.ui.home.HomeActivity
import com.mibeno.footballforschools.ui.login.LoginActivity
import com.mibeno.footballforschools.ui.login.PreLoginActivity
import com.mibeno.footballforschools.ui.profile.ProfileActivity
import developer.DeveloperOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTeamsProfileTest : AppTest() {

    /**
     * Fills every field the form needs: name, 6 girls, 8 boys, and the second age, second balls
     * and first field buttons. Callers then change one field at a time to reach each validation
     * path.
     */
    private fun fillTeamForm(form: Activity, name: String) {
        form.view<EditText>(R.id.edit_text_team_name).setText(name)
        form.view<EditText>(R.id.edit_text_girls_in_team).setText("6")
        form.view<EditText>(R.id.edit_text_boys_in_team).setText("8")
        listOf(R.id.btn_team_age2, R.id.btn_team_balls2, R.id.btn_team_field1).forEach { form.view<View>(it).performClick() }
    }

    @Test
    fun teamsAreListedAfterASync() {
        serverTeam("Lions")
        signIn()
        val home = launch<HomeActivity>().get()
        waitUntil("the team card") { shows(home, "Lions") }
    }

    @Test
    fun aTeamIsCreatedAndRefusedForAnEmptyNameOrAnOversizedCount() {
        signIn()
        val form = launch<CreateUpdateTeamActivity>(CreateUpdateTeamActivity.createIntent(app, false)).get()
        fillTeamForm(form, "")
        form.view<View>(R.id.btn_save_team).performClick()
        // The empty name is refused on the form: the error shows and nothing reaches the server.
        assertEquals(View.VISIBLE, form.view<View>(R.id.error_message_team).visibility)
        assertTrue(server.accounts.teams.isEmpty())

        form.view<EditText>(R.id.edit_text_team_name).setText("Tigers")
        // 99999999999 is larger than Int.MAX_VALUE (2147483647), and the form refuses it the same
        // way as the empty name.
        form.view<EditText>(R.id.edit_text_girls_in_team).setText("99999999999")
        form.view<View>(R.id.btn_save_team).performClick()
        assertEquals(View.VISIBLE, form.view<View>(R.id.error_message_team).visibility)
        assertTrue(server.accounts.teams.isEmpty())

        form.view<EditText>(R.id.edit_text_girls_in_team).setText("6")
        form.view<View>(R.id.btn_save_team).performClick()
        waitUntil("the form to close") { form.isFinishing }
        val team = server.accounts.teams.single()
        assertEquals("Tigers", team["NAME"])
        // The second age and balls buttons are both stored as the code "2".
        assertEquals("2", team["AGE_GROUP"])
        assertEquals("2", team["BALLS_COUNT"])
    }

    @Test
    fun aTeamIsEditedAndDeleted() {
        serverTeam("Lions")
        signIn()
        // Local copy of the seeded team that opens the form in update mode, both for the edit and
        // for the delete.
        val data = TeamData(5, 1, "Lions", AgeGroupType.AGE_8_11, KidsCountType.LESS_OR_EQUAL_20, 6, 6,
            BallsCountType.LESS_OR_EQUAL_3, AverageSpaceType.SPACE_30X40)
        val edit = launch<CreateUpdateTeamActivity>(CreateUpdateTeamActivity.createUpdateIntent(app, data)).get()
        edit.view<EditText>(R.id.edit_text_team_name).setText("Lionesses")
        // Taking the user off the server makes the save's user request fail, so the form stays
        // open. Putting the user back at index 0 lets the retry go through.
        val user = server.accounts.users.removeAt(0)
        edit.view<View>(R.id.btn_save_team).performClick()
        // The latest dialog closing marks the end of the failed attempt.
        waitUntil("the failed user request") { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(edit.isFinishing)
        server.accounts.users.add(0, user)
        edit.view<View>(R.id.btn_save_team).performClick()
        waitUntil("the form to close") { edit.isFinishing }
        assertEquals("Lionesses", server.accounts.teams.single()["NAME"])

        val delete = launch<CreateUpdateTeamActivity>(CreateUpdateTeamActivity.createUpdateIntent(app, data)).get()
        // Delete asks for confirmation first, and the positive button gives it.
        shadowOf(delete).clickMenuItem(R.id.menu_item_delete_team)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the team to go") { delete.isFinishing }
        assertTrue(server.accounts.teams.isEmpty())
    }

    @Test
    fun theProfileShowsTheUserSetsTheVideoQualityAndLogsOut() {
        signIn()
        // Starts from another stored value so that choosing low visibly changes it.
        DeviceSettings(app).setVideoQuality(1L)
        val profile = launch<ProfileActivity>().get()
        waitUntil("the user") { profile.text(R.id.profile_name_value) == "Alex Coach" }
        assertEquals("Zurich", profile.text(R.id.profile_city_value))
        profile.view<View>(R.id.profile_video_quality_low_text).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The setting is stored as the chosen quality's bitrate.
        waitUntil("the low quality") { DeviceSettings(app).getVideoQuality() == VideoQuality.VIDEO_QUALITY_LOW.bitrate }

        profile.view<View>(R.id.profile_log_out).performClick()
        val preLogin = nextStarted(profile)
        assertEquals(PreLoginActivity::class.java.name, preLogin.component!!.className)
        // The mask ignores any other flags, but both of these must be set, so pre-login starts in
        // a new task with the old one cleared.
        val newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newClearedTask, preLogin.flags and newClearedTask)
        assertNull(DeviceSettings(app).getAccessToken())
    }

    @Test
    fun aLanguageChangeHasHomeRecreate() {
        signIn()
        val home = launch<HomeActivity>().get()
        clickDrawerItem(home, "Profile")
        // Profile opens for a result, and that result is how home learns of a language change.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProfileActivity::class.java.name, request.intent.component!!.className)

        // Taken before the result is delivered, so the new home can be found among the activities
        // created from here on.
        val created = createdActivities()
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("language_updated", true))
        waitUntil("a new home") { created.any { it is HomeActivity } }
    }

    private fun clickDrawerItem(home: HomeActivity, name: String) {
        val drawer = home.view<com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView>(R.id.slider)
        fun item() = drawer.itemAdapter.adapterItems
            .firstOrNull { (it as? com.mikepenz.materialdrawer.model.PrimaryDrawerItem)?.name?.getText(home) == name }
        waitUntil("the drawer") { item() != null }
        // Calls the drawer's click listener directly with the found item, position 0 and no view.
        drawer.onDrawerItemClickListener!!.invoke(null, item()!!, 0)
    }

    @Test
    fun developerOptionsFromTheDrawerStoreOneEnvironmentPerGroup() {
        signIn()
        val home = launch<HomeActivity>().get()
        clickDrawerItem(home, "Developer options")
        val options = launch<DeveloperOptionsActivity>(nextStarted(home)).get()
        // Each endpoint group is a RadioGroup nested in the list; other children are skipped.
        val groups = options.view<RadioGroup>(R.id.endpoints_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RadioGroup>() }
        // Before any pick, back is not intercepted.
        assertFalse(options.onBackPressedDispatcher.hasEnabledCallbacks())
        // Picks the second option in every group.
        groups.forEach { (it.getChildAt(1) as RadioButton).performClick() }

        val settings = DevSettings(app)
        // The three stored choices all name the same dev environment. The live endpoints switch at
        // once to the local server's URLs, with media under /media/.
        assertEquals(listOf("DEV localhost", "DEV localhost", "DEV localhost"),
            listOf(settings.getContentEndpoint(""), settings.getMediaEndpoint(), settings.getWebViewEndpoint()))
        val endpoints = app.apiEndpoints
        assertEquals(listOf("http://localhost:8089/", "http://localhost:8089/", "http://localhost:8089/media/", "http://localhost:8089/"),
            listOf(endpoints.getContentEndpoint().url, endpoints.baseUrl, endpoints.mediaEndpoint.baseUrl, endpoints.webViewEndpoint.baseUrl))
        // Exactly one option per group ends up checked: picking the second clears the first.
        groups.forEach { group -> assertEquals(listOf(false, true), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).isChecked }) }
        // Back now ends the app, so that the next start builds its clients from the pick.
        assertTrue(options.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun aLinkOpensHomeWhenSignedInAndLoginWhenSignedOut() {
        DeviceSettings(app).setCodeOfConductRead(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ffsapp://home"))
        // The same link goes to each screen in turn. Signed out, home hands over to login.
        val signedOut = launch<HomeActivity>(Intent(link).setClass(app, HomeActivity::class.java)).get()
        assertEquals(LoginActivity::class.java.name, nextStarted(signedOut).component!!.className)

        signIn()
        val login = launch<LoginActivity>(Intent(link).setClass(app, LoginActivity::class.java)).get()
        // Once signed in, login passes the link on to home.
        assertEquals(HomeActivity::class.java.name, nextStarted(login).component!!.className)
    }
}
