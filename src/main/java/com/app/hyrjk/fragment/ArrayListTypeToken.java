package com.app.hyrjk.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import typeinfo.TypeHolder;

public final class ArrayListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
