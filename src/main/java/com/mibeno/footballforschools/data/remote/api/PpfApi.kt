/*
 * Declares Retrofit calls to a single server script, ws/ppf.php, and picks the operation with a
 * fixed action query parameter. The operations cover login and token upkeep, the user and account,
 * user curricula, teams, team curricula, curriculum sessions, notes and ratings. Most calls send a
 * form-encoded POST body, so each such method carries @FormUrlEncoded and at least one @Field.
 * getUser and deleteAccount are plain GETs with no parameters. No path starts with a slash, so
 * each resolves relative to the base URL. All results come back as Deferred.
 */
package com.mibeno.footballforschools.data.remote.api

import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.BasicResponseData
import com.mibeno.footballforschools.data.model.ppf.CurriculumResponseData
import com.mibeno.footballforschools.data.model.ppf.CurriculumSessionsResponseData
import com.mibeno.footballforschools.data.model.ppf.LoginResponseData
import com.mibeno.footballforschools.data.model.ppf.MyCurriculumsResponseData
import com.mibeno.footballforschools.data.model.ppf.MyCurriculumsWithSessionDataResponseData
import com.mibeno.footballforschools.data.model.ppf.RefreshTokenResponseData
import com.mibeno.footballforschools.data.model.ppf.SessionNotesResponse
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.data.model.ppf.TeamsResponseData
import com.mibeno.footballforschools.data.model.ppf.UserResponseData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PpfApi {

    /**
     * Only login returns the raw Response, so its caller sees the HTTP status and headers, not
     * just the parsed body.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("clientID") clientID: String
    ): Deferred<Response<LoginResponseData>>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=keep_token_alive")
    fun keepTokenAlive(
        @Field("accessToken") accessToken: String,
        @Field("clientID") clientID: String
    ): Deferred<RefreshTokenResponseData>

    /**
     * With Unit as the result the response body is discarded; the caller learns only whether the
     * call completed.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=logout")
    fun logout(@Field("clientID") clientID: String): Deferred<Unit>

    @GET("ws/ppf.php?action=get_user")
    fun getUser(): Deferred<UserResponseData>

    /**
     * Shares the read_user_curriculums action with getMyCurriculumWithSessionData, and the two
     * differ in the fields they send and the type they parse. A null USER_CURRICULUM_ID here is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=read_user_curriculums")
    fun getMyCurriculums(
        @Field("CATEGORY") ageGroup: String,
        @Field("language") language: String,
        @Field("USER_CURRICULUM_ID") userCurriculumId: Int? = null
    ): Deferred<MyCurriculumsResponseData>

    /**
     * with_session_data defaults to true and is sent as the text true or false; a null
     * USER_CURRICULUM_ID is omitted from the form.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=read_user_curriculums")
    fun getMyCurriculumWithSessionData(
        @Field("USER_CURRICULUM_ID") userCurriculumId: Int?,
        @Field("language") language: String,
        @Field("with_session_data") withSessionData: Boolean = true
    ): Deferred<MyCurriculumsWithSessionDataResponseData>

    /**
     * SESSIONS is a single string, so the caller must turn the session list into the server's
     * format before calling; updateMyCurriculum takes it the same way.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=create_user_curriculum")
    fun createMyCurriculum(
        @Field("TITLE") title: String,
        @Field("SUBTITLE") subtitle: String,
        @Field("CATEGORY") ageGroup: String,
        @Field("SESSIONS") sessions: String
    ): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=update_user_curriculum")
    fun updateMyCurriculum(
        @Field("USER_CURRICULUM_ID") userCurriculumId: Int,
        @Field("TITLE") title: String,
        @Field("SUBTITLE") subtitle: String,
        @Field("CATEGORY") ageGroup: String,
        @Field("SESSIONS") sessions: String
    ): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=delete_user_curriculum")
    fun deleteMyCurriculum(
        @Field("USER_CURRICULUM_ID") userCurriculumId: Int
    ): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=read_curriculum_sessions")
    fun getCurriculumSessions(@Field("CURRICULUM_ID") curriculumId: Int): Deferred<CurriculumSessionsResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=delete_curriculum")
    fun deleteCurriculum(@Field("CURRICULUM_ID") curriculumId: Int): Deferred<BasicResponseData>

    /**
     * With the default null, TEAM_ID is left out of the form body.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=read_teams")
    fun getTeams(@Field("TEAM_ID") teamId: Int? = null): Deferred<TeamsResponseData>

    /**
     * AGE_GROUP, BALLS_COUNT and AVERAGE_SPACE become text through Retrofit's string conversion,
     * so the text form of these types is what the server receives. updateTeam sends the same
     * fields and must stay in step with this method.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=create_team")
    fun createTeam(
        @Field("NAME") name: String,
        @Field("AGE_GROUP") ageGroup: AgeGroupType,
        @Field("GIRLS_COUNT") girlsCount: Int,
        @Field("BOYS_COUNT") boysCount: Int,
        @Field("BALLS_COUNT") ballsCount: BallsCountType,
        @Field("AVERAGE_SPACE") averageSpace: AverageSpaceType
    ): Deferred<TeamsResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=update_team")
    fun updateTeam(
        @Field("TEAM_ID") teamId: Int,
        @Field("NAME") name: String,
        @Field("AGE_GROUP") ageGroup: AgeGroupType,
        @Field("GIRLS_COUNT") girlsCount: Int,
        @Field("BOYS_COUNT") boysCount: Int,
        @Field("BALLS_COUNT") ballsCount: BallsCountType,
        @Field("AVERAGE_SPACE") averageSpace: AverageSpaceType
    ): Deferred<TeamsResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=delete_team")
    fun deleteTeam(@Field("TEAM_ID") teamId: Int): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=read_team_curriculum")
    fun getTeamCurriculum(@Field("TEAM_ID") teamId: Int): Deferred<CurriculumResponseData>

    /**
     * User might assign userCurriculumId or cmsCurriculumId
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=create_team_curriculum")
    fun assignCurriculum(
        @Field("TEAM_ID") teamId: Int,
        @Field("CMS_CURRICULUM_ID") curriculumId: Int?,
        @Field("USER_CURRICULUM_ID") userCurriculumId: Int?
    ): Deferred<CurriculumResponseData>

    /**
     * STATUS goes through the same string conversion, so the text form of SessionStatus must match
     * what the server accepts; updateSession sends it the same way.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=create_curriculum_session")
    fun createCurriculumSession(
        @Field("CURRICULUM_ID") curriculumId: Int,
        @Field("CMS_SESSION_ID") cmsSessionId: Int,
        @Field("STATUS") status: SessionStatus
    ): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=update_session")
    fun updateSession(
        @Field("SESSION_ID") sessionId: Int,
        @Field("STATUS") status: SessionStatus
    ): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=delete_session")
    fun deleteSession(@Field("SESSION_ID") sessionId: Int): Deferred<BasicResponseData>

    /**
     * The note calls are keyed by CMS_SESSION_ID, while updateSession and deleteSession take
     * SESSION_ID, so the two ids must not be swapped.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=delete_session_note")
    fun deleteSessionNote(@Field("CMS_SESSION_ID") cmsSessionId: Int): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=set_session_note")
    fun setSessionNote(
        @Field("CMS_SESSION_ID") cmsSessionId: Int,
        @Field("NOTE") note: String
    ): Deferred<BasicResponseData>

    @FormUrlEncoded
    @POST("ws/ppf.php?action=get_session_note")
    fun getSessionNote(@Field("CMS_SESSION_ID") cmsSessionId: Int): Deferred<SessionNotesResponse>

    /**
     * A null RATING or OPINION is dropped from the form, so either one can be sent alone.
     */
    @FormUrlEncoded
    @POST("ws/ppf.php?action=rate_session")
    fun rateSession(
        @Field("CMS_SESSION_ID") cmsSessionId: Int,
        @Field("RATING") rating: Int?,
        @Field("OPINION") opinion: String?
    ): Deferred<BasicResponseData>

    /**
     * Like getUser, this is a GET with no parameters, so the request names no account explicitly.
     */
    @GET("ws/ppf.php?action=delete_account")
    fun deleteAccount(): Deferred<BasicResponseData>
}
