package com.app.details;

import java.util.HashMap;

public final class ObjectMapTypeToken extends jsontype.GenericType<HashMap<String, Object>> {
}
