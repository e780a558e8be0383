/*
 * Anonymous TypeToken fixing Map<String, String> so Gson keeps the generic type.
 */
package com.dallevex.mtp.dynamicconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DynamicConfigManager$8 extends TypeToken<Map<String, String>> {
}
