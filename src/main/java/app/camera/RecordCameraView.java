/*
 * The picture strip of the chat's "send picture" panel: the newest photos of the device
 * (MediaStore), shown in a horizontal list inside the panel view; tapping selects them (the
 * selection goes to the FileListCallback and is read back through getSelectedFiles). start() loads
 * the photos, stop() drops a load still running, clear() empties the selection. The panel's camera
 * tile opens the capture page for the chat's result (0x1108, handled by SendPictureAction).
 */
package app.camera;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.im.R;
import com.zenrelor.im.adapter.RecentPhotoSelectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.listener.SessionConfig;
import app.file.callback.FileCallback;
import app.file.callback.FileListCallback;

public class RecordCameraView {
    private static final int MAX_PHOTOS = 60;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private RecyclerView recyclerView;
    private RecentPhotoSelectAdapter adapter;
    private FileListCallback selectListener;
    private FileCallback fileCallback;
    private SessionConfig container;
    private boolean darkMode;
    private volatile int loadGeneration;

    public RecordCameraView() {
    }

    public void setup(Activity activity, View contentView, FileCallback fileCallback,
                      FileListCallback selectListener, SessionConfig container, boolean isDarkMode) {
        this.activity = activity;
        this.fileCallback = fileCallback;
        this.selectListener = selectListener;
        this.container = container;
        this.darkMode = isDarkMode;
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        if (contentView instanceof ViewGroup) {
            contentView.findViewById(R.id._tv_camera).setOnClickListener(
                    v -> ARouter.getInstance().build("/im/record_photo_video").navigation(activity, 0x1108));
            ((ViewGroup) contentView).addView(recyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        adapter = new RecentPhotoSelectAdapter(activity, new ArrayList<String>(), selectListener);
        recyclerView.setAdapter(adapter);
    }

    /** The callback that gets a picture or video taken for this panel. */
    public FileCallback getFileCallback() {
        return fileCallback;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public List<File> getSelectedFiles() {
        return adapter == null ? Collections.<File>emptyList() : adapter.getSelectedFiles();
    }

    /** Loads the newest device photos into the strip (off the main thread). */
    public void start() {
        if (activity == null) {
            return;
        }
        final int generation = ++loadGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = queryRecentPhotos();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != loadGeneration || activity == null) {
                            return;
                        }
                        adapter = new RecentPhotoSelectAdapter(activity, paths, selectListener);
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        }, "recent-photos").start();
    }

    public void stop() {
        loadGeneration++;
    }

    public void clear() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    private List<String> queryRecentPhotos() {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c != null) {
                int col = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (c.moveToNext() && paths.size() < MAX_PHOTOS) {
                    String p = c.getString(col);
                    if (p != null && new File(p).exists()) {
                        paths.add(p);
                    }
                }
            }
        } catch (Exception ignored) {
            // no permission or no media store: the strip stays empty
        }
        return paths;
    }
}
