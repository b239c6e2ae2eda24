/*
 * Converts a RoomIdentity to and from a ByteBuffer by chaining nine field converters in a fixed
 * order. The trust field goes through FfiConverterTypeContactTrust, and the rest go through
 * string, boolean and long converters. Because the fields are not tagged, read, allocationSize and
 * write must stay in step, field for field.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeRoomIdentity: FfiConverterRustBuffer<RoomIdentity> {
  override fun read(buf: ByteBuffer): RoomIdentity {
    // Each field is read at the buffer's current position, and the named arguments run top to
    // bottom, so this order is the byte layout.
    return RoomIdentity(
      deviceId = FfiConverterString.read(buf),
      claimedName = FfiConverterString.read(buf),
      fingerprint = FfiConverterString.read(buf),
      trust = FfiConverterTypeContactTrust.read(buf),
      contactName = FfiConverterString.read(buf),
      isAgent = FfiConverterBoolean.read(buf),
      agentOwnerCode = FfiConverterString.read(buf),
      agentVerified = FfiConverterBoolean.read(buf),
      agentExpiresMs = FfiConverterLong.read(buf),
    )
  }

  /**
   * Total encoded size, summed field by field in the same order as write.
   */
  override fun allocationSize(value: RoomIdentity) = (
      FfiConverterString.allocationSize(value.deviceId) +
      FfiConverterString.allocationSize(value.claimedName) +
      FfiConverterString.allocationSize(value.fingerprint) +
      FfiConverterTypeContactTrust.allocationSize(value.trust) +
      FfiConverterString.allocationSize(value.contactName) +
      FfiConverterBoolean.allocationSize(value.isAgent) +
      FfiConverterString.allocationSize(value.agentOwnerCode) +
      FfiConverterBoolean.allocationSize(value.agentVerified) +
      FfiConverterLong.allocationSize(value.agentExpiresMs)
  )

  /**
   * Mirrors read: deviceId first and agentExpiresMs last.
   */
  override fun write(value: RoomIdentity, buf: ByteBuffer) {
    FfiConverterString.write(value.deviceId, buf)
    FfiConverterString.write(value.claimedName, buf)
    FfiConverterString.write(value.fingerprint, buf)
    FfiConverterTypeContactTrust.write(value.trust, buf)
    FfiConverterString.write(value.contactName, buf)
    FfiConverterBoolean.write(value.isAgent, buf)
    FfiConverterString.write(value.agentOwnerCode, buf)
    FfiConverterBoolean.write(value.agentVerified, buf)
    FfiConverterLong.write(value.agentExpiresMs, buf)
  }
}
