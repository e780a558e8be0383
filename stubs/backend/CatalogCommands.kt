// Part of the stand-in for the app's backend servers (see BackendServer.kt): the game catalog's
// commands of the main API, answered as JSON from the data file's games, banners and blacklist.
// A game in the data file is the app's Item (com.jalravia.network.json.Item) with its nested
// values as JSON objects; the answer sends them as the JSON text the app parses.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object CatalogCommands {
    /** The search answer's page size (SearchActivity asks for the next page after a full one). */
    private const val SEARCH_PAGE_SIZE = 10

    fun register(server: BackendServer) {
        // The booster tab: the catalog games among the installed packages (package_list).
        server.register("comv") { call ->
            val installed = call.json().getAsJsonArray("package_list").map { it.asString }.toSet()
            list(games(call).filter { game -> packages(game).any { it in installed } })
        }
        // Search: games whose name in any language holds search_word, page by page.
        server.register("som") { call ->
            val request = call.json()
            val word = request["search_word"].asString.trim()
            val found = games(call).filter { game ->
                word.isNotEmpty() && game.getAsJsonObject("game_name").entrySet()
                    .any { it.value.asString.contains(word, ignoreCase = true) }
            }
            list(page(found, request["page_index"].asInt, SEARCH_PAGE_SIZE))
        }
        // The recommend tab: the catalog page by page, by weight when recommend is 1.
        server.register("goml") { call ->
            val request = call.json()
            val games = games(call).let { all ->
                if (request["recommend"]?.asInt == 1) all.sortedByDescending { it["weight"].asInt } else all
            }
            list(page(games, request["page_index"].asInt, request["page_size"].asInt))
        }
        // Banners of the asked page (tab).
        server.register("gombal") { call ->
            val tab = call.json()["tab"].asString
            val banners = call.state.data.getAsJsonArray("banners").map { it.asJsonObject }
                .filter { it["tab"].asString == tab }
                .map { mapOf("banner_id" to it["banner_id"].asInt, "img_url" to it["img_url"].asString, "link" to it["link"].asString) }
            Answer.json(mapOf("code" to 0, "msg" to "", "items" to banners))
        }
        // The packages that are no game for the asked terminal type.
        server.register("gombl") { call ->
            val terminal = call.json()["terminal_type"].asString
            val list = call.state.data.getAsJsonObject("blacklist").getAsJsonArray(terminal)?.map { it.asString }
            Answer.json(mapOf("code" to 0, "msg" to "", "package_black_list" to list.orEmpty()))
        }
    }

    private fun games(call: Call): List<JsonObject> = call.state.data.getAsJsonArray("games").map { it.asJsonObject }

    /** The game's Android package and its channel packages (comma-separated). */
    private fun packages(game: JsonObject): List<String> {
        val android = game.getAsJsonObject("terminal_list").getAsJsonObject("android") ?: return emptyList()
        return listOf(android["package_name"].asString) +
            android["channel_package_name"].asString.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Page [index] (from 1) of [size] items. */
    private fun <T> page(items: List<T>, index: Int, size: Int): List<T> =
        items.drop((index.coerceAtLeast(1) - 1) * size).take(size)

    /** A games answer: each game as an Item, its objects and arrays as JSON text. */
    private fun list(games: List<JsonObject>): Answer {
        val items = games.map { game ->
            JsonObject().apply {
                for ((key, value) in game.entrySet()) add(key, if (value.isJsonPrimitive) value else JsonPrimitive(value.toString()))
            }
        }
        return Answer.json(mapOf("code" to 0, "msg" to "", "items" to items))
    }
}
