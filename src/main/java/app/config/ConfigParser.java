/*
 * Contract for building a NodeConfig from a JSONObject and an IntValue.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

import app.shape.IntValue;

public interface ConfigParser {
  NodeConfig parse(IntValue extra, JSONObject json) throws JSONException;
}
