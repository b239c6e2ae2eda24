/*
 * Holds one space's display and membership state as a plain value record; every field is a mutable
 * constructor property, so the generated equals, hashCode, copy and toString cover all of them.
 */
package uniffi.tern_mobile

/**
 * The last six parameters have defaults (empty strings, canRead true, the others false), so
 * callers may pass only the first twenty-three; avatarRef and photoRef are the only nullable
 * fields, and changing any field alters hashCode.
 */
public data class SpaceView(
    public var `id`: kotlin.String, 
    public var `name`: kotlin.String, 
    public var `messageCount`: kotlin.UInt, 
    public var `preview`: kotlin.String, 
    public var `latestAt`: kotlin.Long, 
    public var `online`: kotlin.Boolean, 
    public var `inviteCode`: kotlin.String, 
    public var `memberCount`: kotlin.UInt, 
    public var `avatarRef`: kotlin.String?, 
    public var `photoRef`: kotlin.String?, 
    public var `unread`: kotlin.UInt, 
    public var `awaiting`: kotlin.Boolean, 
    public var `awaitingSinceMs`: kotlin.Long, 
    public var `mls`: kotlin.Boolean, 
    public var `channelCount`: kotlin.UInt, 
    public var `myRole`: MemberRole, 
    public var `muted`: kotlin.Boolean, 
    public var `pinned`: kotlin.Boolean, 
    public var `markedUnread`: kotlin.Boolean, 
    public var `vaulted`: kotlin.Boolean, 
    public var `inviteExpiresAt`: kotlin.Long, 
    public var `inviteOneUse`: kotlin.Boolean, 
    public var `inviteSpent`: kotlin.Boolean, 
    public var `pushTag`: kotlin.String = "", 
    public var `canRead`: kotlin.Boolean = true, 
    public var `canReplaceCode`: kotlin.Boolean = false, 
    public var `weakCode`: kotlin.Boolean = false, 
    public var `canManageAdmins`: kotlin.Boolean = false, 
    public var `roomNotice`: kotlin.String = ""
) {
    
    /**
     * Empty, but its presence lets extension functions be declared on SpaceView.Companion and
     * called through the type name.
     */
    companion object
}
