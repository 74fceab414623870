/*
 * Gson type token for reading a JSON object as a string-keyed map.
 */
package com.app.hyrjk.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class WallTwoDataTypeToken extends TypeToken<HashMap<String, Object>> {
}
