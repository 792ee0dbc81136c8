/*
 * The current local time as text, for log lines (for example "2024-05-01 12:30:05.120").
 */
package appsettings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeStamp {
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
}
