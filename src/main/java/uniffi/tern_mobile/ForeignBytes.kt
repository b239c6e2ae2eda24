package uniffi.tern_mobile

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Bytes owned by the Kotlin side, lent to Rust for the length of one call (contract 26: a 32-bit
 * length, then the pointer).
 */
@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}

internal typealias ForeignBytesByValue = ForeignBytes.ByValue
