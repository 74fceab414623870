package ufeadu646u62eu62b;

public abstract class ufeddu628u640u642_2<T> extends jsontype.GenericType<T> {
}
