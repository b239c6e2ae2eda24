package uniffi.tern_mobile

/**
 * A catch-up digest. No field of it is read yet.
 */
class Digest {
    companion object
}
