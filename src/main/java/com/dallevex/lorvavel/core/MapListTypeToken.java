package com.dallevex.lorvavel.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 用于辅助反序列化Map(String, List(String))
 */
class MapListTypeToken extends TypeToken<Map<String, List<String>>> {


}
