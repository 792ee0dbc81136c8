/*
 * Asks for runtime permissions on behalf of an activity or a fragment. requestPermission lets the
 * caller fill the list; permissions already held are not asked again, and when all are held the
 * callbacks hear onPermissionGranted at once. Otherwise a headless fragment runs the system
 * request and reports the outcome. Storage permissions are dropped on Android 13 and later, where
 * the system picker needs none and the old ones can no longer be granted.
 */
package com.zenrelor.imagepicker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionBaseKit private constructor(
    private val activity: FragmentActivity?,
    private val fragment: Fragment?
) {
    private var callbacks: PermissionCallbackKit.PermissionCallbacks? = null

    fun setPermissionCallbacks(callbacks: PermissionCallbackKit.PermissionCallbacks): PermissionBaseKit {
        this.callbacks = callbacks
        return this
    }

    fun requestPermission(fill: (permissions: ArrayList<String>) -> Unit) {
        val permissions = ArrayList<String>()
        fill(permissions)
        val host = activity ?: fragment?.activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callbacks?.onPermissionGranted()
            return
        }
        val request = RequestFragment()
        request.permissions = missing.toTypedArray()
        request.callbacks = callbacks
        val manager = fragment?.childFragmentManager ?: host.supportFragmentManager
        manager.beginTransaction().add(request, TAG).commitAllowingStateLoss()
    }

    /** Runs one system permission request and removes itself when the answer is in. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callbacks: PermissionCallbackKit.PermissionCallbacks? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = permissions.filter { result[it] != true }.toMutableList()
            if (denied.isEmpty()) callbacks?.onPermissionGranted() else callbacks?.onPermissionDenied(denied)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                launcher.launch(permissions)
            }
        }
    }

    companion object {
        private const val TAG = "PermissionBaseKit"

        fun init(activity: FragmentActivity): PermissionBaseKit = PermissionBaseKit(activity, null)

        fun init(fragment: Fragment?): PermissionBaseKit = PermissionBaseKit(null, fragment)
    }
}
