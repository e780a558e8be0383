// Part of the stand-in for the app's backend servers (see BackendServer.kt): the tools page's list
// ("pz_gtl", protobuf GetToolListReq -> GetToolListRsp) from the data file's tools, each a ToolItem
// under its JSON names, its tool_name given by language; a game tag bound to a profile tool
// ("pz_uti", UpdateToolInfoReq -> UpdateToolInfoRsp) shows on that tool's profile card from then on.
package backend

import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ToolItem
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoRsp

object ToolCommands {
    private val gson = Gson()

    fun register(server: BackendServer) {
        // The tools, each named in the asked language (its base language, else English); the page's
        // entrance shows when there is any.
        server.register("pz_gtl") { call ->
            val request = MessageNano.mergeFrom(GetToolListReq(), call.body)
            val lang = request.lang
            val tools = call.state.data.getAsJsonArray("tools").map { it.asJsonObject.deepCopy() }.map { tool ->
                val names = tool.getAsJsonObject("tool_name")
                tool.add("tool_name", names[lang] ?: names[lang.substringBefore('-')] ?: names["en"])
                call.state.toolTags[owner(call, request.deviceId) + "/" + tool["tool_id"].asString]?.let { tag ->
                    tool.getAsJsonObject("profile_data").apply { addProperty("is_bound", true); addProperty("account_tag", tag) }
                }
                gson.fromJson(tool, ToolItem::class.java)
            }
            val answer = GetToolListRsp().apply { items = tools.toTypedArray(); showEntrance = tools.isNotEmpty() }
            Answer(200, "application/x-protobuf", MessageNano.toByteArray(answer))
        }
        // Binds the tag to the asker's profile in a profile tool of the data; another tool or an
        // empty tag is refused.
        server.register("pz_uti") { call ->
            val request = MessageNano.mergeFrom(UpdateToolInfoReq(), call.body)
            val tool = call.state.data.getAsJsonArray("tools").map { it.asJsonObject }
                .firstOrNull { it["tool_id"].asString == request.toolId && it.has("profile_data") }
            val answer = if (tool == null || request.accountId.isBlank()) {
                UpdateToolInfoRsp().apply { code = 404; msg = "no profile tool ${request.toolId} or no tag" }
            } else {
                call.state.toolTags[owner(call, request.deviceId) + "/" + request.toolId] = request.accountId.trim()
                UpdateToolInfoRsp()
            }
            Answer(200, "application/x-protobuf", MessageNano.toByteArray(answer))
        }
    }

    /** Whose profile a request is for: the signed-in user's, else the device's. */
    private fun owner(call: Call, deviceId: String): String = call.user()["userId"]?.asString.orEmpty().ifEmpty { deviceId }
}
