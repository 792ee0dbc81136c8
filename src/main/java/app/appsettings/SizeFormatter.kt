/*
 * Turns size strings into short labels in MB or GB. format reads megabytes directly, while
 * formatBytes divides a byte count by 1024 twice first. Values of 1024 MB or more are divided once
 * more and labelled GB; null, blank or unparsable input yields "0MB".
 */
package app.appsettings

import com.zenrelor.mogosdk.ext.toPlainDigits


object SizeFormatter {
    fun format(mbStr: String?): String {
        var mb = 0.0
        var unit = "MB"
        if (!mbStr.isNullOrBlank()) {
            try {
                mb = mbStr.toDouble()
                if (mb >= 1024) {
                    mb /= 1024
                    unit = "GB"
                }
            } catch (ignore: Exception) {
            }
        }

        // Failed parsing leaves mb at 0.0 and unit at MB, so bad input returns "0MB".
        if (mb == 0.0) return "0$unit"

        return "${mb.toPlainDigits()}$unit"
    }

    fun formatBytes(byteStr: String?): String {
        var mb = 0.0
        var unit = "MB"
        if (!byteStr.isNullOrBlank()) {
            try {
                // Example: "1610612736" gives 1536.0 MB, which passes 1024 and becomes 1.5 before
                // formatNumber and the GB suffix.
                mb = byteStr.toLong() / 1024.0 / 1024.0
                if (mb >= 1024) {
                    mb /= 1024
                    unit = "GB"
                }
            } catch (ignore: Exception) {
            }
        }

        if (mb == 0.0) return "0$unit"

        return "${mb.toPlainDigits()}$unit"
    }
}
