// Stand-in for the app's backend servers, which are placeholders with no server here: the main API
// (POST https://main.example/v3/<cmd>, sent by app.task.ExpTask), and the hosts that later commands
// name. One local HTTP server (the JDK's com.sun.net.httpserver on 127.0.0.1, a port chosen at
// start) answers each command from the request and the data file beside it (stubs/backend/data.json)
// and keeps what it learns while it runs in [BackendState]; each answer is in the format that the
// caller reads (protobuf for a MessageNano response type, else JSON), by command.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** One command's handler: the answer to [call]. */
fun interface Command {
    fun answer(call: Call): Answer
}

/** What the server keeps while it runs: the data file's content, the accounts (by credential) and the tokens issued, and what the other commands learn. */
class BackendState(val data: JsonObject) {
    val accounts = HashMap<String, Account>()
    val tokens = ConcurrentHashMap<String, Account>()
    /** Mini-game players by their id for a game, and the games each played (last first). */
    val miniGamePlayers = ConcurrentHashMap<String, String>()
    val miniGamePlays = ConcurrentHashMap<String, MutableList<String>>()
    /** Feedback entries counted; log upload tickets (token -> task id, secret id) and stored files by task. */
    val feedbacks = AtomicInteger()
    val logTickets = ConcurrentHashMap<String, Pair<String, String>>()
    val logFiles = ConcurrentHashMap<String, ByteArray>()

    /** Membership orders by order id (MembershipCommands). */
    val membershipOrders = ConcurrentHashMap<String, MembershipCommands.Order>()

    /** The payment SDK's server: accounts, logins and orders (AsdkCommands). */
    val asdk = AsdkCommands.State()

    /** Game tags bound to profile tools, by "<user or device>/<tool id>" (ToolCommands). */
    val toolTags = ConcurrentHashMap<String, String>()

    /** The users (the request header's userInfo) that experiment groups were picked for, in order (ConfigCommands). */
    val experimentUsers = CopyOnWriteArrayList<JsonObject>()

    /** The booster's SDK sessions and each account's boost time (BoostCommands). */
    val booster = BoosterState()
}

/** One request: its command name, headers (any case), body and query parameters, and the server's state. */
class Call(val name: String, val headers: Map<String, String>, val body: ByteArray, val state: BackendState, val query: Map<String, String> = emptyMap()) {
    /** The body as a JSON object ({} when it is empty). */
    fun json(): JsonObject =
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject

    /** The body as protobuf fields. */
    fun proto(): Proto.Message = Proto.read(body)

    /** The user the request is sent for (the Ual-Access-ProjectA header's userInfo; {} without one). */
    fun user(): JsonObject = runCatching {
        JsonParser.parseString(headers["Ual-Access-ProjectA"]).asJsonObject.getAsJsonObject("userInfo")
    }.getOrNull() ?: JsonObject()
}

/** An answer: an HTTP status, a content type and the bytes. */
class Answer(val status: Int, val contentType: String, val bytes: ByteArray) {
    override fun toString() = "$status ${if (contentType.startsWith("application/json")) String(bytes) else "${bytes.size} bytes"}"

    companion object {
        fun json(body: Any) = Answer(200, "application/json; charset=utf-8", Gson().toJson(body).toByteArray())
        fun proto(message: Proto.Writer) = Answer(200, "application/x-protobuf", message.bytes())
        fun notFound(name: String) = Answer(404, "text/plain", "no command $name".toByteArray())
    }
}

/**
 * The server: commands by name; the name is the request's X-CMD header, else the last part of its
 * path. Each file of commands registers its own in [init].
 */
class BackendServer(dataFile: File) {
    val state = BackendState(JsonParser.parseString(dataFile.readText()).asJsonObject)
    private val commands = HashMap<String, Command>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        CatalogCommands.register(this)
        ConfigCommands.register(this)
        AccountCommands.register(this)
        MiniGameCommands.register(this)
        ToolCommands.register(this)
        FeedbackCommands.register(this)
        MembershipCommands.register(this)
        AsdkCommands.register(this)
        BoostCommands.register(this)
        server.createContext("/") { exchange -> serve(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
    }

    val port: Int get() = server.address.port

    fun register(name: String, command: Command) {
        commands[name] = command
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val name = exchange.requestHeaders.getFirst("X-CMD") ?: exchange.requestURI.path.substringAfterLast('/')
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        // The JDK server reads header bytes one char each; the app sends non-ASCII values as UTF-8.
        exchange.requestHeaders.forEach { (key, values) -> headers[key] = String(values.first().toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val call = Call(name, headers, exchange.requestBody.readAllBytes(), state, query)
        val answer = try {
            commands[name]?.answer(call) ?: Answer.notFound(name)
        } catch (e: Exception) {
            Answer(500, "text/plain", e.toString().toByteArray())
        }
        val shown = if (headers["Content-Type"].orEmpty().contains("json")) String(call.body).take(200) else "${call.body.size} bytes"
        println("backend: $name $shown -> ${answer.toString().take(300)}")
        exchange.responseHeaders.set("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.status, answer.bytes.size.toLong())
        exchange.responseBody.use { it.write(answer.bytes) }
    }
}
