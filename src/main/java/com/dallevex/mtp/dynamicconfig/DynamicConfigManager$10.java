/*
 * Captures the Map<String, String> type so Gson can deserialize into string maps.
 */
package com.dallevex.mtp.dynamicconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DynamicConfigManager$10 extends TypeToken<Map<String, String>> {
}
