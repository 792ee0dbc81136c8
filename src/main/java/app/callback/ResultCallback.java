/*
 * Listener with one method per payload type, plus onComplete and onError signals that carry no
 * data.
 */
package app.callback;

import app.model.MutableNameValue;
import app.model.NameValue;
import app.model.NamedConfig;

public interface ResultCallback {
    void onConfig(NamedConfig config);

    void onValue(NameValue value);

    void onMutableValue(MutableNameValue value);

    void onComplete();

    void onError();
}
