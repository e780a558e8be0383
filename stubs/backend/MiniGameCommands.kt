// Part of the stand-in for the app's backend servers (see BackendServer.kt): the mini-game commands
// of the main API (protobuf, pz_config's nano messages): the tab's home page and play history, and a
// game's launch steps (the player's id for the game, its play info, an auth code), from the data
// file's mini_games (games by their card fields, the home page's top banners) and what the server
// learns while it runs (each player's ids per game and the games played).
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.pz_config.nano.CommonReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameAuthCodeReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameAuthCodeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGamePlayInfoReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGamePlayInfoRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUniqueIdReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUniqueIdRsp
import com.obsator.booster.pb.pz_config.nano.MiniGameBanner
import com.obsator.booster.pb.pz_config.nano.MiniGameCard
import com.obsator.booster.pb.pz_config.nano.MiniGameHistoryItem
import java.security.MessageDigest
import java.util.UUID

object MiniGameCommands {
    /** The retcode for a game that the data file does not hold. */
    private const val NO_GAME = 404

    fun register(server: BackendServer) {
        // The home page: the data's top banners, each with its game's card, and the player's history.
        server.register("obsator_get_mini_game_home") { call ->
            val request = MessageNano.mergeFrom(GetMiniGameHomeReq(), call.body)
            answer(GetMiniGameHomeRsp().apply {
                topBanners = miniGames(call).getAsJsonArray("top_banners").map { it.asJsonObject }.mapNotNull { banner ->
                    val game = card(call, banner["game_id"].asString) ?: return@mapNotNull null
                    gson.fromJson(banner, MiniGameBanner::class.java).apply { this.game = game }
                }.toTypedArray()
                history = history(call, player(request.commonReq))
            })
        }
        server.register("obsator_get_mini_game_history") { call ->
            val request = MessageNano.mergeFrom(GetMiniGameHistoryReq(), call.body)
            answer(GetMiniGameHistoryRsp().apply { history = history(call, player(request.commonReq)) })
        }
        // The player's id for a game: the same one each time for the same player and game.
        server.register("obsator_get_mini_game_unique_id") { call ->
            val request = MessageNano.mergeFrom(GetMiniGameUniqueIdReq(), call.body)
            if (card(call, request.gameId) == null) return@register answer(GetMiniGameUniqueIdRsp().apply { retcode = NO_GAME; errmsg = "no game ${request.gameId}" })
            val player = player(request.commonReq)
            val id = digest("$player/${request.gameId}").take(24)
            call.state.miniGamePlayers[id] = player
            answer(GetMiniGameUniqueIdRsp().apply { gameUniqueId = id })
        }
        // A game's play info for the player whose game id the request carries (as its device id):
        // the game's orientation and commercial type, and a signature of the player, game and expiry.
        // The game goes first in that player's history.
        server.register("obsator_get_mini_game_playinfo") { call ->
            val request = MessageNano.mergeFrom(GetMiniGamePlayInfoReq(), call.body)
            val game = game(call, request.gameId)
            val player = call.state.miniGamePlayers[request.commonReq?.deviceId.orEmpty()]
            if (game == null || player == null) {
                return@register answer(GetMiniGamePlayInfoRsp().apply { retcode = NO_GAME; errmsg = "no game ${request.gameId} for this player" })
            }
            val played = call.state.miniGamePlays.getOrPut(player) { ArrayList() }
            synchronized(played) { played.remove(request.gameId); played.add(0, request.gameId) }
            val expiresAt = System.currentTimeMillis() / 1000 + miniGames(call)["play_info_expires_in"].asLong
            answer(GetMiniGamePlayInfoRsp().apply {
                orientation = game["orientation"]?.asInt ?: 0
                commercialType = game["commercial_type"]?.asInt ?: 0
                this.expiresAt = expiresAt
                userSignature = digest("${request.commonReq.deviceId}/${request.gameId}/$expiresAt")
            })
        }
        // A new auth code for a game of the data, valid for the data's auth_code_expires_in seconds.
        server.register("obsator_get_mini_game_auth_code") { call ->
            val request = MessageNano.mergeFrom(GetMiniGameAuthCodeReq(), call.body)
            if (card(call, request.gameId) == null) return@register answer(GetMiniGameAuthCodeRsp().apply { retcode = NO_GAME; errmsg = "no game ${request.gameId}" })
            answer(GetMiniGameAuthCodeRsp().apply {
                authCode = UUID.randomUUID().toString().replace("-", "")
                expiresIn = miniGames(call)["auth_code_expires_in"].asInt
            })
        }
    }

    private val gson = Gson()

    private fun answer(message: MessageNano) = Answer(200, "application/x-protobuf", MessageNano.toByteArray(message))

    private fun miniGames(call: Call): JsonObject = call.state.data.getAsJsonObject("mini_games")

    private fun game(call: Call, id: String): JsonObject? =
        miniGames(call).getAsJsonArray("games").map { it.asJsonObject }.firstOrNull { it["game_id"].asString == id }

    private fun card(call: Call, id: String): MiniGameCard? = game(call, id)?.let { gson.fromJson(it, MiniGameCard::class.java) }

    /** Who the request is for: its user id, else its device id. */
    private fun player(common: CommonReq?): String = common?.userId.orEmpty().ifEmpty { common?.deviceId.orEmpty() }

    /** The games the player played, the last first. */
    private fun history(call: Call, player: String): Array<MiniGameHistoryItem> {
        val played = call.state.miniGamePlays[player] ?: return emptyArray()
        return synchronized(played) { played.mapNotNull { id -> card(call, id)?.let { MiniGameHistoryItem().apply { game = it } } } }.toTypedArray()
    }

    private fun digest(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
