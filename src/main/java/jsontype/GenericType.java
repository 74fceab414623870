package jsontype;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// Captures the type argument that a subclass gives (Gson's own TypeToken accepts direct subclasses only)
public abstract class GenericType<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    public final Type ﺯﺵتﻝ = type;
}
