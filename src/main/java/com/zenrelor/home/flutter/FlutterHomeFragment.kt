/*
 * Flutter container fragment whose onDestroyView only delegates to FlutterBoostFragment.
 */
package com.zenrelor.home.flutter

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class FlutterHomeFragment : FlutterBoostFragment() {

    override  fun onDestroyView() {
        super.onDestroyView()
    }
}
