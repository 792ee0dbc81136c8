/* Stand-in for BasePopup 3.x (razerdp.util.animation, not served here): fades the popup content in or out. */
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AlphaConfig extends BaseAnimationConfig {
    public static final AlphaConfig IN = new AlphaConfig(0f, 1f);
    public static final AlphaConfig OUT = new AlphaConfig(1f, 0f);

    private final float from;
    private final float to;

    private AlphaConfig(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    Animation build() {
        return new AlphaAnimation(from, to);
    }
}
