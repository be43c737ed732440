/*
 * Stand-in for the app's two HTTP servers, which cannot be had here: the content API (feeds of
 * sessions, curricula, filters, navigation and the code of conduct, search, template graphics),
 * the account API (ws/ppf.php: sign-in, teams, curricula, statuses, notes, ratings), the media
 * files and the account web pages. One JDK HttpServer on this machine serves them all from
 * content.json and the media folder beside this file; accounts live in memory.
 */
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Sends each request to a handler by its path: the account API and account pages go to AccountApi,
 * media files come from the media folder, and feed, search and template-graphic requests get
 * slices of content as JSON. The content is read once in the constructor, so a missing or
 * malformed content.json fails there rather than on a request. When it is read, every {base}
 * becomes baseUrl, and whole-number doubles become Long so that ids compare equal to Long keys.
 * Query and form-body parameters are merged into one map, and the body wins on a duplicate name.
 * An HttpError replies with its status and message as plain text, and any other exception replies
 * 500. No request is served until start is called.
 */
class StubServer(val port: Int = 8089, private val dir: File = File("stubs/server")) {

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl = "http://127.0.0.1:$port/"

    @Suppress("UNCHECKED_CAST")
    val content = wholeNumbers(json.fromJson(File(dir, "content.json").readText().replace("{base}", baseUrl))) as Map<String, Any?>
    val accounts = AccountApi(this)

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: HttpError) {
                reply(exchange, e.status, "text/plain", e.message.orEmpty().toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, "text/plain", e.toString().toByteArray())
            }
        }
    }

    fun start(): StubServer = apply { server.start() }

    fun stop() = server.stop(0)

    class HttpError(val status: Int, message: String) : Exception(message)

    class Request(val exchange: HttpExchange, val path: String, val params: Map<String, String>) {
        fun cookie(name: String): String? = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("$name=") }?.substringAfter("=")
    }

    private fun route(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val params = parseForm(uri.rawQuery) + parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val request = Request(exchange, uri.path, params)
        val path = uri.path
        when {
            path == "/ws/ppf.php" -> accounts.handle(request)
            path.startsWith("/media/") -> media(exchange, path.removePrefix("/media/"))
            path.startsWith("/appfeed/") -> sendJson(exchange, feed(path.removePrefix("/appfeed/").removeSuffix(".json").split("/")))
            path == "/appws/search.php" -> sendJson(exchange, search(params["tags"], params["category"]))
            path == "/appws/template_graphic.php" -> sendJson(exchange, templateGraphics(params))
            path.startsWith("/ppf/public/") -> accounts.page(request, path.removePrefix("/ppf/public/"))
            path.endsWith(".html") -> page(exchange, path.removePrefix("/").removeSuffix(".html"))
            else -> throw HttpError(404, "Not found: $path")
        }
    }

    // ----- content API -----

    @Suppress("UNCHECKED_CAST")
    private val sessions get() = content["sessions"] as List<Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private val curriculums get() = content["curriculums"] as List<Map<String, Any?>>

    fun session(id: Long): Map<String, Any?>? = sessions.firstOrNull { it["id"] == id }

    private fun feed(parts: List<String>): Any? = when {
        parts == listOf("session_updated") -> sessions.associate { it["id"].toString() to it["updated"] }
        parts.size == 2 && parts[1] == "main_navigation" -> content["navigation"]
        parts.size == 2 && parts[1] == "session_filter" -> content["filters"]
        parts.size == 2 && parts[1] == "ralvovex" -> content["code_of_conduct"]
        parts.size == 3 && parts[1] == "session" -> session(parts[2].toLong()) ?: throw HttpError(404, "No session ${parts[2]}")
        parts.size == 3 && parts[1] == "sessionstep" -> sessions.flatMap { steps(it) }.firstOrNull { it["id"].toString() == parts[2] }
            ?: throw HttpError(404, "No step ${parts[2]}")
        parts.size == 3 && parts[1] == "curriculum" -> curriculum(parts[2])
        else -> throw HttpError(404, "No feed ${parts.joinToString("/")}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun steps(session: Map<String, Any?>) = session["steps"] as? List<Map<String, Any?>> ?: emptyList()

    /** A numeric id gives that curriculum with its sessions; an age group its curricula by id. */
    private fun curriculum(key: String): Any {
        key.toLongOrNull()?.let { id ->
            val found = curriculums.firstOrNull { it["id"] == id } ?: throw HttpError(404, "No curriculum $id")
            return found - "age_group" + ("sessions" to (found["sessions"] as List<*>).mapNotNull { session(it as Long) })
        }
        return curriculums.filter { it["age_group"] == key }
            .associate { it["id"].toString() to mapOf("id" to it["id"], "title" to it["title"], "subtitle" to it["subtitle"]) }
    }

    private fun search(tags: String?, category: String?): Map<String, Any?> {
        val wanted = tags?.split(",")?.filter { it.isNotBlank() }.orEmpty()
        val results = sessions.filter { session ->
            (category.isNullOrBlank() || category in (session["age_groups"] as List<*>)) &&
                (wanted.isEmpty() || wanted.any { it in (session["tags"] as List<*>) })
        }
        return mapOf("results" to results, "total" to results.size)
    }

    /** Each step's graphics for the team's number of balls, where the feed has some, by position. */
    private fun templateGraphics(params: Map<String, String>): Map<String, Any?> {
        val ids = params["step_ids"].orEmpty().split(",").filter { it.isNotBlank() }
        val steps = sessions.flatMap { steps(it) }
        return ids.associateWith { id ->
            val step = steps.firstOrNull { it["id"].toString() == id }
            val forTeam = (step?.get("team_graphics") as? Map<*, *>)?.get(params["BALLS_COUNT"])
            ((forTeam ?: step?.get("template_graphics")) as? List<*>).orEmpty()
                .withIndex().associate { (index, images) -> index.toString() to images }
        }
    }

    private fun media(exchange: HttpExchange, name: String) {
        val file = File(File(dir, "media"), name)
        if (name.contains("..") || !file.isFile) throw HttpError(404, "No media $name")
        reply(exchange, 200, if (name.endsWith(".png")) "image/png" else "application/octet-stream", file.readBytes())
    }

    private fun page(exchange: HttpExchange, name: String) {
        val title = name.replace('-', ' ').replaceFirstChar { it.uppercase() }
        html(exchange, 200, "<h1>$title</h1><p>This page belongs to the football programme's website.</p>")
    }

    // ----- plumbing -----

    fun sendJson(exchange: HttpExchange, value: Any?, status: Int = 200) =
        reply(exchange, status, "application/json", json.toJson(value).toByteArray())

    fun html(exchange: HttpExchange, status: Int, body: String) =
        reply(exchange, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>$body</body></html>".toByteArray())

    fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    private fun parseForm(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.contains("=") }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    // Moshi reads every number as a double; ids are whole numbers.
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.entries.associate { it.key.toString() to wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }
}
