import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.security.MessageDigest
import uniffi.tern_mobile.InviteLinkView
import uniffi.tern_mobile.inviteLink
import uniffi.tern_mobile.parseInviteLink

/** One place for room invite links: building, reading, and the small questions each surface asks of one. */
object InviteLink {

    /** Warning for a room whose invite lets anyone holding it read the room. */
    const val OLDER_ROOM_WARNING =
        "This is an older room: anyone with its invite can read it. " +
            "To share safely, make a new room."

    /** One wording for a link or code that doesn't look right. */
    const val NOT_RIGHT = "That link or code doesn't look right. Check it and try again."

    /** The plain invite link: the code rides the fragment. */
    fun url(code: String): String = "https://chat.example/join#$code"

    /** The bridge's link carrying the room name too; falls back to the plain link if it can't be built. */
    fun url(code: String, roomName: String): String =
        runCatching { inviteLink(code, roomName) }.getOrElse { url(code) }

    /** What this text reads as as an invite link, or null if it isn't one. */
    fun link(text: String?): InviteLinkView? {
        // Blank text or text over 512 characters is rejected before the bridge parser sees it, and
        // any parse failure also yields null.
        val t = text?.trim()?.takeIf { it.isNotEmpty() && it.length <= 512 } ?: return null
        return runCatching { parseInviteLink(t) }.getOrNull()
    }

    /** True only when two codes name the same room; blanks never match. */
    fun sameCode(a: String, b: String): Boolean {
        val x = normalizeCode(a)
        // Case and non-alphanumerics are ignored, so "AB-12" matches "ab12". A code with no
        // letters or digits never matches, not even itself.
        return x.isNotEmpty() && x == normalizeCode(b)
    }

    private fun normalizeCode(s: String): String =
        s.lowercase().filter { it.isLetterOrDigit() }

    /** Put text on the clipboard. Returns whether it got there. */
    fun copy(text: String): Boolean =
        runCatching {
            // Clipboard access can throw, for example when the clipboard is busy or unavailable,
            // and that is reported as false.
            Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null)
        }.isSuccess

    /** Hex SHA-256 of the trimmed text; marks a clipboard link as already seen. */
    fun seenKey(text: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(text.trim().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * An invite link on the clipboard that hasn't been offered before and isn't for a room
     * already joined, with the text it was read from; null otherwise.
     */
    fun peekClipboard(joinedCodes: List<String>): Pair<String, InviteLinkView>? {
        val clip = runCatching {
            val cb = Toolkit.getDefaultToolkit().systemClipboard
            if (!cb.isDataFlavorAvailable(DataFlavor.stringFlavor)) null
            else cb.getData(DataFlavor.stringFlavor) as? String
        }.getOrNull()
        val text = clip?.trim()?.takeIf { it.isNotEmpty() && it.length <= 512 } ?: return null
        val view = link(text) ?: return null
        // The key is saved before the joined-room check, so a link for a room already joined is
        // also never offered again.
        val key = seenKey(text)
        // Only the last key is kept: copying another link and then this one again offers it again.
        if (DeskPrefs.clipboardLinkSeen == key) return null
        DeskPrefs.clipboardLinkSeen = key
        if (joinedCodes.any { sameCode(it, view.code) }) return null
        return text to view
    }

    /** Whether the text is shaped like a link rather than a bare code. */
    fun looksLikeLink(text: String): Boolean {
        val t = text.trim().lowercase()
        return "://" in t || "/join" in t || '#' in t ||
            t.startsWith("chat.example") || t.startsWith("www.chat.example")
    }

    /**
     * A note when a room with this name already exists under a different code, or null when
     * the name is blank, unused, or already belongs to this code.
     */
    fun sameNameLine(name: String, code: String, rooms: List<Pair<String, String>>): String? {
        val n = name.trim()
        if (n.isEmpty()) return null
        val named = rooms.filter { it.first.trim().equals(n, ignoreCase = true) }
        if (named.isEmpty()) return null
        // A blank code can't match, so any room with the same name is reported.
        if (code.isNotBlank() && named.any { sameCode(it.second, code) }) return null
        return "You already have a room called ${named.first().first.trim()}. This is a different one."
    }

    /** The room code the pasted text stands for, or null if it doesn't resolve to one. */
    fun code(pasted: String, parse: (String) -> InviteLinkView? = { link(it) }): String? {
        val t = pasted.trim()
        if (t.isEmpty()) return null
        if (looksLikeLink(t)) {
            // A fragment or slash means it was meant as an invite: only the parsed link counts.
            val view = parse(if ("://" in t) t else "https://$t")
            return view?.code
        }
        // Text with a colon was shaped like some other link, not a bare code.
        if (':' in t) return null
        if (t.none(Char::isWhitespace)) return t.takeIf { it.length <= 64 }
        // Spaced text counts only if, once whitespace is removed, it holds exactly 28 letters or
        // digits and nothing but hyphens besides.
        return t.filterNot(Char::isWhitespace).takeIf { code ->
            code.count(Char::isLetterOrDigit) == 28 && code.all { it.isLetterOrDigit() || it == '-' }
        }
    }

}
