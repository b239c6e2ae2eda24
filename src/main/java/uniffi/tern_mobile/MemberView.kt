package uniffi.tern_mobile

/**
 * One member of a room. No field of it is read yet.
 */
class MemberView {
    companion object
}
