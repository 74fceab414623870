/*
 * Gson type token that captures ArrayList<HashMap<String, Object>> despite erasure.
 */
package com.app.hyrjk.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ArrayListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
