/*
 * Callback reporting per-file success or failure, each receiving the affected file.
 */
package app.file.callback;

import java.io.File;

public interface FileCallback {
    void onSuccess(File file);
    void onFailure(File file);
}
