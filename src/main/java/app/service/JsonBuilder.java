/*
 * Builds a JSONObject on demand; building may throw JSONException.
 */
package app.service;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonBuilder {
    JSONObject build() throws JSONException;
}
