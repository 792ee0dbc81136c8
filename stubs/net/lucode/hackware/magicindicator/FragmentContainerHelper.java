/* Stand-in for MagicIndicator 1.x (net.lucode.hackware.magicindicator, not served here): drives one or more MagicIndicators without a ViewPager, animating from the old to the new tab. */
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex = -1;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /**
     * Unlike MagicIndicator's helper, this stub never sends scroll-state changes such as settling
     * and idle to the indicators while it animates.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) mScrollAnimator.end();
        for (MagicIndicator m : mMagicIndicators) m.onPageSelected(selectedIndex);
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (!smooth || from < 0) {
            for (MagicIndicator m : mMagicIndicators) m.onPageScrolled(selectedIndex, 0f, 0);
            return;
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(150);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            int position = (int) value;
            float offset = value - position;
            if (value < 0) {
                position--;
                offset += 1f;
            }
            for (MagicIndicator m : mMagicIndicators) m.onPageScrolled(position, offset, 0);
        });
        mScrollAnimator.start();
    }
}
