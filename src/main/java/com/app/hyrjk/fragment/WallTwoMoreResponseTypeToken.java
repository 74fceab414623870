package com.app.hyrjk.fragment;

import java.util.HashMap;

public final class WallTwoMoreResponseTypeToken extends ufeadu646u62eu62b.ufeddu628u640u642_2<HashMap<String, Object>> {
}
