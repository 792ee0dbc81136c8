/* Stand-in for BasePopup 3.x (razerdp.util.animation, not served here): builds a popup's show or dismiss animation from configs. */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {
    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private final List<BaseAnimationConfig> configs = new ArrayList<>();

        public AnimationBuilder withTranslation(TranslationConfig config) {
            configs.add(config);
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            configs.add(config);
            return this;
        }

        public AnimationBuilder withAlpha(AlphaConfig config) {
            configs.add(config);
            return this;
        }

        private Animation build() {
            AnimationSet set = new AnimationSet(true);
            for (BaseAnimationConfig config : configs) set.addAnimation(config.build());
            set.setDuration(350);
            set.setFillAfter(true);
            return set;
        }

        public Animation toShow() {
            return build();
        }

        public Animation toDismiss() {
            return build();
        }
    }
}
