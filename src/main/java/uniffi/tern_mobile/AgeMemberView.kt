package uniffi.tern_mobile

/**
 * A member as the age status sees it. No field of it is read yet.
 */
class AgeMemberView {
    companion object
}
