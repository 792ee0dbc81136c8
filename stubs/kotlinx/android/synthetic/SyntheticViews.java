/* Stand-in for the Kotlin Android Extensions' runtime view lookup: the generated accessors in
 * kotlinx/android/synthetic/main/ call these to find a view by id in an Activity, Fragment, Dialog or View.
 * The result is a platform type for Kotlin (no nullability annotation), as the plugin's accessors were. */
package kotlinx.android.synthetic;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {}

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }
}
