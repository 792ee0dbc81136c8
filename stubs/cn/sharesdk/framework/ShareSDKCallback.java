/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): an asynchronous answer. */
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T result);
}
