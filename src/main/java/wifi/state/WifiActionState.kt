/*
 * Every outcome a WifiUtil task reports through WifiActionCallback.onResult: the enable, disable,
 * scan and connect steps, the checks before connecting, and the connection receiver's result.
 */
package wifi.state

import android.net.wifi.ScanResult

sealed class WifiActionState {
    object WifiEnabled : WifiActionState()
    object EnableFailed : WifiActionState()
    object WifiDisabled : WifiActionState()
    object DisableFailed : WifiActionState()

    /** A scan finished with at least one network. */
    data class ScanSuccess(val results: List<ScanResult>) : WifiActionState()
    object ScanFailed : WifiActionState()

    /** The target network is not among the scan results. */
    object NotFound : WifiActionState()
    object SsidEmpty : WifiActionState()

    /** The network needs a password and the one given is empty or shorter than 8 characters. */
    object PasswordInvalid : WifiActionState()

    /** The phone was already on the target network, nothing was changed. */
    object AlreadyConnected : WifiActionState()

    /** The phone joined the target network (or, for a plain check, is on a network). */
    object Connected : WifiActionState()
    object NotConnected : WifiActionState()

    /** The system refused the network configuration. */
    object ConnectFailed : WifiActionState()

    /** The network rejected the password. */
    object AuthFailed : WifiActionState()

    /** The connection dropped again after the retries. */
    object Failed : WifiActionState()

    /** No connection within the time allowed. */
    object Timeout : WifiActionState()

    override fun toString(): String = javaClass.simpleName
}
