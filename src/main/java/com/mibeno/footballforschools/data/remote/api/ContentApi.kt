/*
 * Declares Retrofit GET endpoints for content feeds: navigation, sessions, steps, filters,
 * curricula, search and step template images. Every call returns a kotlinx Deferred, so the
 * Retrofit instance needs a call adapter that produces Deferred. Paths that begin with a slash
 * resolve against the host root. getCurriculumById and getCurriculums have no leading slash, so
 * they resolve relative to the base URL's path.
 */
package com.mibeno.footballforschools.data.remote.api

import com.mibeno.footballforschools.data.model.content.CodeOfConductPageData
import com.mibeno.footballforschools.data.model.content.CurriculumFullData
import com.mibeno.footballforschools.data.model.content.CurriculumLiteData
import com.mibeno.footballforschools.data.model.content.SearchResultData
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.content.StepData
import com.mibeno.footballforschools.data.model.content.TemplateImages
import com.mibeno.footballforschools.data.model.content.config.FilterCategoryData
import com.mibeno.footballforschools.data.model.content.config.MainNavigationItemData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {

    /**
     * Only this method wraps its result in Response, so the caller gets the status code and
     * headers and must check for success itself.
     */
    @GET("/appfeed/{language}/main_navigation.json")
    fun getMainNavigationConfig(@Path("language") language: String): Deferred<Response<List<MainNavigationItemData>>>

    @GET("/appfeed/{language}/session/{session_id}.json")
    fun getSession(
        @Path("language") language: String,
        @Path("session_id") sessionId: String
    ): Deferred<SessionData>

    /**
     * Unlike the other feeds, this path has no language segment.
     */
    @GET("/appfeed/session_updated.json")
    fun getSessionUpdateTimestamps(): Deferred<Map<String, Long>>

    @GET("/appfeed/{language}/session_filter.json")
    fun getSessionFilterConfig(@Path("language") language: String): Deferred<List<FilterCategoryData>>

    @GET("/appfeed/{language}/ralvovex.json")
    fun getCodeOfConduct(@Path("language") language: String): Deferred<Map<String, CodeOfConductPageData>>

    @GET("appfeed/{language}/curriculum/{curriculum_id}.json")
    fun getCurriculumById(
        @Path("language") language: String,
        @Path("curriculum_id") curriculumId: String
    ): Deferred<CurriculumFullData>

    /**
     * The fixed query=&type=session stays in the URL and Retrofit appends lang, tags and category
     * after it; a null tags or category is left out of the query.
     */
    @GET("/appws/search.php?query=&type=session")
    fun searchSessions(
        @Query("lang") language: String,
        @Query("tags") tags: String?,
        @Query("category") category: String?
    ): Deferred<SearchResultData<SessionData>>

    @GET("appfeed/{language}/curriculum/{age_group}.json")
    fun getCurriculums(
        @Path("language") language: String,
        @Path("age_group") ageGroup: String
    ): Deferred<Map<String, CurriculumLiteData>>

    /**
     * The language is fixed to en in the path, so this method takes no language argument.
     */
    @GET("/appfeed/en/sessionstep/{stepId}.json")
    fun getSessionStep(@Path("stepId") stepId: String): Deferred<StepData>

    /**
     * Each null count is left out of the query, so only lang and step_ids are sent on every call.
     */
    @GET("/appws/template_graphic.php")
    fun getStepTemplateImages(
        @Query("lang") language: String,
        @Query("step_ids") stepId: String,
        @Query("KIDS_COUNT") kidsCount: String? = null,
        @Query("BALLS_COUNT") ballsCount: String? = null,
        @Query("AVERAGE_SPACE") averageSpace: String? = null
    ): Deferred<Map<String, Map<String, TemplateImages>>>
}
