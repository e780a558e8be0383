// Part of the stand-in for the app's backend servers (see BackendServer.kt): the booster SDK's API
// (com.seldenia.booster.utils.ApiNetwork: POST JSON to its /api, the command in the X-CMD header, each
// answer with status{code, msg}) and the main API's boost time commands (protobuf), from the data file's
// "booster" part and each account's boost time kept in BoostTime. An account is the account server's
// (its tokens); the SDK signs in with the account's token (GetSessionId), which ties the device (the
// requests' uid) to the account; boost time is spent while an acceleration runs.
package backend

import com.google.gson.JsonObject
import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationReq
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddTaskInfo
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetAdsTaskRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetRecordReq
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetRecordRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.RecordInfo
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** An account's boost time: the seconds it was granted (its records), and the running acceleration's start (s). */
class BoostTime {
    val records = ArrayList<RecordInfo>()
    val rewards = HashSet<String>()
    var spent = 0L
    var startedAt: Long? = null

    /** The seconds left now: the granted ones less those spent, the running acceleration's included. */
    @Synchronized
    fun remaining(now: Long): Long =
        (records.sumOf { it.second } - spent - (startedAt?.let { now - it } ?: 0L)).coerceAtLeast(0L)

    @Synchronized
    fun grant(name: String, second: Long, now: Long) {
        records += RecordInfo().also { it.name = name; it.timestamp = now; it.second = second }
    }
}

/** The booster's state: SDK sessions and devices by account, and each account's boost time. */
class BoosterState {
    val sessions = ConcurrentHashMap<String, Long>()
    val devices = ConcurrentHashMap<String, Long>()
    val accounts = ConcurrentHashMap<Long, BoostTime>()
}

object BoostCommands {
    private const val FAILED = 1
    private const val LOGIN_EXPIRED = 4001

