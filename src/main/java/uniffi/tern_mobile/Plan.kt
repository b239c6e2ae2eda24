/*
 * Carries one plan's limits and feature flags as mutable fields; counts use unsigned UInt, the
 * upload cap a Long, and equality compares every field.
 */
package uniffi.tern_mobile

// What the caller may do.
public data class Plan (
    public var `id`: kotlin.String, 
    public var `uploadMaxBytes`: kotlin.Long, 
    public var `messageMaxChars`: kotlin.UInt, 
    public var `videoMaxSeconds`: kotlin.UInt, 
    public var `spacesMax`: kotlin.UInt, 
    public var `videoMaxHeight`: kotlin.UInt, 
    public var `voiceRoomMax`: kotlin.UInt, 
    public var `plus`: kotlin.Boolean, 
    public var `translate`: kotlin.Boolean, 
    public var `customLook`: kotlin.Boolean, 
    public var `hdPhotos`: kotlin.Boolean, 
    public var `foundingMember`: kotlin.Boolean
) {
    /**
     * Empty, but gives Plan.Companion as a target for extension functions.
     */
    public companion object
}
