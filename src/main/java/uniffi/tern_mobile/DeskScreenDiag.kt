/*
 * Holds screen-capture diagnostics: access, lock, GUI-session and picker flags plus display,
 * screen and window counts.
 */
package uniffi.tern_mobile

// Screen-capture diagnostic.
data class DeskScreenDiag(
    var `access`: kotlin.Boolean, 
    var `cgDisplays`: kotlin.UInt, 
    var `screens`: kotlin.UInt, 
    var `windows`: kotlin.UInt, 
    var `locked`: kotlin.Boolean, 
    var `guiSession`: kotlin.Boolean, 
    var `systemPicker`: kotlin.Boolean
) {
    companion object
}