    fun register(server: BackendServer) {
        server.register("GetSetupConfig") { call ->
            val setup = booster(call)["setup"].asJsonObject
            val observatory = mapOf("probe_url" to setup["probe_url"].asString, "probe_interval" to setup["probe_interval"].asLong, "probe_times" to 0)
            val globalConf = mapOf("enable_ipv6" to false, "gateway_ips" to emptyList<String>(), "observatory" to observatory,
                "json_str_config" to setup["json_str_config"].asString)
            sdk(0, "", "config" to mapOf("version" to setup["version"].asString, "global_conf" to globalConf))
        }
        // A session for the account whose token the SDK signs in with; the device (uid) is that account's from now on.
        server.register("GetSessionId") { call ->
            val request = call.json()
            val account = accountId(call.state, request["token"]?.asString.orEmpty())
                ?: return@register sdk(FAILED, "invalid token", "session_id" to "")
            val sessionId = UUID.randomUUID().toString()
            call.state.booster.sessions[sessionId] = account
            call.state.booster.devices[request["uid"]?.asString.orEmpty()] = account
            boostTime(call, account)
            sdk(0, "", "session_id" to sessionId)
        }
        // The catalog's games, with their zones as the regions.
        server.register("GetGameInfo") { call ->
            val games = games(call).map { game ->
                val regions = zones(game).mapIndexed { i, zone -> mapOf("cn_name" to zone, "en_name" to zone, "id" to i + 1) }
                mapOf("package" to packageOf(game), "global" to false, "ext_pkg" to emptyList<String>(), "region" to regions, "id" to game["game_id"].asInt)
            }
            sdk(0, "", "game_info" to games)
        }
        // The account's seconds left (the device's account); none is a member, purchases stay unpaid.
        server.register("GetGameDuration") { call ->
            val account = call.state.booster.devices[call.json()["uid"]?.asString.orEmpty()]
            val left = account?.let { boostTime(call, it).remaining(now()) } ?: 0L
            sdk(0, "", "duration_sec" to left, "member_duration_sec" to 0L)
        }
        // The nodes of the asked region, as the data file lists them.
        server.register("GetGameRegion") { call ->
            val request = call.json()
            val account = account(call, request) ?: return@register sdk(LOGIN_EXPIRED, "session expired", "region_item" to emptyList<Any>(), "session_id" to "")
            val region = request["region"].asJsonArray.firstOrNull()?.asString.orEmpty()
            val nodes = booster(call)["nodes"].asJsonObject[region]?.asJsonArray?.map {
                val node = it.asJsonObject
                mapOf("delay_ms" to node["delay_ms"].asInt, "exit_node_id" to node["id"].asString, "ip" to node["ip"].asString, "name" to node["name"].asString)
            }.orEmpty()
            sdk(0, "", "region_item" to listOf(mapOf("node" to nodes, "region_code" to region)), "session_id" to account.first)
        }
        // An acceleration of the asked game on one of its zones while the account has time left: the
        // entry node (this machine, from the data file) and the game's boost config.
        server.register("StartAccelerate") { call ->
            val request = call.json()
            val account = account(call, request)
                ?: return@register startAnswer(LOGIN_EXPIRED, "session expired", false, "", null, null)
            val game = games(call).firstOrNull { it["game_id"].asString == request["game_id"]?.asString }
            val region = request["region"]?.asString.orEmpty()
            if (game == null || packageOf(game) != request["game_pkg_name"]?.asString || region !in zones(game)) {
                return@register startAnswer(FAILED, "no such game or region", false, account.first, null, null)
            }
            val time = boostTime(call, account.second)
            val started = synchronized(time) {
                val now = now()
                if (time.remaining(now) <= 0L) return@synchronized false
                time.startedAt?.let { time.spent += now - it }
                time.startedAt = now
                true
            }
            if (!started) return@register startAnswer(0, "no boost time left", false, account.first, null, null)
            val setup = booster(call)["setup"].asJsonObject
            val boostConfig = mapOf(
                "game_id" to game["game_id"].asString, "region" to region, "package" to packageOf(game), "ext_pkg" to emptyList<String>(),
                "enable_ipv6" to false, "mode" to 0,
                "observatory" to mapOf("probe_url" to setup["probe_url"].asString, "probe_interval" to setup["probe_interval"].asLong),
            )
            startAnswer(0, "", true, account.first, booster(call)["entry"].asJsonObject, boostConfig)
        }
        // Ends the account's acceleration: the time it ran is spent.
        server.register("StopAccelerate") { call ->
            val request = call.json()
            val account = account(call, request) ?: return@register sdk(LOGIN_EXPIRED, "session expired", "result" to false, "session_id" to "")
            val time = boostTime(call, account.second)
            val stopped = synchronized(time) {
                val startedAt = time.startedAt ?: return@synchronized false
                time.spent += now() - startedAt
                time.startedAt = null
                true
            }
            sdk(0, "", "result" to stopped, "session_id" to account.first)
        }
        // The account's grants, newest first, page by page.
        server.register("obsator_get_record") { call ->
            val answer = GetRecordRsp()
            val account = mainAccount(call)
            if (account == null) {
                answer.retcode = FAILED
                answer.errmsg = "invalid token"
            } else {
                val request = MessageNano.mergeFrom(GetRecordReq(), call.body)
                val records = synchronized(account) { account.records.reversed() }
                val size = request.size.toInt().coerceAtLeast(1)
                answer.records = records.drop((request.page.toInt().coerceAtLeast(1) - 1) * size).take(size).toTypedArray()
            }
            proto(answer)
        }
        // Today's ad tasks: after each tier's count of ads the account has got that tier's seconds;
        // watchTime is the ads it has watched today.
        server.register("obsator_get_ads_task") { call ->
            val answer = GetAdsTaskRsp()
            val account = mainAccount(call)
            if (account == null) {
                answer.retcode = FAILED
                answer.errmsg = "invalid token"
            } else {
                val reward = booster(call)["ad_reward_sec"].asLong
                answer.addTaskInfos = booster(call)["ad_tiers"].asJsonArray.map { tier ->
                    AddTaskInfo().also {
                        it.times = tier.asLong
                        it.second = tier.asLong * reward
                        it.addAccelerateTime = "+" + it.second / 60 + "min"
                        it.watchAdTimes = ""
                    }
                }.toTypedArray()
                answer.watchTime = adsToday(call, account).toLong()
            }
            proto(answer)
        }
        // A watched ad's reward (once per reward id), while today's ads stay within the last tier.
        server.register("obsator_add_game_accelerate_duration") { call ->
            val answer = AddGameAccelerateDurationRsp()
            val account = mainAccount(call)
            val rewardId = MessageNano.mergeFrom(AddGameAccelerateDurationReq(), call.body).rewardId
            val tiers = booster(call)["ad_tiers"].asJsonArray
            val granted = account != null && rewardId.isNotEmpty() && synchronized(account) {
                adsToday(call, account) < tiers.last().asInt && account.rewards.add(rewardId)
            }
            if (account == null || !granted) {
                answer.retcode = FAILED
                answer.errmsg = if (account == null) "invalid token" else "no reward"
            } else {
                val reward = booster(call)["ad_reward_sec"].asLong
                account.grant("", reward, now())
                answer.addSecond = reward.toInt()
            }
            proto(answer)
        }
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun booster(call: Call): JsonObject = call.state.data.getAsJsonObject("booster")

    private fun games(call: Call): List<JsonObject> = call.state.data.getAsJsonArray("games").map { it.asJsonObject }

    private fun packageOf(game: JsonObject): String =
        game.getAsJsonObject("terminal_list").getAsJsonObject("android")["package_name"].asString

    private fun zones(game: JsonObject): List<String> = game.getAsJsonArray("zone").map { it.asJsonObject["name"].asString }

    /** The account user id that [token] was issued for (the account server's tokens). */
    private fun accountId(state: BackendState, token: String): Long? = state.tokens[token]?.userId

    /** The request's SDK session (the session id, or the token the SDK sends as it) and its account. */
    private fun account(call: Call, request: JsonObject): Pair<String, Long>? {
        val id = request["session_id"]?.asString.orEmpty()
        val account = call.state.booster.sessions[id] ?: accountId(call.state, id) ?: return null
        return id to account
    }

    /** The boost time of the main API request's account (its user header's token). */
    private fun mainAccount(call: Call): BoostTime? {
        val user = call.user()
        val account = accountId(call.state, user["token"]?.asString.orEmpty()) ?: return null
        return account.takeIf { it.toString() == user["userId"]?.asString }?.let { boostTime(call, it) }
    }

    /** The account's boost time, granted the data file's new-account time when it is first asked for. */
    private fun boostTime(call: Call, account: Long): BoostTime = call.state.booster.accounts.computeIfAbsent(account) {
        BoostTime().apply {
            val gift = booster(call)["new_account"].asJsonObject
            grant(gift["name"].asString, gift["second"].asLong, now())
        }
    }

    /** The ads [account] watched today (UTC). */
    private fun adsToday(call: Call, account: BoostTime): Int {
        val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        return synchronized(account) { account.records.count { it.name.isEmpty() && it.timestamp >= today } }
    }

    /** An SDK answer: its status and fields. */
    private fun sdk(code: Int, msg: String, vararg fields: Pair<String, Any?>): Answer =
        Answer.json(mapOf("status" to mapOf("code" to code, "msg" to msg)) + fields)

    private fun startAnswer(code: Int, msg: String, result: Boolean, sessionId: String, entry: JsonObject?, boostConfig: Any?): Answer {
        val clientConfig = mapOf("ip" to (entry?.get("ip")?.asString ?: ""), "port" to (entry?.get("port")?.asInt ?: 0),
            "server_name" to (entry?.get("server_name")?.asString ?: ""))
        return sdk(code, msg, "result" to result, "session_id" to sessionId, "client_config" to clientConfig, "boost_config" to boostConfig)
    }

    private fun proto(message: MessageNano) = Answer(200, "application/x-protobuf", MessageNano.toByteArray(message))
}
