package uniffi.tern_mobile

/**
 * One remembered item. No field of it is read yet.
 */
class MemoryItemView {
    companion object
}
