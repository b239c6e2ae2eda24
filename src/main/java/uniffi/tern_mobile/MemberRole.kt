package uniffi.tern_mobile

/**
 * A member's role in a room.
 */
enum class MemberRole {
    OWNER,
    ADMIN,
    MEMBER;

    companion object
}
