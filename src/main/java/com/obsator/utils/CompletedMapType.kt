/*
 * Gson type token that captures Map<String, Long>, so generic parsing keeps its key and value
 * types.
 */
package com.obsator.utils

import com.google.gson.reflect.TypeToken

class CompletedMapType : TypeToken<Map<String, Long>>()
