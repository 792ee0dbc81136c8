/*
 * Wraps a Wi-Fi SSID or key in double quotes, the form WifiConfiguration expects for text values
 * (a hex key is passed bare instead). Null stays null.
 */
package app.wifi

object Quoting {
    fun quote(value: String?): String? {
        if (value == null) return null
        if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) return value
        return "\"" + value + "\""
    }
}
