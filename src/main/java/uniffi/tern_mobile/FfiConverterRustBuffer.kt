/*
 * Gives every buffer-backed converter lift and lower by delegating to liftFromRustBuffer and
 * lowerIntoRustBuffer.
 */
package uniffi.tern_mobile

public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType = liftFromRustBuffer(value)
    override fun lower(value: KotlinType): RustBuffer.ByValue = lowerIntoRustBuffer(value)
}
