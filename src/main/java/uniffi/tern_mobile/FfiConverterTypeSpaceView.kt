/*
 * Encodes a room summary to and from a byte buffer as 29 values laid end to end, with no tags or
 * field names. read recovers each field by position alone. allocationSize lets a caller size a
 * buffer before write fills it, and write emits in read's order. Inserting, removing or reordering
 * a field must be done identically in all three methods and by whatever produces or consumes these
 * bytes.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a SpaceView field by field, in declaration order.
 */
public object FfiConverterTypeSpaceView: FfiConverterRustBuffer<SpaceView> {
    /**
     * The constructor uses named arguments, but each value still comes from the next bytes in buf,
     * so the order of these lines is the wire order.
     */
    override fun read(buf: ByteBuffer): SpaceView {
        return SpaceView(
            `id` = FfiConverterString.read(buf),
            `name` = FfiConverterString.read(buf),
            `messageCount` = FfiConverterUInt.read(buf),
            `preview` = FfiConverterString.read(buf),
            `latestAt` = FfiConverterLong.read(buf),
            `online` = FfiConverterBoolean.read(buf),
            `inviteCode` = FfiConverterString.read(buf),
            `memberCount` = FfiConverterUInt.read(buf),
            `avatarRef` = FfiConverterOptionalString.read(buf),
            `photoRef` = FfiConverterOptionalString.read(buf),
            `unread` = FfiConverterUInt.read(buf),
            `awaiting` = FfiConverterBoolean.read(buf),
            `awaitingSinceMs` = FfiConverterLong.read(buf),
            `mls` = FfiConverterBoolean.read(buf),
            `channelCount` = FfiConverterUInt.read(buf),
            `myRole` = FfiConverterTypeMemberRole.read(buf),
            `muted` = FfiConverterBoolean.read(buf),
            `pinned` = FfiConverterBoolean.read(buf),
            `markedUnread` = FfiConverterBoolean.read(buf),
            `vaulted` = FfiConverterBoolean.read(buf),
            `inviteExpiresAt` = FfiConverterLong.read(buf),
            `inviteOneUse` = FfiConverterBoolean.read(buf),
            `inviteSpent` = FfiConverterBoolean.read(buf),
            `pushTag` = FfiConverterString.read(buf),
            `canRead` = FfiConverterBoolean.read(buf),
            `canReplaceCode` = FfiConverterBoolean.read(buf),
            `weakCode` = FfiConverterBoolean.read(buf),
            `canManageAdmins` = FfiConverterBoolean.read(buf),
            `roomNotice` = FfiConverterString.read(buf),
        )
    }

    /**
     * Adds up the encoded size of all 29 fields. The four UInt fields contribute 4 bytes each, 16
     * in all, while strings, optionals and the role vary.
     */
    override fun allocationSize(value: SpaceView) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterUInt.allocationSize(value.`messageCount`) +
        FfiConverterString.allocationSize(value.`preview`) +
        FfiConverterLong.allocationSize(value.`latestAt`) +
        FfiConverterBoolean.allocationSize(value.`online`) +
        FfiConverterString.allocationSize(value.`inviteCode`) +
        FfiConverterUInt.allocationSize(value.`memberCount`) +
        FfiConverterOptionalString.allocationSize(value.`avatarRef`) +
        FfiConverterOptionalString.allocationSize(value.`photoRef`) +
        FfiConverterUInt.allocationSize(value.`unread`) +
        FfiConverterBoolean.allocationSize(value.`awaiting`) +
        FfiConverterLong.allocationSize(value.`awaitingSinceMs`) +
        FfiConverterBoolean.allocationSize(value.`mls`) +
        FfiConverterUInt.allocationSize(value.`channelCount`) +
        FfiConverterTypeMemberRole.allocationSize(value.`myRole`) +
        FfiConverterBoolean.allocationSize(value.`muted`) +
        FfiConverterBoolean.allocationSize(value.`pinned`) +
        FfiConverterBoolean.allocationSize(value.`markedUnread`) +
        FfiConverterBoolean.allocationSize(value.`vaulted`) +
        FfiConverterLong.allocationSize(value.`inviteExpiresAt`) +
        FfiConverterBoolean.allocationSize(value.`inviteOneUse`) +
        FfiConverterBoolean.allocationSize(value.`inviteSpent`) +
        FfiConverterString.allocationSize(value.`pushTag`) +
        FfiConverterBoolean.allocationSize(value.`canRead`) +
        FfiConverterBoolean.allocationSize(value.`canReplaceCode`) +
        FfiConverterBoolean.allocationSize(value.`weakCode`) +
        FfiConverterBoolean.allocationSize(value.`canManageAdmins`) +
        FfiConverterString.allocationSize(value.`roomNotice`)
    )

    /**
     * Each write line pairs with the read line at the same position, so the two lists must stay in
     * step.
     */
    override fun write(value: SpaceView, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`name`, buf)
        // messageCount is an unsigned count passed as 4 bytes through FfiConverterUInt.
        FfiConverterUInt.write(value.`messageCount`, buf)
        FfiConverterString.write(value.`preview`, buf)
        FfiConverterLong.write(value.`latestAt`, buf)
        FfiConverterBoolean.write(value.`online`, buf)
        FfiConverterString.write(value.`inviteCode`, buf)
        FfiConverterUInt.write(value.`memberCount`, buf)
        // avatarRef and photoRef are nullable, and the optional converter takes either form, so
        // their size depends on whether a value is present.
        FfiConverterOptionalString.write(value.`avatarRef`, buf)
        FfiConverterOptionalString.write(value.`photoRef`, buf)
        // FfiConverterUInt keeps the bits of unread, so values above 2147483647 go out as negative
        // Ints.
        FfiConverterUInt.write(value.`unread`, buf)
        FfiConverterBoolean.write(value.`awaiting`, buf)
        // awaitingSinceMs follows the awaiting flag, and both are written whatever the flag's
        // value.
        FfiConverterLong.write(value.`awaitingSinceMs`, buf)
        FfiConverterBoolean.write(value.`mls`, buf)
        FfiConverterUInt.write(value.`channelCount`, buf)
        // myRole is a MemberRole (OWNER, ADMIN or MEMBER) and is encoded by its own converter.
        FfiConverterTypeMemberRole.write(value.`myRole`, buf)
        FfiConverterBoolean.write(value.`muted`, buf)
        FfiConverterBoolean.write(value.`pinned`, buf)
        FfiConverterBoolean.write(value.`markedUnread`, buf)
        FfiConverterBoolean.write(value.`vaulted`, buf)
        // inviteExpiresAt comes before the two invite flags, inviteOneUse and inviteSpent, as it
        // does in read.
        FfiConverterLong.write(value.`inviteExpiresAt`, buf)
        FfiConverterBoolean.write(value.`inviteOneUse`, buf)
        FfiConverterBoolean.write(value.`inviteSpent`, buf)
        // pushTag sits between the invite flags and the permission flags; a missing or extra field
        // here shifts every boolean after it.
        FfiConverterString.write(value.`pushTag`, buf)
        // canRead through canManageAdmins are four booleans in a row. Swapping two would silently
        // exchange their meanings on read, since nothing labels them.
        FfiConverterBoolean.write(value.`canRead`, buf)
        FfiConverterBoolean.write(value.`canReplaceCode`, buf)
        FfiConverterBoolean.write(value.`weakCode`, buf)
        FfiConverterBoolean.write(value.`canManageAdmins`, buf)
        // roomNotice ends the record, so any new field appended after it must be appended in read
        // and allocationSize too.
        FfiConverterString.write(value.`roomNotice`, buf)
    }
}
