/**
 * Version label from a bundled resource: the desk version first, then the Orbit one,
 * each prefixed with its app name. Falls back to "dev build" when none is bundled.
 */
val DESK_VERSION_OR_ORBIT: String =
    runCatching {
        // Checked in order, so a desk file wins. An empty file is skipped and the next one is
        // tried.
        listOf("/tern-version.txt" to "desk", "/orbit-version.txt" to "Orbit").firstNotNullOfOrNull { (res, app) ->
            object {}.javaClass.getResourceAsStream(res)
                ?.bufferedReader()
                ?.use { it.readText() }
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { "$app $it" }
        }
    }.getOrNull() ?: "dev build"
