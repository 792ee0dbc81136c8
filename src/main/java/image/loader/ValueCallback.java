/*
 * Callback that delivers a result value and whether producing it succeeded.
 */
package image.loader;

public interface ValueCallback<T> {
    void onResult(T value, boolean success);
}
