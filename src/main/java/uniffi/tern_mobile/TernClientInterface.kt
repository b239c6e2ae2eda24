/*
 * Declares the contract a client object fulfils toward the app. It is a set of methods that take
 * spaces, channels and messages by String identifier and return view objects, lists, flags or
 * Strings. Many calls are addressed by a spaceId, and a channelId and then a messageId are added
 * as the target narrows, so callers carry the same identifiers through successive calls. The
 * interface holds no state and fixes no call order of its own, so any required order rests with
 * the implementing class. Parameters that may be absent are marked nullable, and many counts,
 * sizes and sequence numbers use unsigned types.
 */
package uniffi.tern_mobile

/**
 * Every member is an ordinary non-suspending function, so each call runs on the caller's thread
 * and returns only once its result exists. Kotlin has no checked exceptions, so the failures a
 * call can raise do not appear in these signatures.
 */
interface TernClientInterface {
    fun displayName() : String
    fun myIdentityCard() : IdentityCard
    fun previewCard(`card`: String) : ScannedCard
    fun spaces() : List<SpaceView>
    /**
     * Takes the Boolean that the two neighbouring no-argument list calls do not. All three return
     * List<SpaceView>, so a caller can switch between them without changing how it handles the
     * result.
     */
    fun spacesImpl(`vaultedOnly`: Boolean) : List<SpaceView>
    fun vaultedSpaces() : List<SpaceView>
    fun setVaulted(`spaceId`: String, `vaulted`: Boolean) 
    /**
     * Unqualified String means kotlin.String unless this package declares its own String type,
     * because same-package names take priority over Kotlin's default imports. The mixed spellings
     * in this interface are therefore the same type only in that case.
     */
    fun channels(`spaceId`: kotlin.String) : List<ChannelView>
    fun createSpace(`name`: String) : SpaceCreated
    fun joinSpace(`name`: String, `code`: String) : kotlin.String
    fun leaveSpace(`spaceId`: String) 
    fun spaceHome(`spaceId`: String) : SpaceHome
    fun replaceInviteCode(`spaceId`: String) : kotlin.String
    /**
     * All three numbers are signed Int, so the signature accepts negative minutes or values past
     * 1440, the number of minutes in a day. A window whose startMinute of 1320 is greater than its
     * endMinute of 420 also passes through unchanged; whether such values are accepted is left to
     * the implementation.
     */
    fun setQuietHours(`spaceId`: String, `startMinute`: kotlin.Int, `endMinute`: kotlin.Int, `utcOffsetMinutes`: kotlin.Int) 
    fun whoIsAround(`spaceId`: String) : List<Occupant>
    fun members(`spaceId`: kotlin.String) : List<kotlin.String>
    fun contacts() : List<ContactView>
    /**
     * petname and replacing are both nullable, so a contact can be added with neither. The return
     * type is non-null, so any failure must surface as an exception rather than as a null view.
     */
    fun addContact(`card`: String, `petname`: String?, `replacing`: String?) : ContactView
    fun renameContact(`fingerprintCode`: String, `petname`: String) 
    fun forgetContact(`fingerprintCode`: String) 
    fun blockMember(`spaceId`: String, `member`: String) 
    fun unblockMember(`spaceId`: String, `member`: String) 
    fun blockedMembers(`spaceId`: String) : List<kotlin.String>
    fun createChannel(`spaceId`: String, `name`: String) : kotlin.String
    fun renameChannel(`spaceId`: String, `channelId`: String, `name`: String) 
    fun messages(`spaceId`: kotlin.String) : List<MessageView>
    fun channelMessages(`spaceId`: String, `channelId`: String) : List<MessageView>
    /**
     * start and limit are UInt, so a negative value cannot be passed directly. Converting an Int
     * with toUInt() turns -1 into 4294967295, which would reach the implementation as a very large
     * start or limit.
     */
    fun channelPage(`spaceId`: String, `channelId`: String, `start`: UInt, `limit`: UInt) : MessagePageView
    fun channelLatest(`spaceId`: String, `channelId`: String, `limit`: UInt) : MessagePageView
    /**
     * This is the only one of the three channel page calls with a nullable result, so callers must
     * handle a missing page here. before and after are separate UInt counts on either side of
     * messageId.
     */
    fun channelPageAround(`spaceId`: String, `channelId`: String, `messageId`: String, `before`: UInt, `after`: UInt) : MessagePageView?
    fun threadPage(`spaceId`: String, `channelId`: String, `rootMessageId`: String, `start`: UInt, `limit`: UInt) : ThreadView?
    fun threadLatest(`spaceId`: String, `channelId`: String, `rootMessageId`: String, `limit`: UInt) : ThreadView?
    fun threadMarks(`spaceId`: String, `channelId`: String, `messageIds`: List<kotlin.String>) : List<ThreadMark>
    /**
     * Returns a UInt, the same type as the limit parameters of the channel and thread page calls,
     * so the value can be passed to them without conversion.
     */
    fun pageSize() : UInt
    fun threadPageSize() : UInt
    /**
     * Nullable result, so a message with no thread root yields null rather than a thrown error
     * only if the implementation chooses that path; callers must handle null either way.
     */
    fun threadRootOf(`spaceId`: String, `channelId`: String, `messageId`: String) : kotlin.String?
    fun sendThreadReply(`spaceId`: String, `channelId`: String, `rootMessageId`: String, `body`: String, `replyToMessageId`: String?) : MessageView
    /**
     * Takes only a spaceId, while markReadIn also names a channel. Which channels the space-level
     * call covers is decided behind the interface.
     */
    fun markRead(`spaceId`: kotlin.String) 
    fun markReadIn(`spaceId`: String, `channelId`: String) 
    fun setSpacePinned(`spaceId`: String, `pinned`: Boolean) 
    fun markUnread(`spaceId`: kotlin.String) 
    /**
     * Has no channel parameter, so the channel it posts to is decided behind the interface;
     * sendMessageIn names the channel explicitly. Both return the resulting MessageView.
     */
    fun sendMessage(`spaceId`: kotlin.String, `body`: kotlin.String) : MessageView
    fun sendMessageIn(`spaceId`: String, `channelId`: String, `body`: String) : MessageView
    fun sendReplyIn(`spaceId`: String, `channelId`: String, `body`: String, `replyToMessageId`: String) : MessageView
    /**
     * Identifies the source message by a space, channel and message triple and the destination by
     * a space and channel pair. The returned view is the forwarded copy's MessageView type, not
     * the source message.
     */
    fun forwardMessage(`fromSpaceId`: String, `fromChannelId`: String, `messageId`: String, `toSpaceId`: String, `toChannelId`: String) : MessageView
    fun deleteMessage(`spaceId`: String, `messageId`: String) 
    fun hideMessage(`spaceId`: String, `messageId`: String) 
    /**
     * Returns a UInt count rather than Unit, unlike the other delete and hide calls around it.
     */
    fun clearSpaceForMe(`spaceId`: String) : kotlin.UInt
    fun deleteMessageIn(`spaceId`: String, `channelId`: String, `messageId`: String) 
    fun editMessage(`spaceId`: String, `messageId`: String, `newBody`: String) 
    fun editMessageIn(`spaceId`: String, `channelId`: String, `messageId`: String, `newBody`: String) 
    /**
     * The whole payload travels as one ByteArray, so the caller holds it fully in memory.
     * durationMs is a signed Long, so a zero or negative duration is accepted by the signature.
     */
    fun sendAttachment(`spaceId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long) : MessageView
    fun sendAttachmentIn(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long) : MessageView
    fun sendCaptionedAttachmentIn(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long, `caption`: String): MessageView
    fun sendFileIn(`spaceId`: String, `channelId`: String, `fileName`: String, `mime`: String, `bytes`: kotlin.ByteArray): MessageView
    fun sendMedia(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long, `viewOnce`: Boolean) : MessageView
    /**
     * fileName is the only nullable parameter, while caption is required. A caller without a
     * caption still passes a String, because the signature fixes no default.
     */
    fun sendMediaCaptioned(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long, `viewOnce`: Boolean, `caption`: String, `fileName`: String?) : MessageView
    /**
     * Returns a String instead of a MessageView like the send calls beside it.
     */
    fun sealAttachment(`spaceId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long) : kotlin.String
    fun sendViewOnceIn(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long) : MessageView
    fun openViewOnce(`spaceId`: String, `channelId`: String, `messageId`: String) : ViewOnceMedia
    /**
     * Nullable result, so callers must handle an attachment id with no path.
     */
    fun attachmentPathFor(`attachmentId`: String) : String?
    fun unloadedChannelFiles() : List<kotlin.String>
    /**
     * ttlMs is a signed Long, so zero and negative values are representable; their meaning is set
     * by the implementation.
     */
    fun setDisappearing(`spaceId`: String, `channelId`: String, `ttlMs`: kotlin.Long) 
    fun disappearing(`spaceId`: String, `channelId`: String) : DisappearingView
    fun transparencyExport(`spaceId`: String) : kotlin.String
    /**
     * Nullable, unlike agentDelegate and agentRotate, which always return a decision view.
     */
    fun agentIdentityCard(`spaceId`: String) : AgentIdentityCard?
    fun agentDelegate(`spaceId`: String) : AgentDecisionView
    fun agentRotate(`spaceId`: String) : AgentDecisionView
    fun agentRevoke(`spaceId`: String) : AgentDelegationView?
    fun agentDelegations(`spaceId`: String) : List<AgentDelegationView>
    fun agentRevocationBundle() : kotlin.String
    fun revokeAllAgents() 
    fun agentPolicy(`spaceId`: String) : AgentPolicyView
    /**
     * capability is free text while mode is the AgentMode type, so only the mode is checked by the
     * compiler.
     */
    fun setAgentMode(`spaceId`: String, `capability`: String, `mode`: AgentMode) 
    fun agentPresent(`spaceId`: String, `authority`: String) : AgentPresentationView
    fun agentActions(`limit`: UInt) : List<AgentActionView>
    fun agentActionsExport() : kotlin.String
    fun setAgentLimits(`limits`: AgentLimitsView) 
    fun agentProfileOptions() : AgentProfileOptionsView
    fun agentProfile() : AgentProfileView
    fun agentProfileSave(`spaceId`: String, `edit`: AgentProfileEdit) : AgentProfileView
    fun agentStyle(`spaceId`: String) : AgentStyleView
    /**
     * The model is named by a String path on each call rather than held by the interface;
     * verifyAppleReply takes an AppleDraft instead.
     */
    fun suggestReplies(`spaceId`: String, `channelId`: String, `modelPath`: String) : SuggestionSet
    fun verifyAppleReply(`spaceId`: String, `channelId`: String, `draft`: AppleDraft) : SuggestionSet
    fun agentCustodyStatus() : AgentCustodyView
    fun agentCustodyUnlock(`keyB64`: String) : AgentCustodyView
    fun agentCustodyLock() 
    fun restoreAgents() 
    fun companionSessionStart() : kotlin.String
    fun companionTurn(`text`: String) : CompanionTurnView
    /**
     * utcOffsetMinutes is a signed Int on every call that takes it here and in the reminder and
     * routine calls. Negative offsets are therefore representable, unlike the UInt minute
     * parameters of setMorningBrief and setBoardReminders.
     */
    fun companionCounts(`utcOffsetMinutes`: kotlin.Int) : CompanionCountsView
    fun companionProactiveTake(`utcOffsetMinutes`: kotlin.Int) : Boolean
    /**
     * classes and sourceRefs are lists of Strings and standing is a flag. mandateIssue then takes
     * a spaceId and a fingerprint String, not the MandatePreviewView object.
     */
    fun mandatePreview(`spaceId`: String, `goal`: String, `classes`: List<kotlin.String>, `sourceRefs`: List<kotlin.String>, `standing`: Boolean) : MandatePreviewView
    fun mandateIssue(`spaceId`: String, `fingerprint`: String) : MandateView
    fun mandates() : List<MandateView>
    fun mandateRun(`id`: String) : MandateRunView
    /**
     * everyMinutes is UInt, so zero is representable but negatives are not.
     */
    fun mandateSchedule(`id`: String, `everyMinutes`: kotlin.UInt) : MandateView
    fun mandateCheckNow(`id`: String) : MandateView
    fun mandateChecks(`id`: String) : List<MandateCheckView>
    /**
     * Takes no arguments and returns a list of check views, unlike mandateCheckNow, which targets
     * one id.
     */
    fun mandateTick() : List<MandateCheckView>
    fun mandateStyleEcho(`id`: String) : kotlin.String
    fun mandateRevoke(`id`: String) 
    fun setStyleShownOnCard(`shown`: Boolean) 
    fun spaceProfiles(`spaceId`: String): List<SpaceProfile>
    /**
     * Both profile fields are nullable, so either can be omitted in one call.
     */
    fun setMySpaceProfile(`spaceId`: String, `nickname`: String?, `statusNote`: String?) 
    fun setVoipToken(`tokenHex`: String) 
    fun setMyAvatar(`spaceId`: String, `jpeg`: kotlin.ByteArray) 
    fun clearMyAvatar(`spaceId`: String) 
    /**
     * avatar is a nullable String, while setMyAvatar takes raw JPEG bytes and clearMyAvatar takes
     * neither.
     */
    fun writeAvatar(`spaceId`: String, `avatar`: String?) 
    fun roomStanding(`spaceId`: String) : RoomStanding
    fun roomIdentities(`spaceId`: String) : List<RoomIdentity>
    fun myRole(`spaceId`: String) : MemberRole
    fun memberList(`spaceId`: String) : List<MemberView>
    fun setMemberRole(`spaceId`: String, `member`: String, `role`: MemberRole) 
    fun removeMember(`spaceId`: String, `member`: String) 
    fun resetRoomKeys(`spaceId`: String) 
    /**
     * ttlMs is a signed Long and oneUse a flag; both are required on every call.
     */
    fun setInviteRules(`spaceId`: String, `ttlMs`: kotlin.Long, `oneUse`: Boolean) 
    fun roomInviteCard(`spaceId`: String) : String
    fun roomPhotoGate(`spaceId`: String) 
    fun setRoomPhoto(`spaceId`: String, `jpeg`: kotlin.ByteArray) 
    fun clearRoomPhoto(`spaceId`: String) 
    /**
     * photo is a nullable String, mirroring writeAvatar, while setRoomPhoto takes raw JPEG bytes.
     */
    fun writeRoomPhoto(`spaceId`: String, `photo`: String?) 
    fun joinRequests(`spaceId`: String) : List<JoinRequestView>
    fun allJoinRequests() : List<JoinRequestView>
    fun approveJoinRequest(`spaceId`: String, `requestId`: String) 
    fun declineJoinRequest(`spaceId`: String, `requestId`: String) 
    fun catchMeUp(`spaceId`: String) : Digest
    fun catchMeUpIn(`spaceId`: String, `channelId`: String) : Digest
    fun reflectNow(`spaceId`: String) : List<NoticedView>
    fun memoryItems() : List<MemoryItemView>
    fun memoryAccept(`noticed`: NoticedView) : List<MemoryItemView>
    fun memoryClasses() : List<kotlin.String>
    fun memoryRemember(`memoryClass`: String, `statement`: String, `aboutMinor`: Boolean) : AgentDecisionView
    fun memoryConfirm(`id`: String) : AgentDecisionView
    fun memoryForget(`id`: String) 
    fun memoryExport() : String
    /**
     * Every field is required, including amountMinor as a Long and currency and cadence as
     * Strings. A caller adding an entry kind without an amount still passes a value for each,
     * because the signature fixes no defaults.
     */
    fun boardAdd(`spaceId`: String, `kind`: BoardKind, `text`: String, `detail`: String, `whenText`: String, `amountMinor`: kotlin.Long, `currency`: String, `cadence`: String) : BoardEntry
    fun boardRemove(`spaceId`: String, `entryId`: String) 
    fun boardSetDone(`spaceId`: String, `entryId`: String, `done`: Boolean) 
    fun boardConfirm(`spaceId`: String, `suggestionId`: String) : AgentDecisionView
    fun boardDismiss(`spaceId`: String, `suggestionId`: String) 
    fun noteText(`spaceId`: String) : String
    fun noteReplace(`spaceId`: String, `text`: String) 
    fun billingCheckoutUrl(`spaceId`: String) : String
    fun billingClaim(`spaceId`: String) : AgeStatusView
    fun ageStatus(`spaceId`: String) : AgeStatusView
    /**
     * validForDays is UInt, so a zero-day validity is representable but a negative one is not.
     */
    fun ageClaimRecord(`spaceId`: String, `band`: String, `method`: String, `validForDays`: kotlin.UInt) : AgeStatusView
    fun ageClaimClear(`spaceId`: String) 
    fun boardPostDigest(`spaceId`: String) : AgentDecisionView
    fun householdBoard(`spaceId`: String) : HouseholdBoard
    fun householdDigest(`spaceId`: String) : WeeklyDigest
    fun moderationQueue(`spaceId`: String) : List<ModCase>
    fun moderationCases(`spaceId`: String) : List<ModCase>
    fun moderationLog(`spaceId`: String) : List<ModLogEntry>
    fun resolveModerationAppeal(`spaceId`: String, `reportId`: String, `grant`: Boolean, `facts`: String) 
    fun reverseModerationDecision(`spaceId`: String, `reportId`: String, `facts`: String) 
    fun catchMeUpNeural(`spaceId`: String, `modelPath`: String) : NeuralDigest
    fun catchMeUpNeuralIn(`spaceId`: String, `channelId`: String, `modelPath`: String) : NeuralDigest
    fun verifyAppleCatchUp(`spaceId`: String, `channelId`: String, `draft`: AppleDraft) : NeuralDigest
    fun appleCatchUpContext(`spaceId`: String, `channelId`: String) : AppleContext
    fun newestUnreadChannel(`spaceId`: String) : String?
    fun aiTier(`apple`: AppleModelStatus, `appleOptIn`: Boolean, `modelPath`: String) : AiTier
    fun aiTierLabel(`tier`: AiTier) : String
    fun appleStatusNote(`status`: AppleModelStatus) : String
    fun sidecarAsk(`spaceId`: String, `channelId`: String, `question`: String, `modelPath`: String) : SidecarAnswer
    /**
     * Takes no identifiers, so it cannot target one sidecar question among several.
     */
    fun cancelSidecar() 
    fun appleAskContext(`spaceId`: String, `channelId`: String) : AppleContext
    fun verifyAppleAnswer(`spaceId`: String, `channelId`: String, `question`: String, `draft`: AppleDraft) : SidecarAnswer
    fun isQuiesced() : Boolean
    fun pushTagOf(`spaceId`: String) : kotlin.String?
    fun setPushToken(`tokenHex`: String) 
    /**
     * Takes a list of tags and returns a list of Strings. The signature does not say whether the
     * result is a subset of the input.
     */
    fun stalePushTags(`tags`: List<kotlin.String>) : List<kotlin.String>
    fun quiesce() 
    fun startSync(`relayUrl`: String) 
    /**
     * Registers a SpaceObserver.
     */
    fun subscribe(`observer`: SpaceObserver) 
    fun isConfigured() : Boolean
    fun setup(`displayName`: String) 
    fun loginStartRecorded(`spaceId`: String, `enabled`: Boolean, `detail`: String) 
    fun spaceForPushTag(`tag`: String) : kotlin.String?
    fun connectionState() : ConnState
    fun reconnectNow() 
    fun reminderPreview(`whenText`: String, `repeat`: ReminderRepeat, `utcOffsetMinutes`: kotlin.Int) : ReminderPreviewView
    fun reminderAdd(`spaceId`: String, `text`: String, `whenText`: String, `repeat`: ReminderRepeat, `utcOffsetMinutes`: kotlin.Int) : ReminderView
    /**
     * Takes the offset on each call rather than storing it through a setter, so two calls can
     * present the same reminders against different offsets.
     */
    fun reminders(`utcOffsetMinutes`: kotlin.Int) : List<ReminderView>
    fun reminderCancel(`id`: String) 
    fun routines(`spaceId`: String, `utcOffsetMinutes`: kotlin.Int) : RoutinesView
    /**
     * minute is UInt while the offset is a signed Int, so a negative minute cannot be passed but a
     * negative offset can.
     */
    fun setMorningBrief(`enabled`: Boolean, `minute`: kotlin.UInt, `spaceId`: String, `utcOffsetMinutes`: kotlin.Int) : RoutinesView
    fun setBoardReminders(`enabled`: Boolean, `minute`: kotlin.UInt, `spaceId`: String, `utcOffsetMinutes`: kotlin.Int) : RoutinesView
    fun routinesTick(`utcOffsetMinutes`: kotlin.Int) : List<NudgeView>
    fun routinesActive() : Boolean
    fun morningBriefNow(`spaceId`: String, `utcOffsetMinutes`: kotlin.Int) : MorningBriefView
    fun setMuted(`spaceId`: String, `muted`: Boolean) 
    fun plan() : Plan
    /**
     * entitlement is nullable, so passing null is a valid call. It returns the resulting
     * PlusStatus either way.
     */
    fun setPlusEntitlement(`entitlement`: PlusEntitlement?) : PlusStatus
    fun plusStatus() : PlusStatus
    fun purchaseAvailability(`spaceId`: String) : PurchaseAvailability
    /**
     * ceilingMinor and expiresMs are signed Longs and the allowlist is a list of Strings.
     * assuredAdult is required, with no default.
     */
    fun purchaseSandboxProvision(`spaceId`: String, `currency`: String, `ceilingMinor`: kotlin.Long, `expiresMs`: kotlin.Long, `merchantAllowlist`: List<kotlin.String>, `assuredAdult`: Boolean) : PurchaseAvailability
    fun purchaseQuote(`spaceId`: String, `merchantAuthority`: String, `items`: List<PurchaseItem>, `deliveryAddress`: String) : PurchasePreviewView
    /**
     * Takes a previewId together with keyId and signatureB64, the same extra pair transferConfirm
     * takes. The confirmation step therefore needs a key id and signature in addition to the
     * preview.
     */
    fun purchaseConfirm(`spaceId`: String, `previewId`: String, `keyId`: String, `signatureB64`: String) : PurchaseResultView
    fun purchaseCancel(`spaceId`: String, `previewId`: String) 
    fun purchaseReceipts(`spaceId`: String) : List<PurchaseReceiptView>
    fun purchaseDisputeExport(`spaceId`: String, `receiptId`: String) : kotlin.String
    fun purchaseRegisterConfirmationKey(`keyId`: String, `alg`: ConfirmAlg, `publicKeyB64`: String) 
    fun transferAvailability(`spaceId`: String) : TransferAvailability
    /**
     * Takes the same key id, algorithm and public key as purchaseRegisterConfirmationKey, plus
     * replaceSignatureB64. transferKeyReplaceChallenge takes those same three values and returns a
     * String.
     */
    fun transferRegisterConfirmationKey(`keyId`: String, `alg`: ConfirmAlg, `publicKeyB64`: String, `replaceSignatureB64`: String) 
    fun transferKeyReplaceChallenge(`keyId`: String, `alg`: ConfirmAlg, `publicKeyB64`: String) : String
    fun transferSandboxRegisterDeskKey() : String
    fun transferSandboxAdvance(`spaceId`: String, `transferId`: String) : TransferView
    fun transferRefresh(`spaceId`: String, `transferId`: String) : TransferView
    fun transferSandboxDeskConfirm(`spaceId`: String, `previewId`: String) : TransferResultView
    /**
     * Takes payeeId, last4 and atMs, which transferPayeeReleaseHold also takes together with keyId
     * and signatureB64.
     */
    fun transferPayeeReleaseChallenge(`payeeId`: String, `last4`: String, `atMs`: kotlin.Long) : String
    fun transferSandboxDeskReleaseHold(`spaceId`: String, `payeeId`: String, `last4`: String) : PayeeView
    fun transferLimits() : TransferLimitsView
    /**
     * Parse returns a Long in minor units and transferAmountText takes one back; both are keyed by
     * a currency String. The signatures alone do not promise that text survives a round trip
     * unchanged.
     */
    fun transferAmountParse(`currency`: String, `text`: String) : kotlin.Long
    fun transferAmountText(`currency`: String, `minor`: kotlin.Long) : String
    /**
     * Returns a TransferLimitsView rather than Unit, so the caller gets the limits as stored,
     * which need not equal the input.
     */
    fun transferSetLimits(`spaceId`: String, `limits`: TransferLimitsView) : TransferLimitsView
    fun transferIntentFromText(`spaceId`: String, `text`: String, `origin`: String) : TransferIntentView
    fun transferQuote(`spaceId`: String, `input`: TransferRequestInput) : TransferPreviewView
    fun transferConfirm(`spaceId`: String, `previewId`: String, `keyId`: String, `signatureB64`: String) : TransferResultView
    fun transferCancel(`spaceId`: String, `transferId`: String) : TransferView
    fun transferCancelPreview(`spaceId`: String, `previewId`: String) 
    fun transfers(`spaceId`: String) : List<TransferView>
    fun transferReceiptExport(`spaceId`: String, `transferId`: String) : kotlin.String
    /**
     * Takes no arguments and returns a list of transfer views, unlike transferRefresh, which
     * targets one transfer.
     */
    fun transferTick() : List<TransferView>
    fun transferPayees() : List<PayeeView>
    fun transferPayeeAdd(`spaceId`: String, `input`: PayeeInput) : PayeeView
    fun transferPayeeReleaseHold(`spaceId`: String, `payeeId`: String, `last4`: String, `atMs`: kotlin.Long, `keyId`: String, `signatureB64`: String) : PayeeView
    fun transferPayeeRemove(`spaceId`: String, `payeeId`: String) 
    fun atRestStatus() : AtRestView
    /**
     * The only input is a confirm String; what value it must hold is checked behind the interface.
     */
    fun atRestStartFresh(`confirm`: String) 
    fun voiceRoomCreate(`spaceId`: String, `name`: String) : String
    fun voiceRooms(`spaceId`: String) : List<VoiceRoomView>
    fun voiceAnnounce(`spaceId`: String, `roomId`: String, `leaving`: Boolean) 
    /**
     * UInt result, so a negative interval cannot be returned.
     */
    fun voiceHeartbeatSecs() : kotlin.UInt
    /**
     * sdpMlineIndex is a signed Int, unlike the unsigned counts elsewhere. sdpMid and payload are
     * required Strings even for signal kinds that might not use them.
     */
    fun callSignal(`spaceId`: String, `callId`: String, `to`: String, `kind`: CallSignalKind, `payload`: String, `sdpMid`: String, `sdpMlineIndex`: kotlin.Int) 
    fun calls() : List<CallView>
    fun callDiagnostics() : List<kotlin.String>
    fun callNote(`line`: String) 
    fun callRing(`spaceId`: String, `target`: String) 
    /**
     * callPoll returns CallEvent values, while callPump, callTick and callApply return CallEffect
     * lists. The call surface therefore uses two distinct output types.
     */
    fun callPoll(`spaceId`: String) : List<CallEvent>
    fun callPump(`spaceId`: String) : List<CallEffect>
    fun callTick() : List<CallEffect>
    fun callSnapshot(): CallSnapshot
    fun callApply(`input`: CallInput): List<CallEffect>
    fun deskCallsAvailable() : Boolean
    fun deskCallsStart() : Boolean
    fun deskCall(`input`: CallInput) 
    fun deskScreenAccess() : Boolean
    fun deskScreenAccessRequest() : Boolean
    fun deskScreenDiag() : DeskScreenDiag
    fun deskScreens() : List<DeskShareSource>
    /**
     * afterSeq is a ULong, covering 0 to 18446744073709551615. The nullable result means a caller
     * must handle a null frame.
     */
    fun deskVideoFrame(`identity`: String, `afterSeq`: ULong) : DeskFrame?
    fun deskScreenThumbnail(`sourceId`: String, `maxWidth`: UInt) : DeskFrame?
    fun deskShareStart(`sourceId`: String) : DeskShareOutcome
    fun deskShareStop() 
    fun deskShareState() : DeskShareState
    fun deskScreenFrame(`identity`: String, `afterSeq`: ULong) : DeskFrame?
    fun deskAudioDevices() : DeskAudioDevices
    /**
     * Pairs a DeskAudioKind with a free-text deviceId and reports a DeskAudioOutcome rather than
     * throwing on the result type.
     */
    fun deskAudioChoose(`kind`: DeskAudioKind, `deviceId`: String) : DeskAudioOutcome
    /**
     * Returns a String rather than a status view. background and font are required Strings.
     */
    fun postTextStatus(`spaceId`: kotlin.String, `text`: kotlin.String, `background`: kotlin.String, `font`: kotlin.String) : kotlin.String
    fun postMediaStatus(`spaceId`: kotlin.String, `mime`: kotlin.String, `bytes`: kotlin.ByteArray, `caption`: kotlin.String, `durationMs`: kotlin.Long) : kotlin.String
    fun viewStatus(`spaceId`: kotlin.String, `statusId`: kotlin.String) 
    fun activeStatuses(`spaceId`: kotlin.String) : List<StatusView>
    fun toggleReaction(`spaceId`: String, `messageId`: String, `emoji`: String) 
    fun toggleReactionIn(`spaceId`: String, `channelId`: String, `messageId`: String, `emoji`: String) 
    fun recordEmojiUse(`emoji`: String) 
    /**
     * limit is UInt, so zero is representable and negatives are not.
     */
    fun recentEmoji(`limit`: kotlin.UInt) : List<EmojiUse>
    fun clearRecentEmoji() 
    fun searchIsSemantic() : Boolean
    /**
     * spaceId is nullable, so a search need not name a space; limit is UInt.
     */
    fun search(`query`: String, `spaceId`: String?, `limit`: UInt) : List<SearchHit>
    fun transcriptionStatus() : TranscriptionStatus
    fun transcriptionEngineLabel(`engineId`: String) : String
    fun transcriptionModelPath() : String
    fun transcriptFor(`messageId`: String) : TranscriptView?
    fun transcribeVoiceNote(`spaceId`: String, `channelId`: String, `messageId`: String, `language`: String, `pcm16Le`: kotlin.ByteArray) : TranscriptView
    /**
     * confidence is a Float and both second counts are Doubles. Every field is required, including
     * reportedLanguage alongside language.
     */
    fun acceptPlatformTranscript(`spaceId`: String, `channelId`: String, `messageId`: String, `engineId`: String, `language`: String, `reportedLanguage`: String, `confidence`: Float, `audioSeconds`: Double, `transcribeSeconds`: Double, `text`: String) : TranscriptView
    fun translateMessage(`spaceId`: String, `channelId`: String, `messageId`: String, `phoneLanguage`: String, `modelPath`: String) : Translation
    /**
     * Returns a Boolean rather than Unit, unlike unloadNeuralModel and unloadSpeechModel.
     */
    fun prewarmNeuralModel(`modelPath`: String) : Boolean
    fun unloadNeuralModel() 
    fun unloadSpeechModel() 
    fun neuralModelPresent(`modelPath`: String) : Boolean
    fun neuralEngineAvailable() : Boolean
    fun pinnedMessages(`spaceId`: String, `channelId`: String) : List<MessageView>
    fun pinMessage(`spaceId`: String, `channelId`: String, `messageId`: String) 
    fun unpinMessage(`spaceId`: String, `channelId`: String, `messageId`: String) 
    fun savedMessages() : List<SavedMessage>
    /**
     * Takes a spaceId and messageId with no channelId, unlike pinMessage.
     */
    fun setStarred(`spaceId`: String, `messageId`: String, `starred`: Boolean) 
    fun presenceBeat(`spaceId`: String) 
    fun presenceLeave(`spaceId`: String) 
    fun notifyTyping(`spaceId`: String) 
    fun typingUsers(`spaceId`: String) : List<String>
    fun reportMessage(`spaceId`: String, `channelId`: String, `messageId`: String, `reasonText`: String) : ModCase
    fun fileModerationAppeal(`spaceId`: String, `reportId`: String, `note`: String) 
    fun moderationAiNote(`spaceId`: String, `reportId`: String, `modelPath`: String) : ModTriageHint
    fun myModeration(`spaceId`: String) : List<ModCase>
    /**
     * ground and outcome are typed, while rule and facts are free text.
     */
    fun actOnReport(`spaceId`: String, `reportId`: String, `outcome`: ModOutcome, `ground`: ModGround, `rule`: String, `facts`: String) 

    /**
     * The empty companion object gives the interface a named Companion to which extension
     * functions can be attached; it declares no members itself.
     */
    companion object
}
