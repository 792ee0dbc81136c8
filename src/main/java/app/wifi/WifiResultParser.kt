/*
 * Scans the text after the "WIFI:" prefix once per field key, collects every terminated value and
 * keeps the first non-empty one. fieldValues finds the values, countBackslashes decides whether a
 * ';' is escaped, and unescape strips the escapes; none of them keeps state between calls.
 */
package app.wifi

import app.result.WifiParsedResult

/**
 * Parses a "WIFI:" QR string into a [WifiParsedResult].
 *
 * Fields are read by their prefixes `S:`, `T:`, `P:`, `H:`, `I:`, `A:`, `E:` and `PH2:`,
 * each ending at an unescaped `;`.
 *
 * Returns null if the text does not start with "WIFI:" or the `S:` (SSID)
 * value is blank.
 */
object WifiResultParser {

    fun parse(result: String): WifiParsedResult? {
        val normalized = stripBom(result)
        // The prefix check is case-sensitive and runs after the BOM is removed, so "wifi:S:x;"
        // yields null.
        if (!normalized.startsWith("WIFI:")) return null
        val body = normalized.substring("WIFI:".length)

        val rawSsid = firstField("S:", body)
        if (rawSsid.isNullOrBlank()) return null

        // A blank or absent T: value becomes "nopass", which WifiConnector maps to an open
        // network; H: counts as true only for "true" in any letter case.
        return WifiParsedResult(
            security = firstField("T:", body).ifBlank { "nopass" },
            ssid = rawSsid,
            password = firstField("P:", body),
            hidden = firstField("H:", body).toBoolean(),
            identity = firstField("I:", body),
            anonymousIdentity = firstField("A:", body),
            eapMethod = firstField("E:", body),
            phase2Method = firstField("PH2:", body),
        )
    }

    /** First value for [field] (e.g. "S:"), unescaped, or "" if absent. */
    private fun firstField(field: String, body: String): String =
        fieldValues(field, body).firstOrNull().orEmpty()

    /** Remove one leading byte-order mark if present. */
    private fun stripBom(text: String): String =
        if (text.startsWith("\uFEFF")) text.substring(1) else text

    /**
     * Extract every unescaped value for [field] from the QR [body].
     * A field value ends at an unescaped `;`. Escaped `\;` does not end
     * a value. Empty values are skipped.
     */
    private fun fieldValues(field: String, body: String): List<String> {
        val values = mutableListOf<String>()
        var searchFrom = 0
        while (true) {
            val keyIndex = body.indexOf(field, startIndex = searchFrom)
            if (keyIndex < 0) break

            var valueStart = keyIndex + field.length
            var foundEnd = false
            while (!foundEnd) {
                val semicolon = body.indexOf(';', startIndex = valueStart)
                // With no terminator left, the trailing text is not collected and the outer loop
                // ends, so "WIFI:S:home" gives no SSID and parse returns null.
                if (semicolon < 0) {
                    valueStart = body.length
                    foundEnd = true
                } else if (countBackslashes(body, semicolon) % 2 == 0) {
                    // The value runs from just after the key to this terminator, across any
                    // escaped semicolons skipped on the way, so S:a\;b; gives raw a\;b and then
                    // a;b.
                    val raw = body.substring(keyIndex + field.length, semicolon)
                    val value = unescape(raw)
                    if (value.isNotEmpty()) values.add(value)
                    valueStart = semicolon + 1
                    foundEnd = true
                } else {
                    // escaped ';' — keep scanning for the real terminator
                    valueStart = semicolon + 1
                }
            }
            // Resuming past the terminator keeps the next search from matching the same key again.
            searchFrom = valueStart
        }
        return values
    }

    /** Count preceding backslashes immediately before index [pos]. */
    private fun countBackslashes(s: CharSequence, pos: Int): Int {
        var count = 0
        var i = pos - 1
        while (i >= 0 && s[i] == '\\') {
            count++
            i--
        }
        return count
    }

    /** Drop each escaping backslash and keep the character that follows it. */
    private fun unescape(escaped: String): String {
        val firstBackslash = escaped.indexOf('\\')
        if (firstBackslash < 0) return escaped

        val length = escaped.length
        // At least one backslash is dropped, so the output is never longer than length minus one.
        val out = StringBuilder(length - 1)
        out.append(escaped, 0, firstBackslash)

        var pendingBackslash = false
        var i = firstBackslash
        while (i < length) {
            val c = escaped[i]
            // The character after a backslash is copied literally even when it is another
            // backslash, so two backslashes become one and a lone trailing backslash is dropped.
            if (pendingBackslash) {
                out.append(c)
                pendingBackslash = false
            } else if (c != '\\') {
                out.append(c)
            } else {
                pendingBackslash = true
            }
            i++
        }
        return out.toString()
    }
}
