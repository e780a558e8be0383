// Part of the stand-in for the app's backend servers (see BackendServer.kt): the remote config
// ("ac", protobuf PzConfigReq -> PzConfigRsp) and the experiment groups ("get_user_exp_info_v2",
// JSON) of the main API, from the data file's config and experiments.
package backend

object ConfigCommands {
    fun register(server: BackendServer) {
        // The config values: the asked key's, or all of them when no key is asked (field 1); the
        // answer's values are map entries (field 1: key 1, value 2), with the server's time (field 2).
        server.register("ac") { call ->
            val key = call.proto().string(1)
            val answer = Proto.Writer()
            for ((name, value) in call.state.data.getAsJsonObject("config").entrySet()) {
                if (key.isEmpty() || key == name) answer.message(1, Proto.Writer().string(1, name).string(2, value.asString))
            }
            Answer.proto(answer.long(2, System.currentTimeMillis() / 1000))
        }
        // Each experiment group puts the user in one of its experiments, the same one for the same
        // user (by the user id, else the device's ids, of the request's user header).
        server.register("get_user_exp_info_v2") { call ->
            val user = call.user()
            call.state.experimentUsers.add(user)
            val userKey = listOf("userId", "deviceId", "alsara", "seaToken")
                .map { user[it]?.asString.orEmpty() }.firstOrNull { it.isNotEmpty() }.orEmpty()
            val expList = call.state.data.getAsJsonObject("experiments").entrySet().map { (group, exps) ->
                val expIds = exps.asJsonArray
                mapOf("group_id" to group, "exp_id" to expIds[Math.floorMod((userKey + group).hashCode(), expIds.size())].asString)
            }
            Answer.json(mapOf("retcode" to 0, "message" to "", "exp_list" to expList))
        }
    }
}
