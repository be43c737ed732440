/*
 * The account API of the stand-in server (ws/ppf.php?action=...) and its web pages: users, their
 * sign-in (an access token and an "ffs" session cookie), teams, team curricula with session
 * statuses, own curricula, notes and ratings, all kept in memory.
 */
package stubserver

import java.util.UUID

class AccountApi(private val server: StubServer) {

    private var nextId = 1000L
    private fun newId() = ++nextId

    @Suppress("UNCHECKED_CAST")
    val users: MutableList<MutableMap<String, Any?>> =
        (server.content["users"] as List<Map<String, Any?>>).map { it.toMutableMap() }.toMutableList()
    private val tokens = mutableMapOf<String, Long>()
    private val cookies = mutableMapOf<String, Long>()
    val teams = mutableListOf<MutableMap<String, Any?>>()
    val curriculums = mutableListOf<MutableMap<String, Any?>>()
    val userCurriculums = mutableListOf<MutableMap<String, Any?>>()
    val notes = mutableListOf<MutableMap<String, Any?>>()
    val ratings = mutableListOf<Map<String, Any?>>()

    /** Ends every cookie session, as the real server does after a while; the token stays. */
    fun expireSessions() = cookies.clear()

    fun handle(request: StubServer.Request) {
        val p = request.params
        when (val action = p["action"]) {
            "login" -> return login(request)
            "keep_token_alive" -> return keepAlive(request)
            else -> {
                val userId = request.cookie("ffs")?.let { cookies[it] }
                    ?: throw StubServer.HttpError(401, "No session")
                server.sendJson(request.exchange, ok() + act(action, userId, p))
            }
        }
    }

    private fun ok(success: Boolean = true) = mapOf("success" to success, "loggedIn" to true)

