/* Stand-in for BasePopup 3.x (razerdp.util.animation, not served here): one part of a popup animation. */
package razerdp.util.animation;

import android.view.animation.Animation;

public abstract class BaseAnimationConfig {
    abstract Animation build();
}
