/*
 * Callback reporting a picture or a video taken or picked, each receiving the file.
 */
package app.file.callback;

import java.io.File;

public interface FileCallback {
    void onImageSelected(File file);
    void onVideoSelected(File file);
}
