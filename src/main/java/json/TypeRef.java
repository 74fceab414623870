package json;

public abstract class TypeRef<T> extends jsontype.GenericType<T> {
}
