package app.image2;

/** Part of the "nox" update SDK stand-in: an action run on a button of an update prompt. */
public interface Predicate<T> {
    boolean test(T t);
}
