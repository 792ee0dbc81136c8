/*
 * Last stage of a WifiUtil task: run it.
 */
package wifi.callback

interface Completion {
    fun execute()
}
