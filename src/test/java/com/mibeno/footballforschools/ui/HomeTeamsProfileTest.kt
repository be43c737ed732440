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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTeamsProfileTest : AppTest() {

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
    fun aTeamIsCreatedAndOnceRefusedForAnEmptyName() {
        signIn()
        val form = launch<CreateUpdateTeamActivity>(CreateUpdateTeamActivity.createIntent(app, false)).get()
        fillTeamForm(form, "")
        form.view<View>(R.id.btn_save_team).performClick()
        assertEquals(View.VISIBLE, form.view<View>(R.id.error_message_team).visibility)
        assertTrue(server.accounts.teams.isEmpty())

        form.view<EditText>(R.id.edit_text_team_name).setText("Tigers")
        form.view<View>(R.id.btn_save_team).performClick()
        waitUntil("the form to close") { form.isFinishing }
        val team = server.accounts.teams.single()
        assertEquals("Tigers", team["NAME"])
        assertEquals("2", team["AGE_GROUP"])
        assertEquals("2", team["BALLS_COUNT"])
    }

    @Test
    fun aTeamIsEditedAndDeleted() {
        serverTeam("Lions")
        signIn()
        val data = TeamData(5, 1, "Lions", AgeGroupType.AGE_8_11, KidsCountType.LESS_OR_EQUAL_20, 6, 6,
            BallsCountType.LESS_OR_EQUAL_3, AverageSpaceType.SPACE_30X40)
        val edit = launch<CreateUpdateTeamActivity>(CreateUpdateTeamActivity.createUpdateIntent(app, data)).get()
        edit.view<EditText>(R.id.edit_text_team_name).setText("Lionesses")
        edit.view<View>(R.id.btn_save_team).performClick()
        waitUntil("the form to close") { edit.isFinishing }
        assertEquals("Lionesses", server.accounts.teams.single()["NAME"])

        val delete = launch<CreateUpdateTeamActivity>(CreateUpdateTeamActivity.createUpdateIntent(app, data)).get()
        shadowOf(delete).clickMenuItem(R.id.menu_item_delete_team)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the team to go") { delete.isFinishing }
        assertTrue(server.accounts.teams.isEmpty())
    }

    @Test
    fun theProfileShowsTheUserAndLogsOut() {
        signIn()
        val profile = launch<ProfileActivity>().get()
        waitUntil("the user") { profile.text(R.id.profile_name_value) == "Alex Coach" }
        assertEquals("Zurich", profile.text(R.id.profile_city_value))

        profile.view<View>(R.id.profile_log_out).performClick()
        assertEquals(PreLoginActivity::class.java.name, nextStarted(profile).component!!.className)
        assertNull(DeviceSettings(app).getAccessToken())
    }

    @Test
    fun aLanguageChangeHasHomeRecreate() {
        signIn()
        val home = launch<HomeActivity>().get()
        val drawer = home.view<com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView>(R.id.slider)
        fun profileItem() = drawer.itemAdapter.adapterItems
            .firstOrNull { (it as? com.mikepenz.materialdrawer.model.PrimaryDrawerItem)?.name?.getText(home) == "Profile" }
        waitUntil("the drawer") { profileItem() != null }
        drawer.onDrawerItemClickListener!!.invoke(null, profileItem()!!, 0)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProfileActivity::class.java.name, request.intent.component!!.className)

        val created = createdActivities()
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("language_updated", true))
        waitUntil("a new home") { created.any { it is HomeActivity } }
    }

    @Test
    fun developerOptionsStoreTheChosenEndpoint() {
        val options = Robolectric.buildActivity(DeveloperOptionsActivity::class.java).setup().get()
        val groups = options.view<RadioGroup>(R.id.endpoints_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RadioGroup>() }
        (groups[1].getChildAt(0) as RadioButton).performClick()
        assertEquals("PROD live", DevSettings(app).getMediaEndpoint())
    }

    @Test
    fun aLinkOpensHomeWhenSignedInAndLoginWhenSignedOut() {
        DeviceSettings(app).setCodeOfConductRead(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ffsapp://home"))
        val signedOut = launch<HomeActivity>(Intent(link).setClass(app, HomeActivity::class.java)).get()
        assertEquals(LoginActivity::class.java.name, nextStarted(signedOut).component!!.className)

        signIn()
        val login = launch<LoginActivity>(Intent(link).setClass(app, LoginActivity::class.java)).get()
        assertEquals(HomeActivity::class.java.name, nextStarted(login).component!!.className)
    }
}
