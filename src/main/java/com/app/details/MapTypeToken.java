/*
 * Gson type token for HashMap<String, Object>, letting fromJson produce a string-keyed map.
 */
package com.app.details;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
