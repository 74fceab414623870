package com.app.hyrjk.fragment;

import java.util.HashMap;

import typeinfo.TypeHolder;

public final class HashMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
