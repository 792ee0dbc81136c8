/*
 * Prepares plain message text for the HTML text helpers: line breaks become <br> so that they
 * survive Html.fromHtml, which otherwise folds them into spaces. Markup already in the text is kept.
 */
package appsettings

fun String.encode(): String = replace("\r\n", "\n").replace("\n", "<br>")
