import java.awt.Desktop
import java.net.URI
import java.net.URLEncoder
import uniffi.tern_mobile.ModCase

/**
 * Contact addresses and mailto helpers.
 */
object TernContact {
    const val ABUSE = "abuse@chat.example"
    const val FEEDBACK = "feedback@tern.example"

    /**
     * URLEncoder turns spaces into "+", which mailto does not read as a space; "Report abuse"
     * becomes "Report%20abuse".
     */
    private fun urlEncode(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    fun mailto(to: String, subject: String, body: String = ""): String =
        "mailto:$to?subject=${urlEncode(subject)}${if (body.isNotEmpty()) "&body=${urlEncode(body)}" else ""}"

    /** Mailto link for an abuse report carrying the moderation case details. */
    fun reportUrl(c: ModCase): String {
        // Lines are joined with "\n", which the encoder sends as "%0A".
        val body = listOf(
            "Report from Tern desktop ($DESK_VERSION_OR_ORBIT)",
            "Channel: ${c.channelName} \u00b7 message ${c.messageId} \u00b7 report ${c.reportId}",
            "Author: ${c.author} \u00b7 Reporter: ${c.reporter}",
            "Reason: ${c.reasonText}",
            "Excerpt: ${c.excerpt}",
        ).joinToString("\n")
        return mailto(ABUSE, "Report abuse on Tern", body)
    }

    /** Open the URL with the desktop mail or browse handler; true when no error was raised. */
    fun open(url: String): Boolean = runCatching {
        val d = Desktop.getDesktop()
        // The mail handler is used only where supported; any other URL, or mailto without mail
        // support, goes to browse.
        if (url.startsWith("mailto:") && d.isSupported(Desktop.Action.MAIL)) {
            d.mail(URI(url))
        } else {
            d.browse(URI(url))
        }
    }.isSuccess
}
