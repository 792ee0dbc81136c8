/*
 * Callback that receives a whole loaded list of files in one call.
 */
package app.file.callback;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    void onSelectedChanged(List<File> list);
}
