/*
 * Parses JSON shaped like the content API's and the account API's responses with a plain Moshi
 * instance, and checks that each value survives being written and read again. roundTrip is the
 * single path: it parses, serializes, parses again, compares the two, and returns the first value
 * for field checks. A last test shows that a response missing required fields fails to parse as a
 * whole.
 */
package com.mibeno.footballforschools.data.model

import com.mibeno.footballforschools.data.model.content.EquipmentTypeData
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.CurriculumResponseData
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.data.model.ppf.TeamsResponseData
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The models read from JSON shaped as the two servers send it, and written back. */
class ModelJsonTest {
    /**
     * A bare builder: no adapters or factories are registered here.
     */
    private val moshi = Moshi.Builder().build()

    private inline fun <reified T> roundTrip(json: String): T {
        val adapter = moshi.adapter(T::class.java)
        val value = adapter.fromJson(json)!!
        // The re-read must equal the first parse, so a field dropped or renamed on write fails
        // here. This relies on the models comparing by value.
        assertEquals(value, adapter.fromJson(adapter.toJson(value)))
        return value
    }

    @Test
    fun sessionWithStepsFromTheContentApi() {
        // The id comes as a string, and step fields use snake_case keys. The step's extra
        // "unknown" key is skipped, since Moshi ignores names it doesn't know by default.
        val session = roundTrip<SessionData>("""{"id":"12","title":"Passing","subtitle":"Short passes",
            "duration":{"min":30,"max":45},"equipment":["balls","cones"],"objectives":"Pass well",
            "steps":[{"id":7,"title":"Warm up","subtitle":"Jog","category":"warmup","description":"<p>Run</p>",
              "description_list":[{"text":"Two lines","images":["a.png"]}],"equipment":["balls"],
              "template_graphics":[{"tgv_small":"s.png","subtitle":"Setup"}],
              "video":{"url":"http://127.0.0.1/v.mp4","preview_image":[{"vpi_small":"p.jpg"}]},
              "top_banner":{"url":"http://x","banner":["b.png"],"fg_color":"#FFFFFF","bg_color":"#000000"},
              "button":{"url":"http://y","text":"More"},"unknown":1}]}""")
        assertEquals(12, session.id)
        assertEquals(listOf(EquipmentTypeData.BALLS, EquipmentTypeData.CONES), session.equipment)
        val step = session.steps!!.single()
        assertEquals("Setup", step.templateGraphics!!.single().subtitle)
        assertEquals("http://127.0.0.1/v.mp4", step.video!!.url)
        // No bottom banner key is sent, so that optional field stays null.
        assertNull(step.bottomBanner)
    }

    @Test
    fun teamAndCurriculumFromTheAccountApi() {
        // Account API keys are upper case, and numbers may come quoted or bare. Numeric codes map
        // to enums: for example, AGE_GROUP "2" reads as AGE_8_11, and GIRLS_COUNT "6" as the Int
        // 6.
        val team = roundTrip<TeamsResponseData>("""{"success":true,"loggedIn":true,"teams":[{"TEAM_ID":"3",
            "USER_ID":1,"NAME":"Lions","AGE_GROUP":"2","KIDS_COUNT":"1","GIRLS_COUNT":"6","BOYS_COUNT":7,
            "BALLS_COUNT":"2","AVERAGE_SPACE":"3"}]}""").teams!!.single()
        assertEquals("Lions", team.teamName)
        assertEquals(AgeGroupType.AGE_8_11, team.ageGroup)
        assertEquals(6, team.girlsInTeam)

        // USER_CURRICULUM_ID is an explicit null. CMS_CURRICULUM_ID "40" reads as the Int 40, and
        // STATUS "3" reads as FINISHED.
        val curriculum = roundTrip<CurriculumResponseData>("""{"success":true,"loggedIn":true,
            "curriculum":[{"CURRICULUM_ID":5,"CMS_CURRICULUM_ID":"40","USER_CURRICULUM_ID":null,"TEAM_ID":3,
            "sessions":[{"SESSION_ID":9,"CURRICULUM_ID":5,"CMS_SESSION_ID":12,"STATUS":"3"}]}]}""")
            .curriculum!!.single()
        assertEquals(40, curriculum.cmsCurriculumId)
        assertEquals(SessionStatus.FINISHED, curriculum.sessions!!.single().status)
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredFieldFailsTheResponse() {
        // Only success is present, so fromJson throws JsonDataException rather than returning a
        // partial object.
        moshi.adapter(TeamsResponseData::class.java).fromJson("""{"success":true}""")
    }
}
