/*
 * Captures the Map<String, String> type so Gson can deserialize string maps.
 */
package com.dallevex.lorvavel.wrapper;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, String>> {
}
