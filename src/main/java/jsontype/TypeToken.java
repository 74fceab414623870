package jsontype;

public abstract class TypeToken<T> extends GenericType<T> {
}
