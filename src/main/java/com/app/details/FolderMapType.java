/*
 * Gson type token for a HashMap with String keys and Object values.
 */
package com.app.details;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class FolderMapType extends TypeToken<HashMap<String, Object>> {
}
