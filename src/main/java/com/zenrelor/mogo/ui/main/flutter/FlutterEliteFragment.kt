/*
 * FlutterBoost fragment type that MainEliteFragment's cached-engine builder instantiates for the
 * membership page.
 */
package com.zenrelor.mogo.ui.main.flutter

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class FlutterEliteFragment : FlutterBoostFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
