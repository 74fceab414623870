package com.app.details;

import java.util.HashMap;

public final class StringObjectMapType extends jsontype.GenericType<HashMap<String, Object>> {
}
