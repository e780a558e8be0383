/*
 * Captures the Map<String, String> generic type for Gson deserialization into string maps.
 */
package com.dallevex.mtp.dynamicconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DynamicConfigManager$12 extends TypeToken<Map<String, String>> {
}
