/*
 * Turns a JSONObject into an untyped result; parsing may throw JSONException.
 */
package app.service;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    Object parse(JSONObject obj) throws JSONException;
}
