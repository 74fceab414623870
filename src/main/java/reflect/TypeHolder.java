package reflect;

public abstract class TypeHolder<T> extends jsontype.GenericType<T> {
}
