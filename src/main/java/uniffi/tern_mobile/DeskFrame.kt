package uniffi.tern_mobile

// A received desktop frame: RGBA pixels + dimensions + identity.
data class DeskFrame(
    var `identity`: String, 
    var `width`: UInt, 
    var `height`: UInt, 
    var `seq`: ULong, 
    var `rgba`: ByteArray
) {
    /**
     * Empty, so extensions can attach to DeskFrame; data equality compares rgba by reference.
     */
    companion object
}
