// Part of the stand-in for the app's backend servers (see BackendServer.kt): the feedback server's
// addFeedBack (a form, answered as JSON) and the log server's upload of the logs it asks for: the
// upload status (JSON UpdateLogUploadStatus: a start gets a storage ticket and the url prefix, the
// end names the stored file) and the storage itself ("log_upload", the file PUT under the ticket).
// The data file's feedback gives the log window, the size limit and how long a ticket lasts; the
// server keeps the feedback entries, the tickets and the stored files while it runs.
package backend

import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object FeedbackCommands {
    fun register(server: BackendServer) {
        // A feedback entry: kept and shown in the server's log; one with details asks for the
        // sender's logs of the data's window when the sender offers a log file type.
        server.register("addFeedBack") { call ->
            val form = String(call.body, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.associate { pair ->
                URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            }
            if (form["fbDetails"].isNullOrBlank()) {
                return@register Answer.json(mapOf("result" to "0", "isRequireLog" to "0", "description" to "no details"))
            }
            val fbId = "fb" + call.state.feedbacks.incrementAndGet()
            println("backend: feedback $fbId from ${form["uid"]} (${form["device"]}, app ${form["appVersion"]}): type=${form["fbType"]} details=${form["fbDetails"]?.replace("\n", " | ")}")
            val config = feedback(call)
            val now = System.currentTimeMillis()
            Answer.json(mapOf(
                "result" to "1", "fbId" to fbId, "description" to "",
                "isRequireLog" to if (form["fileType"].orEmpty().split(',').contains("log")) "1" else "0",
                "logBeginTime" to now - config["log_window_hours"].asLong * 3_600_000, "logEndTime" to now,
                "maxFileSize" to config["max_log_file_size"].asLong,
            ))
        }
        // Signed by an app of the data's log_apps (X-Signature: HMAC-SHA256 under its key of its id,
        // the X-Timestamp and the body). Status 1 (start): a ticket of its own for the task and
        // where to put the file; 2 (failed): noted; 3 (stored): the file must have come under the
        // task's ticket, with the size given.
        server.register("UpdateLogUploadStatus") { call ->
            val request = call.json()
            val taskId = request["taskId"].asString
            val now = System.currentTimeMillis() / 1000
            val answer = mutableMapOf<String, Any>("code" to 0, "msg" to "", "serverTime" to now)
            val appId = call.headers["X-App-Id"].orEmpty()
            val appKey = feedback(call).getAsJsonObject("log_apps")[appId]?.asString
            val signature = appKey?.let {
                val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(it.toByteArray(), "HmacSHA256")) }
                mac.doFinal((appId + call.headers["X-Timestamp"] + String(call.body, Charsets.UTF_8)).toByteArray()).joinToString("") { b -> "%02x".format(b) }
            }
            if (signature == null || signature != call.headers["X-Signature"]) {
                return@register Answer.json(answer + mapOf("code" to 403, "msg" to "not signed by a known app"))
            }
            when (request["status"].asInt) {
                1 -> {
                    val ticket = mapOf(
                        "secretId" to UUID.randomUUID().toString(), "secretKey" to UUID.randomUUID().toString(),
                        "securityToken" to UUID.randomUUID().toString(), "expiredTime" to now + feedback(call)["ticket_expires_in"].asLong,
                    )
                    call.state.logTickets[ticket.getValue("securityToken").toString()] = taskId to ticket.getValue("secretId").toString()
                    answer["cosSecretInfo"] = ticket
                    answer["uploadUrl"] = "http://${call.headers["Host"]}/log_upload?object="
                }
                2 -> println("backend: log upload $taskId failed: ${request["code"]} ${request["msg"]}")
                3 -> if (call.state.logFiles[taskId]?.size?.toLong() != request["fileSize"].asLong) {
                    answer["code"] = 404
                    answer["msg"] = "no file of ${request["fileSize"]} bytes for $taskId"
                } else {
                    println("backend: log upload $taskId stored (${request["fileSize"]} bytes)")
                }
            }
            Answer.json(answer)
        }
        // The file itself, under a ticket this server gave (its token and its id in the signature)
        // and with the body's MD5 as its Content-MD5.
        server.register("log_upload") { call ->
            val (taskId, secretId) = call.state.logTickets[call.headers["x-cos-security-token"]]
                ?: return@register Answer(403, "text/plain", "unknown ticket".toByteArray())
            val md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(call.body))
            if (!call.headers["Authorization"].orEmpty().contains("q-ak=$secretId&") || call.headers["Content-MD5"] != md5) {
                return@register Answer(403, "text/plain", "bad signature or Content-MD5".toByteArray())
            }
            call.state.logFiles[taskId] = call.body
            Answer(200, "text/plain", ByteArray(0))
        }
    }

    private fun feedback(call: Call): JsonObject = call.state.data.getAsJsonObject("feedback")
}
