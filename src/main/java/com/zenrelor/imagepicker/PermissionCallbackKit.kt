/*
 * Callbacks of a PermissionBaseKit request: onPermissionGranted once every asked permission is
 * held, onPermissionDenied with the ones the user refused.
 */
package com.zenrelor.imagepicker

object PermissionCallbackKit {

    abstract class PermissionCallbacks {
        open fun onPermissionGranted() {}

        open fun onPermissionDenied(perms: MutableList<String>) {}
    }
}
