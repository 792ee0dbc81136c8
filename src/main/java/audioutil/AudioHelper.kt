/*
 * Audio output checks: isHeadsetOn tells whether wired or Bluetooth headphones are connected.
 */
package audioutil

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.AppHolder

object AudioHelper {
    @JvmStatic
    fun isHeadsetOn(): Boolean {
        val am = AppHolder.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return am.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            when (it.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_BLE_HEADSET -> true
                else -> false
            }
        }
    }
}
