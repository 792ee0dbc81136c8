/*
 * Mutable record for one file entry: id, name, path, progress, checked flag and retry count, with
 * progress and retries starting at zero.
 */
package app.file.model;

public class FileTask {
    public int id;
    public String name;
    public String path;
    public int progress;
    public boolean checked;
    public int retryCount;

    public FileTask(int id, String name, String path, boolean checked) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.progress = 0;
        this.checked = checked;
        this.retryCount = 0;
    }
}
