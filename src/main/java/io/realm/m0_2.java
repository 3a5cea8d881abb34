package io.realm;

/**
 * Listener notified with the changed value.
 */
public interface m0_2<T> {
    /**
     * t is the value after the change.
     */
    void onChange(T t);
}
