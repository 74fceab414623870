package com.app.details;

import java.util.HashMap;

public final class FolderMapType extends ufeadu646u62eu62b.ufeddu628u640u642_2<HashMap<String, Object>> {
}
