package uniffi.tern_mobile

// Kind of shareable source.
enum class DeskShareKind {
    
    // An entire display.
    SCREEN,
    // A single window.
    WINDOW,
    // The system's own picker chooses the source.
    SYSTEM_PICKER;
    /**
     * Empty companion gives DeskShareKind a static scope for extension functions.
     */
    companion object
}
