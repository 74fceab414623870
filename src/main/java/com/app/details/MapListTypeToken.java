/*
 * Gson type token for ArrayList<HashMap<String, Object>>, letting fromJson build a list of
 * string-keyed maps.
 */
package com.app.details;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
