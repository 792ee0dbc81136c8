/* Stand-in for BasePopup 3.x (razerdp.util.animation, not served here): unfolds the popup content downward from its top edge, or folds it back up. */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleConfig extends BaseAnimationConfig {
    public static final ScaleConfig TOP_TO_BOTTOM = new ScaleConfig(0f, 1f);
    public static final ScaleConfig BOTTOM_TO_TOP = new ScaleConfig(1f, 0f);

    private final float fromY;
    private final float toY;

    private ScaleConfig(float fromY, float toY) {
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    Animation build() {
        return new ScaleAnimation(1f, 1f, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
    }
}
