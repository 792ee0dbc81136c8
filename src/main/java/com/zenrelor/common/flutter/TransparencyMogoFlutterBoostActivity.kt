/*
 * A Flutter activity that runs only with a transparent background mode. Any other configured mode
 * makes getBackgroundMode throw, so a wrong launch setup fails at once instead of drawing an
 * opaque page.
 */
package com.zenrelor.common.flutter

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * 透明背景的 FlutterActivity
 */
class TransparencyMogoFlutterBoostActivity : MogoFlutterBoostActivity() {
    override fun getBackgroundMode(): FlutterActivityLaunchConfigs.BackgroundMode {
        return if (super.getBackgroundMode() != FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
            throw AssertionError("You *MUST* set FlutterActivity#backgroundMode correctly.")
        } else {
            super.getBackgroundMode()
        }
    }
}
