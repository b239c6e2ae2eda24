package uniffi.tern_mobile

/**
 * A room's household board. No field of it is read yet.
 */
class HouseholdBoard {
    companion object
}
