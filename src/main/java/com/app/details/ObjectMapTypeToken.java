/*
 * Gson type token that keeps HashMap<String, Object>, so a JSON object parses into a map.
 */
package com.app.details;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ObjectMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
