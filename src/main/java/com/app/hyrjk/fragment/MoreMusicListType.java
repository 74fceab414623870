package com.app.hyrjk.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class MoreMusicListType extends ufeadu646u62eu62b.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {
}
