/*
 * Routes call audio away from or back to a Bluetooth headset through the AudioManager's SCO link.
 * LinPhoneService calls init when it starts and release when it is destroyed; LinphoneCallManager
 * asks isScoOn and stopSco when a call starts, and disconnect before it switches the speakerphone.
 * Until init runs, every query answers false and every action does nothing.
 */
package com.zenrelor.ivoice.linphone

import android.content.Context
import android.media.AudioManager

class BluetoothManager private constructor() {

    companion object {
        private val INSTANCE = BluetoothManager()

        @JvmStatic
        fun getInstance(): BluetoothManager = INSTANCE
    }

    private var audioManager: AudioManager? = null

    fun init(context: Context) {
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /** Drops the SCO link if it is up and forgets the AudioManager. */
    fun release() {
        disconnect()
        audioManager = null
    }

    @Suppress("DEPRECATION")
    fun isScoOn(): Boolean = audioManager?.isBluetoothScoOn == true

    @Suppress("DEPRECATION")
    fun stopSco() {
        audioManager?.let {
            it.stopBluetoothSco()
            it.isBluetoothScoOn = false
        }
    }

    /** Takes the audio off the headset, so the earpiece or speakerphone carries the call. */
    fun disconnect() {
        if (isScoOn()) stopSco()
    }
}
