/*
 * Receives the set of identifiers whose online state changed.
 */
package app.im.sync;

import java.util.Set;

public interface OnlineStateListener {
    void onlineStateChanged(Set<String> onlineChangedSet);
}
