// Part of the stand-in for the app's backend servers (see BackendServer.kt): the tools page's list
// ("pz_gtl", protobuf GetToolListReq -> GetToolListRsp) from the data file's tools, each a ToolItem
// under its JSON names, its tool_name given by language.
package backend

import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListReq
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ToolItem

object ToolCommands {
    private val gson = Gson()

    fun register(server: BackendServer) {
        // The tools, each named in the asked language (its base language, else English); the page's
        // entrance shows when there is any.
        server.register("pz_gtl") { call ->
            val lang = MessageNano.mergeFrom(GetToolListReq(), call.body).lang
            val tools = call.state.data.getAsJsonArray("tools").map { it.asJsonObject.deepCopy() }.map { tool ->
                val names = tool.getAsJsonObject("tool_name")
                tool.add("tool_name", names[lang] ?: names[lang.substringBefore('-')] ?: names["en"])
                gson.fromJson(tool, ToolItem::class.java)
            }
            val answer = GetToolListRsp().apply { items = tools.toTypedArray(); showEntrance = tools.isNotEmpty() }
            Answer(200, "application/x-protobuf", MessageNano.toByteArray(answer))
        }
    }
}
