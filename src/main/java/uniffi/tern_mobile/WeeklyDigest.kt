package uniffi.tern_mobile

/**
 * A room's weekly digest. No field of it is read yet.
 */
class WeeklyDigest {
    companion object
}
