/*
 * Toggles RecyclerView item-change animations and leaves other animations alone.
 */
package app.avatar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtils {

    public static void setChangeAnimationsEnabled(RecyclerView recyclerView,boolean isEnabled){
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A null animator, or one that is not a SimpleItemAnimator, is left untouched.
        if(itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(isEnabled);
        }
    }
}
