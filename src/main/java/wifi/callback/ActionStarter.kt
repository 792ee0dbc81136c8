/*
 * Second stage of a WifiUtil task: set where the results go.
 */
package wifi.callback

import wifi.state.WifiActionCallback

interface ActionStarter {
    fun setCallback(wifiActionStateCallback: WifiActionCallback): Completion
}
