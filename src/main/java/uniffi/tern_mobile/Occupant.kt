package uniffi.tern_mobile

/**
 * A device in a space, resolved for display.
 * [isMe] is what tells the panel which one is you.
 */
public data class Occupant (
    var `device`: kotlin.String, 
    var `name`: kotlin.String, 
    var `isMe`: kotlin.Boolean
) {
    
    /**
     * Empty; lets extensions hang off Occupant.Companion. Equality compares device, name and isMe
     * together.
     */
    companion object
}
