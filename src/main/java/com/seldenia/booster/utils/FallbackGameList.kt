package com.seldenia.booster.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldenia.booster.dto.GameInfo
import java.io.Reader

/** Reads the bundled list of supported games (a JSON array of GameInfo). */
object FallbackGameList {
    fun parse(reader: Reader): List<GameInfo> {
        val type = object : TypeToken<List<GameInfo>>() {}.type
        return Gson().fromJson<List<GameInfo>>(reader, type) ?: emptyList()
    }
}
