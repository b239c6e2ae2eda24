import uniffi.tern_mobile.JoinRequestView

/** Requests to join my rooms, and my answers to them. */
object DeskJoins {
    /** Every pending request in every room I can admit to; empty when the core refuses. */
    fun all(): List<JoinRequestView> = runCatching { Desk.client.allJoinRequests() }.getOrDefault(emptyList())

    /** Lets the requester in; true when the core took it. */
    fun approve(r: JoinRequestView): Boolean = runCatching { Desk.client.approveJoinRequest(r.spaceId, r.requestId) }.isSuccess

    /** Turns the requester away; true when the core took it. */
    fun decline(r: JoinRequestView): Boolean = runCatching { Desk.client.declineJoinRequest(r.spaceId, r.requestId) }.isSuccess
}
