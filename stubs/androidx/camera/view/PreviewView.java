/* Stand-in for CameraX's preview view (androidx.camera:camera-view, not served here). No camera runs
 * here: this is a plain FrameLayout that can be inflated from layouts and sized like any view, and it
 * never receives a camera frame, so getBitmap() has no preview picture to give and returns null (as
 * the real view does before a preview is showing). */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The current preview picture; null, since no camera delivers frames here. */
    public Bitmap getBitmap() {
        return null;
    }
}