    private fun login(request: StubServer.Request) {
        val user = users.firstOrNull { it["EMAIL"] == request.params["email"] && it["PASSWORD"] == request.params["password"] }
        if (user == null) {
            server.sendJson(request.exchange, mapOf("success" to false, "loggedIn" to false, "accessToken" to ""))
            return
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = user["USER_ID"] as Long
        startSession(request, user["USER_ID"] as Long)
        server.sendJson(request.exchange, ok() + ("accessToken" to token))
    }

    private fun keepAlive(request: StubServer.Request) {
        val userId = tokens[request.params["accessToken"]] ?: throw StubServer.HttpError(401, "Unknown token")
        startSession(request, userId)
        server.sendJson(request.exchange, ok())
    }

    private fun startSession(request: StubServer.Request, userId: Long) {
        val sid = UUID.randomUUID().toString()
        cookies[sid] = userId
        request.exchange.responseHeaders.add("Set-Cookie", "ffs=$sid; Path=/")
    }

    private fun required(p: Map<String, String>, key: String) =
        p[key]?.takeIf { it.isNotBlank() } ?: throw StubServer.HttpError(400, "$key is missing")

    private fun id(p: Map<String, String>, key: String) =
        required(p, key).toLongOrNull() ?: throw StubServer.HttpError(400, "$key is no number")

    private fun act(action: String?, userId: Long, p: Map<String, String>): Map<String, Any?> = when (action) {
        "logout" -> {
            cookies.values.removeAll { it == userId }
            tokens.values.removeAll { it == userId }
            emptyMap()
        }
        "get_user" -> users.first { it["USER_ID"] == userId }.let { u ->
            mapOf("user" to mapOf("user_USER_ID" to userId, "user_EMAIL" to u["EMAIL"], "user_FIRSTNAME" to u["FIRSTNAME"],
                "user_LASTNAME" to u["LASTNAME"], "profile_CKEY" to u["CKEY"], "profile_CITY" to u["CITY"], "profile_SCHOOLNAME" to u["SCHOOLNAME"]))
        }
        "delete_account" -> {
            val teamIds = ownTeams(userId).map { it["TEAM_ID"] }
            curriculums.removeAll { it["TEAM_ID"] in teamIds }
            teams.removeAll { it["USER_ID"] == userId }
            userCurriculums.removeAll { it["USER_ID"] == userId }
            notes.removeAll { it["USER_ID"] == userId.toString() }
            users.removeAll { it["USER_ID"] == userId }
            act("logout", userId, p)
        }
        "read_teams" -> mapOf("teams" to ownTeams(userId).filter { p["TEAM_ID"] == null || it["TEAM_ID"].toString() == p["TEAM_ID"] })
        "create_team" -> mapOf("teams" to listOf(saveTeam(mutableMapOf("TEAM_ID" to newId(), "USER_ID" to userId), p).also { teams += it }))
        "update_team" -> mapOf("teams" to listOf(saveTeam(team(userId, id(p, "TEAM_ID")), p)))
        "delete_team" -> team(userId, id(p, "TEAM_ID")).let { team ->
            curriculums.removeAll { it["TEAM_ID"] == team["TEAM_ID"] }
            teams.remove(team)
            emptyMap()
        }
        "read_team_curriculum" -> team(userId, id(p, "TEAM_ID")).let { team ->
            mapOf("curriculum" to curriculums.filter { it["TEAM_ID"] == team["TEAM_ID"] })
        }
        "create_team_curriculum" -> team(userId, id(p, "TEAM_ID")).let { team ->
            if (p["CMS_CURRICULUM_ID"] == null && p["USER_CURRICULUM_ID"] == null) throw StubServer.HttpError(400, "No curriculum")
            val curriculum = mutableMapOf<String, Any?>("CURRICULUM_ID" to newId(), "TEAM_ID" to team["TEAM_ID"],
                "CMS_CURRICULUM_ID" to p["CMS_CURRICULUM_ID"]?.toLong(), "USER_CURRICULUM_ID" to p["USER_CURRICULUM_ID"]?.toLong(),
                "sessions" to mutableListOf<MutableMap<String, Any?>>())
            curriculums += curriculum
            mapOf("curriculum" to listOf(curriculum))
        }
        "delete_curriculum" -> {
            curriculums.remove(curriculum(userId, id(p, "CURRICULUM_ID")))
            emptyMap()
        }
        "read_curriculum_sessions" -> mapOf("sessions" to curriculum(userId, id(p, "CURRICULUM_ID"))["sessions"])
        "create_curriculum_session" -> curriculum(userId, id(p, "CURRICULUM_ID")).let { curriculum ->
            sessionsOf(curriculum) += mutableMapOf("SESSION_ID" to newId(), "CURRICULUM_ID" to curriculum["CURRICULUM_ID"],
                "CMS_SESSION_ID" to id(p, "CMS_SESSION_ID"), "STATUS" to status(p))
            emptyMap()
        }
        "update_session" -> {
            curriculumSession(userId, id(p, "SESSION_ID"))["STATUS"] = status(p)
            emptyMap()
        }
        "delete_session" -> {
            val session = curriculumSession(userId, id(p, "SESSION_ID"))
            ownCurriculums(userId).forEach { sessionsOf(it).remove(session) }
            emptyMap()
        }
        "read_user_curriculums" -> mapOf("usercurriculums" to userCurriculums.filter { uc ->
            uc["USER_ID"] == userId && (p["USER_CURRICULUM_ID"] == null || uc["USER_CURRICULUM_ID"].toString() == p["USER_CURRICULUM_ID"]) &&
                (p["CATEGORY"].isNullOrBlank() || uc["CATEGORY"] == p["CATEGORY"])
        }.map { uc ->
            if (p["with_session_data"] == "true") {
                uc + ("SESSIONS" to uc["SESSIONS"].toString().split(",").mapNotNull { it.trim().toLongOrNull() }
                    .mapNotNull { server.session(it) }.associateBy { it["id"].toString() })
            } else {
                uc + ("ASSIGNED" to curriculums.any { it["USER_CURRICULUM_ID"] == uc["USER_CURRICULUM_ID"] })
            }
        })
        "create_user_curriculum" -> {
            userCurriculums += saveUserCurriculum(mutableMapOf("USER_CURRICULUM_ID" to newId(), "USER_ID" to userId), p)
            emptyMap()
        }
        "update_user_curriculum" -> {
            saveUserCurriculum(userCurriculum(userId, id(p, "USER_CURRICULUM_ID")), p)
            emptyMap()
        }
        "delete_user_curriculum" -> {
            userCurriculums.remove(userCurriculum(userId, id(p, "USER_CURRICULUM_ID")))
            emptyMap()
        }
        "get_session_note" -> mapOf("session_note" to notes.filter { it["USER_ID"] == userId.toString() && it["CMS_SESSION_ID"] == required(p, "CMS_SESSION_ID") })
        "set_session_note" -> {
            val sessionId = required(p, "CMS_SESSION_ID")
            notes.removeAll { it["USER_ID"] == userId.toString() && it["CMS_SESSION_ID"] == sessionId }
            notes += mutableMapOf("SESSION_NOTES_ID" to newId(), "USER_ID" to userId.toString(), "CMS_SESSION_ID" to sessionId, "NOTE" to required(p, "NOTE"))
            emptyMap()
        }
        "delete_session_note" -> {
            val sessionId = required(p, "CMS_SESSION_ID")
            notes.removeAll { it["USER_ID"] == userId.toString() && it["CMS_SESSION_ID"] == sessionId }
            emptyMap()
        }
        "rate_session" -> {
            ratings += mapOf("USER_ID" to userId, "CMS_SESSION_ID" to id(p, "CMS_SESSION_ID"), "RATING" to p["RATING"]?.toInt(), "OPINION" to p["OPINION"])
            emptyMap()
        }
        else -> throw StubServer.HttpError(400, "Unknown action $action")
    }

    private fun ownTeams(userId: Long) = teams.filter { it["USER_ID"] == userId }

    private fun team(userId: Long, teamId: Long) =
        ownTeams(userId).firstOrNull { it["TEAM_ID"] == teamId } ?: throw StubServer.HttpError(400, "No team $teamId")

    private fun saveTeam(team: MutableMap<String, Any?>, p: Map<String, String>) = team.apply {
        put("NAME", required(p, "NAME"))
        put("AGE_GROUP", code(p, "AGE_GROUP", 3))
        put("GIRLS_COUNT", id(p, "GIRLS_COUNT"))
        put("BOYS_COUNT", id(p, "BOYS_COUNT"))
        // The kids count is not sent: it follows from the players.
        put("KIDS_COUNT", if ((get("GIRLS_COUNT") as Long) + (get("BOYS_COUNT") as Long) <= 20) "1" else "2")
        put("BALLS_COUNT", code(p, "BALLS_COUNT", 2))
        put("AVERAGE_SPACE", code(p, "AVERAGE_SPACE", 3))
    }

    private fun code(p: Map<String, String>, key: String, count: Int) =
        required(p, key).takeIf { it.toIntOrNull() in 1..count } ?: throw StubServer.HttpError(400, "$key is no code")

    private fun status(p: Map<String, String>) = code(p, "STATUS", 3)

    private fun ownCurriculums(userId: Long): List<MutableMap<String, Any?>> {
        val teamIds = ownTeams(userId).map { it["TEAM_ID"] }
        return curriculums.filter { it["TEAM_ID"] in teamIds }
    }

    private fun curriculum(userId: Long, curriculumId: Long) =
        ownCurriculums(userId).firstOrNull { it["CURRICULUM_ID"] == curriculumId } ?: throw StubServer.HttpError(400, "No curriculum $curriculumId")

    @Suppress("UNCHECKED_CAST")
    private fun sessionsOf(curriculum: Map<String, Any?>) = curriculum["sessions"] as MutableList<MutableMap<String, Any?>>

    private fun curriculumSession(userId: Long, sessionId: Long) =
        ownCurriculums(userId).flatMap { sessionsOf(it) }.firstOrNull { it["SESSION_ID"] == sessionId }
            ?: throw StubServer.HttpError(400, "No session $sessionId")

    private fun userCurriculum(userId: Long, id: Long) =
        userCurriculums.firstOrNull { it["USER_ID"] == userId && it["USER_CURRICULUM_ID"] == id }
            ?: throw StubServer.HttpError(400, "No curriculum $id")

    private fun saveUserCurriculum(curriculum: MutableMap<String, Any?>, p: Map<String, String>) = curriculum.apply {
        put("TITLE", required(p, "TITLE"))
        put("SUBTITLE", p["SUBTITLE"].orEmpty())
        put("CATEGORY", code(p, "CATEGORY", 3))
        put("SESSIONS", required(p, "SESSIONS"))
    }

    // ----- web pages: registration, forgotten and changed password -----

    fun page(request: StubServer.Request, name: String) {
        val p = request.params
        val exchange = request.exchange
        val fields = listOf("EMAIL" to "Email", "PASSWORD" to "Password", "FIRSTNAME" to "First name", "LASTNAME" to "Last name",
            "CKEY" to "Country code", "CITY" to "City", "SCHOOLNAME" to "School")
        when (name) {
            "index.html" -> if (exchange.requestMethod == "POST") {
                val missing = fields.filter { p[it.first].isNullOrBlank() }
                when {
                    missing.isNotEmpty() -> server.html(exchange, 400, "<p>Please fill in: ${missing.joinToString { it.second }}.</p>")
                    users.any { it["EMAIL"] == p["EMAIL"] } -> server.html(exchange, 409, "<p>This email address is already registered.</p>")
                    else -> {
                        users += fields.associate { it.first to p[it.first] as Any? }.toMutableMap().apply { put("USER_ID", newId()) }
                        server.html(exchange, 200, "<p>Your account is ready. Go back to the app and sign in.</p>")
                    }
                }
            } else {
                server.html(exchange, 200, "<h1>Register</h1><form method=\"post\">" +
                    fields.joinToString("") { "<p><label>${it.second} <input name=\"${it.first}\"></label></p>" } +
                    "<button type=\"submit\">Register</button></form>")
            }
            "forgot_password.html" -> if (exchange.requestMethod == "POST") {
                // No mail leaves this machine; the page answers the same for known and unknown addresses.
                server.html(exchange, 200, "<p>If ${p["EMAIL"].orEmpty()} is registered, a link to set a new password is on its way.</p>")
            } else {
                server.html(exchange, 200, "<h1>Forgot password</h1><form method=\"post\"><p><label>Email <input name=\"EMAIL\"></label></p>" +
                    "<button type=\"submit\">Send</button></form>")
            }
            "change_password.html" -> if (exchange.requestMethod == "POST") {
                // A web view carries no app session: the page finds the coach by email and password.
                val user = users.firstOrNull { it["EMAIL"] == p["EMAIL"] && it["PASSWORD"] == p["OLD_PASSWORD"] }
                if (user == null || p["NEW_PASSWORD"].isNullOrBlank()) {
                    server.html(exchange, 400, "<p>The email or current password is wrong, or the new one is empty.</p>")
                } else {
                    user["PASSWORD"] = p["NEW_PASSWORD"]
                    server.html(exchange, 200, "<p>Your password is changed.</p>")
                }
            } else {
                server.html(exchange, 200, "<h1>Change password</h1><form method=\"post\"><p><label>Email <input name=\"EMAIL\"></label></p>" +
                    "<p><label>Current password <input name=\"OLD_PASSWORD\" type=\"password\"></label></p>" +
                    "<p><label>New password <input name=\"NEW_PASSWORD\" type=\"password\"></label></p><button type=\"submit\">Change</button></form>")
            }
            else -> throw StubServer.HttpError(404, "No page $name")
        }
    }
}
