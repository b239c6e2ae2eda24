import uniffi.tern_mobile.JoinRequestView

/** Requests to join my rooms, and my answers to them. */
object DeskJoins {
    /** Every pending request in every room I can admit to; empty when the core refuses. */
    fun all(): List<JoinRequestView> = runCatching { Desk.client.allJoinRequests() }.getOrDefault(emptyList())

    /** Lets the requester in; true when the core took it. */
    fun approve(r: JoinRequestView): Boolean = runCatching { Desk.client.approveJoinRequest(r.spaceId, r.requestId) }.isSuccess

    /** Turns the requester away; true when the core took it. */
    fun decline(r: JoinRequestView): Boolean = runCatching { Desk.client.declineJoinRequest(r.spaceId, r.requestId) }.isSuccess

    /**
     * Asks to join the room a pasted invite link or code names, under the name the link carries;
     * the waiting room's id, or the line saying why not.
     */
    fun join(pasted: String): Result<String> {
        val code = InviteLink.code(pasted) ?: return Result.failure(IllegalArgumentException(InviteLink.NOT_RIGHT))
        return runCatching { Desk.client.joinSpace(InviteLink.link(pasted)?.roomName.orEmpty(), code) }
    }
}
