/*
 * Wraps one native client object behind a JNA pointer and forwards each method to a matching
 * native function. Every method takes the same path: its arguments are lowered with FfiConverter
 * objects, callWithPointer raises a call counter and hands the native function a fresh clone of
 * the pointer, uniffiRustCall supplies the status slot and checks it, and the raw result is lifted
 * back into a Kotlin value. The pointer and callCounter are shared by all calls. destroy and the
 * cleaner free the native object only when the counter reaches zero, so destroy may run while
 * other threads are still inside methods. Once the counter is zero, every later call throws
 * IllegalStateException.
 */
package uniffi.tern_mobile

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The core's client object: a pointer to the native object, freed by the cleaner once this is
 * destroyed (or unreachable) and no call is still running on it. Methods have the signatures of
 * [TernClientInterface], for the set the desk calls.
 */
open class TernClient: Disposable, AutoCloseable {

    /** Wraps a pointer the core handed out; this object owns it from now on. */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The clean action is given only the pointer, not this object, and UniffiCleanAction is a
        // nested class rather than an inner one. It therefore holds no reference back here. That
        // lets the cleaner run it after this object becomes unreachable, which a captured this
        // would prevent.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /** Opens the core on [dataDir]. */
    constructor(`dataDir`: kotlin.String) :
        this(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_constructor_ternclient_new(
                FfiConverterString.lower(`dataDir`), _status)
        }
    )

    /**
     * The type is nullable, but uniffiClonePointer uses it with !! on every call. The clean action
     * instead treats null as nothing to free.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Guards the single drop of the object's own count. Only the first caller of destroy or close
     * flips it, so repeated calls cannot lower the counter twice.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for this object's own hold, and each running call adds 1 for its duration.
     * Example: with one call in flight the value is 2. destroy lowers it to 1, then that call's
     * finally block lowers it to 0 and frees the native object.
     */
    private val callCounter = AtomicLong(1)

    /** Gives up this object's hold; the native object is freed when the last call returns. */
    override fun destroy() {
        // A second destroy or close finds the flag already set and does nothing.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Zero here means no call was running at that moment. If calls are still in flight,
            // the last one to finish does the clean-up instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Lets the client be used with Kotlin use or Java try-with-resources. It only delegates to
     * destroy, whose own flag already makes repeats harmless.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /** Runs [block] on a clone of the pointer, keeping the object alive for the call. */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // The loop retries until compareAndSet raises the counter from exactly the value it read.
        // A destroy that lands between the read and the increment makes the swap fail, and the
        // loop reads again.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has run and every earlier call has finished, so the native object
            // has been or is being freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping around to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // The finally block undoes the increment even when the native call or uniffiRustCall
        // throws. Without it, one failed call would leave the count raised and the native object
        // would never be freed.
        try {
            // A fresh clone is made for each call because the native method takes over the
            // reference it receives. The stored pointer itself stays owned by this object until
            // the clean action frees it.
            return block(this.uniffiClonePointer())
        } finally {
            // If destroy ran during this call, this decrement may be the one that reaches zero. In
            // that case the free happens here, on the thread that made the call.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /** Frees the native object; the cleaner runs it once. */
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * A null pointer makes the action a no-op; otherwise the native free function runs under
         * uniffiRustCall like any other call.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_tern_mobile_fn_free_ternclient(ptr, status)
                }
            }
        }
    }

    /** A new reference to the native object, which the called method consumes. */
    fun uniffiClonePointer(): Pointer {
        // Takes no count of its own. Inside callWithPointer, the count taken there keeps the
        // native object alive while the clone is made.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_clone_ternclient(pointer!!, status)
        }
    }

    /**
     * displayName goes down as a lowered string and nothing comes back. A failure reported through
     * the status reaches the caller as an exception thrown out of uniffiRustCall, after
     * callWithPointer has released its count.
     */
    fun `setup`(`displayName`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_setup(
                    it, FfiConverterString.lower(`displayName`), _status)
            }
        }
    }

    /**
     * The native function's raw return value is turned into a Kotlin Boolean by
     * FfiConverterBoolean.lift; only the pointer is sent.
     */
    fun `isConfigured`(): Boolean {
        return FfiConverterBoolean.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_is_configured(
                    it, _status)
            }
        }
        )
    }

    /**
     * Only the pointer is sent; the returned value is decoded by FfiConverterString.lift into a
     * Kotlin String.
     */
    fun `displayName`(): String {
        return FfiConverterString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_display_name(
                    it, _status)
            }
        }
        )
    }

    /**
     * The returned sequence is lifted into a List<SpaceView> by FfiConverterSequenceTypeSpaceView,
     * so a sequence with no entries gives an empty list, not null.
     */
    fun `spaces`(): List<SpaceView> {
        return FfiConverterSequenceTypeSpaceView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_spaces(
                    it, _status)
            }
        }
        )
    }

    /**
     * Same result type and converter as spaces, but it calls the native vaulted_spaces function,
     * so both lists arrive as SpaceView values.
     */
    fun `vaultedSpaces`(): List<SpaceView> {
        return FfiConverterSequenceTypeSpaceView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_vaulted_spaces(
                    it, _status)
            }
        }
        )
    }

    /**
     * spaceId and vaulted are lowered in declared order, the Boolean through
     * FfiConverterBoolean.lower; nothing is returned.
     */
    fun `setVaulted`(`spaceId`: String, `vaulted`: Boolean) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_set_vaulted(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterBoolean.lower(`vaulted`), _status)
            }
        }
    }

    /**
     * spaceId is the only argument besides the pointer; the result is lifted as a list of
     * ChannelView.
     */
    fun `channels`(`spaceId`: kotlin.String): List<ChannelView> {
        return FfiConverterSequenceTypeChannelView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_channels(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted as one SpaceCreated record through FfiConverterTypeSpaceCreated rather
     * than as a bare string.
     */
    fun `createSpace`(`name`: String): SpaceCreated {
        return FfiConverterTypeSpaceCreated.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_create_space(
                    it, FfiConverterString.lower(`name`), _status)
            }
        }
        )
    }

    /**
     * Both parameters are String and go down in the order name, then code. Swapping them at a call
     * site still compiles, so argument order must be kept by hand.
     */
    fun `joinSpace`(`name`: String, `code`: String): kotlin.String {
        return FfiConverterString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_join_space(
                    it, FfiConverterString.lower(`name`), FfiConverterString.lower(`code`), _status)
            }
        }
        )
    }

    /**
     * The lifted SpaceHome may carry a null latestPoll, so callers must handle that field being
     * absent.
     */
    fun `spaceHome`(`spaceId`: String): SpaceHome {
        return FfiConverterTypeSpaceHome.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_space_home(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted by FfiConverterSequenceString into a plain list of strings.
     */
    fun `members`(`spaceId`: kotlin.String): List<kotlin.String> {
        return FfiConverterSequenceString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_members(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * Takes no arguments besides the pointer; the result is lifted as a list of ContactView.
     */
    fun `contacts`(): List<ContactView> {
        return FfiConverterSequenceTypeContactView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_contacts(
                    it, _status)
            }
        }
        )
    }

    /**
     * card is required, while petname and replacing are each optional.
     * FfiConverterOptionalString.lower sends a null as an absent value, distinct from any string,
     * and the added entry is lifted back as one ContactView.
     */
    fun `addContact`(`card`: String, `petname`: String?, `replacing`: String?): ContactView {
        return FfiConverterTypeContactView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_add_contact(
                    it, FfiConverterString.lower(`card`), FfiConverterOptionalString.lower(`petname`), FfiConverterOptionalString.lower(`replacing`), _status)
            }
        }
        )
    }

    /**
     * The contact is addressed by fingerprintCode, the same key forgetContact takes; both strings
     * are lowered in declared order.
     */
    fun `renameContact`(`fingerprintCode`: String, `petname`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_rename_contact(
                    it, FfiConverterString.lower(`fingerprintCode`), FfiConverterString.lower(`petname`), _status)
            }
        }
    }

    /**
     * Only fingerprintCode is sent and nothing is returned.
     */
    fun `forgetContact`(`fingerprintCode`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_forget_contact(
                    it, FfiConverterString.lower(`fingerprintCode`), _status)
            }
        }
    }

    /**
     * spaceId and name are sent in that order; the returned value is lifted as a plain String.
     */
    fun `createChannel`(`spaceId`: String, `name`: String): kotlin.String {
        return FfiConverterString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_create_channel(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`name`), _status)
            }
        }
        )
    }

    /**
     * Three strings go down in the order spaceId, channelId, name, and nothing comes back.
     */
    fun `renameChannel`(`spaceId`: String, `channelId`: String, `name`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_rename_channel(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`name`), _status)
            }
        }
    }

    /**
     * The result is lifted by the same sequence converter that pinnedMessages uses, so both give
     * List<MessageView>.
     */
    fun `channelMessages`(`spaceId`: String, `channelId`: String): List<MessageView> {
        return FfiConverterSequenceTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_channel_messages(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), _status)
            }
        }
        )
    }

    /**
     * messageIds is lowered as one sequence through FfiConverterSequenceString, and the reply is
     * lifted as a list of ThreadMark.
     */
    fun `threadMarks`(`spaceId`: String, `channelId`: String, `messageIds`: List<kotlin.String>): List<ThreadMark> {
        return FfiConverterSequenceTypeThreadMark.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_thread_marks(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterSequenceString.lower(`messageIds`), _status)
            }
        }
        )
    }

    /**
     * rootMessageId must be a string, while replyToMessageId may be null and is lowered as an
     * optional; the sent message comes back as one MessageView.
     */
    fun `sendThreadReply`(`spaceId`: String, `channelId`: String, `rootMessageId`: String, `body`: String, `replyToMessageId`: String?): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_thread_reply(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`rootMessageId`), FfiConverterString.lower(`body`), FfiConverterOptionalString.lower(`replyToMessageId`), _status)
            }
        }
        )
    }

    /**
     * spaceId and channelId are sent; nothing is returned.
     */
    fun `markReadIn`(`spaceId`: String, `channelId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_mark_read_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), _status)
            }
        }
    }

    /**
     * Unlike sendMessageIn it takes no channelId and calls a different native function,
     * send_message.
     */
    fun `sendMessage`(`spaceId`: kotlin.String, `body`: kotlin.String): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_message(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`body`), _status)
            }
        }
        )
    }

    /**
     * Three strings in the order spaceId, channelId, body; the result is lifted as a MessageView.
     */
    fun `sendMessageIn`(`spaceId`: String, `channelId`: String, `body`: String): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_message_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`body`), _status)
            }
        }
        )
    }

    /**
     * Here replyToMessageId is a required String, lowered with FfiConverterString, unlike the
     * optional one in sendThreadReply.
     */
    fun `sendReplyIn`(`spaceId`: String, `channelId`: String, `body`: String, `replyToMessageId`: String): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_reply_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`body`), FfiConverterString.lower(`replyToMessageId`), _status)
            }
        }
        )
    }

    /**
     * newBody is sent after messageId, and no updated MessageView is returned.
     */
    fun `editMessageIn`(`spaceId`: String, `channelId`: String, `messageId`: String, `newBody`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_edit_message_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`messageId`), FfiConverterString.lower(`newBody`), _status)
            }
        }
    }

    /**
     * bytes goes down through FfiConverterByteArray.lower and durationMs through
     * FfiConverterLong.lower. Nothing is checked on this side, so a zero or negative duration is
     * passed as given.
     */
    fun `sendAttachmentIn`(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_attachment_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`mime`), FfiConverterByteArray.lower(`bytes`), FfiConverterLong.lower(`durationMs`), _status)
            }
        }
        )
    }

    /**
     * Same arguments as sendAttachmentIn in the same order, with caption appended last.
     */
    fun `sendCaptionedAttachmentIn`(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long, `caption`: String): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_captioned_attachment_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`mime`), FfiConverterByteArray.lower(`bytes`), FfiConverterLong.lower(`durationMs`), FfiConverterString.lower(`caption`), _status)
            }
        }
        )
    }

    /**
     * fileName comes before mime here, and there is no duration argument.
     */
    fun `sendFileIn`(`spaceId`: String, `channelId`: String, `fileName`: String, `mime`: String, `bytes`: kotlin.ByteArray): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_file_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`fileName`), FfiConverterString.lower(`mime`), FfiConverterByteArray.lower(`bytes`), _status)
            }
        }
        )
    }

    /**
     * Takes eight arguments besides the pointer. Only fileName is optional; viewOnce is lowered as
     * a Boolean between durationMs and caption.
     */
    fun `sendMediaCaptioned`(`spaceId`: String, `channelId`: String, `mime`: String, `bytes`: kotlin.ByteArray, `durationMs`: kotlin.Long, `viewOnce`: Boolean, `caption`: String, `fileName`: String?): MessageView {
        return FfiConverterTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_send_media_captioned(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`mime`), FfiConverterByteArray.lower(`bytes`), FfiConverterLong.lower(`durationMs`), FfiConverterBoolean.lower(`viewOnce`), FfiConverterString.lower(`caption`), FfiConverterOptionalString.lower(`fileName`), _status)
            }
        }
        )
    }

    /**
     * The returned optional is lifted by FfiConverterOptionalString, so a missing value reaches
     * the caller as null.
     */
    fun `attachmentPathFor`(`attachmentId`: String): String? {
        return FfiConverterOptionalString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_attachment_path_for(
                    it, FfiConverterString.lower(`attachmentId`), _status)
            }
        }
        )
    }

    /**
     * spaceId is the only argument; the result is lifted as a plain String.
     */
    fun `transparencyExport`(`spaceId`: String): kotlin.String {
        return FfiConverterString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_transparency_export(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted through FfiConverterTypeAgentDecisionView into one AgentDecisionView.
     */
    fun `agentDelegate`(`spaceId`: String): AgentDecisionView {
        return FfiConverterTypeAgentDecisionView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_agent_delegate(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * mode is an AgentMode lowered through FfiConverterTypeAgentMode, while capability goes down
     * as a free string.
     */
    fun `setAgentMode`(`spaceId`: String, `capability`: String, `mode`: AgentMode) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_set_agent_mode(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`capability`), FfiConverterTypeAgentMode.lower(`mode`), _status)
            }
        }
    }

    /**
     * The whole AgentLimitsView is lowered as one record by FfiConverterTypeAgentLimitsView;
     * nothing is returned.
     */
    fun `setAgentLimits`(`limits`: AgentLimitsView) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_set_agent_limits(
                    it, FfiConverterTypeAgentLimitsView.lower(`limits`), _status)
            }
        }
    }

    /**
     * keyB64 is passed as a string exactly as given; no decoding or checking of it happens on this
     * side.
     */
    fun `agentCustodyUnlock`(`keyB64`: String): AgentCustodyView {
        return FfiConverterTypeAgentCustodyView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_agent_custody_unlock(
                    it, FfiConverterString.lower(`keyB64`), _status)
            }
        }
        )
    }

    /**
     * classes and sourceRefs are each lowered as their own string sequence, and standing is sent
     * last as a Boolean.
     */
    fun `mandatePreview`(`spaceId`: String, `goal`: String, `classes`: List<kotlin.String>, `sourceRefs`: List<kotlin.String>, `standing`: Boolean): MandatePreviewView {
        return FfiConverterTypeMandatePreviewView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_mandate_preview(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`goal`), FfiConverterSequenceString.lower(`classes`), FfiConverterSequenceString.lower(`sourceRefs`), FfiConverterBoolean.lower(`standing`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a list of RoomIdentity.
     */
    fun `roomIdentities`(`spaceId`: String): List<RoomIdentity> {
        return FfiConverterSequenceTypeRoomIdentity.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_room_identities(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * jpeg is lowered as a byte array and is not inspected here.
     */
    fun `setRoomPhoto`(`spaceId`: String, `jpeg`: kotlin.ByteArray) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_set_room_photo(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterByteArray.lower(`jpeg`), _status)
            }
        }
    }

    /**
     * Only spaceId is sent, with no bytes, unlike setRoomPhoto.
     */
    fun `clearRoomPhoto`(`spaceId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_clear_room_photo(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
    }

    /**
     * Takes no spaceId, so the list is not limited to one room by any argument sent from here.
     */
    fun `allJoinRequests`(): List<JoinRequestView> {
        return FfiConverterSequenceTypeJoinRequestView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_all_join_requests(
                    it, _status)
            }
        }
        )
    }

    /**
     * Same argument shape as declineJoinRequest: spaceId then requestId, with nothing returned.
     */
    fun `approveJoinRequest`(`spaceId`: String, `requestId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_approve_join_request(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`requestId`), _status)
            }
        }
    }

    /**
     * Mirrors approveJoinRequest but calls the native decline function.
     */
    fun `declineJoinRequest`(`spaceId`: String, `requestId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_decline_join_request(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`requestId`), _status)
            }
        }
    }

    /**
     * validForDays is a UInt lowered by FfiConverterUInt, so a negative count cannot be expressed;
     * band and method are free strings.
     */
    fun `ageClaimRecord`(`spaceId`: String, `band`: String, `method`: String, `validForDays`: kotlin.UInt): AgeStatusView {
        return FfiConverterTypeAgeStatusView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_age_claim_record(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`band`), FfiConverterString.lower(`method`), FfiConverterUInt.lower(`validForDays`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a list of ModCase, the same type that myModeration returns.
     */
    fun `moderationCases`(`spaceId`: String): List<ModCase> {
        return FfiConverterSequenceTypeModCase.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_moderation_cases(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a list of ModLogEntry.
     */
    fun `moderationLog`(`spaceId`: String): List<ModLogEntry> {
        return FfiConverterSequenceTypeModLogEntry.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_moderation_log(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * grant is lowered as a Boolean between reportId and facts; nothing is returned.
     */
    fun `resolveModerationAppeal`(`spaceId`: String, `reportId`: String, `grant`: Boolean, `facts`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_resolve_moderation_appeal(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`reportId`), FfiConverterBoolean.lower(`grant`), FfiConverterString.lower(`facts`), _status)
            }
        }
    }

    /**
     * Same as resolveModerationAppeal without the grant flag.
     */
    fun `reverseModerationDecision`(`spaceId`: String, `reportId`: String, `facts`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_reverse_moderation_decision(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`reportId`), FfiConverterString.lower(`facts`), _status)
            }
        }
    }

    /**
     * The optional result is lifted by FfiConverterOptionalString, so it may be null.
     */
    fun `newestUnreadChannel`(`spaceId`: String): String? {
        return FfiConverterOptionalString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_newest_unread_channel(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * relayUrl is sent as a plain string; it is not parsed or checked here.
     */
    fun `startSync`(`relayUrl`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_start_sync(
                    it, FfiConverterString.lower(`relayUrl`), _status)
            }
        }
    }

    /**
     * observer is lowered through FfiConverterTypeSpaceObserver so the core can later call its
     * onSpaceChanged with a spaceId.
     */
    fun `subscribe`(`observer`: SpaceObserver) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_subscribe(
                    it, FfiConverterTypeSpaceObserver.lower(`observer`), _status)
            }
        }
    }

    /**
     * Takes no arguments besides the pointer; the result is lifted as one AtRestView.
     */
    fun `atRestStatus`(): AtRestView {
        return FfiConverterTypeAtRestView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_at_rest_status(
                    it, _status)
            }
        }
        )
    }

    /**
     * confirm is sent as a plain string and nothing is returned.
     */
    fun `atRestStartFresh`(`confirm`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_at_rest_start_fresh(
                    it, FfiConverterString.lower(`confirm`), _status)
            }
        }
    }

    /**
     * The result is lifted as a list of VoiceRoomView.
     */
    fun `voiceRooms`(`spaceId`: String): List<VoiceRoomView> {
        return FfiConverterSequenceTypeVoiceRoomView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_voice_rooms(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * leaving is lowered as a Boolean after spaceId and roomId.
     */
    fun `voiceAnnounce`(`spaceId`: String, `roomId`: String, `leaving`: Boolean) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_voice_announce(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`roomId`), FfiConverterBoolean.lower(`leaving`), _status)
            }
        }
    }

    /**
     * The raw number is lifted as a UInt, so it is never negative.
     */
    fun `voiceHeartbeatSecs`(): kotlin.UInt {
        return FfiConverterUInt.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_voice_heartbeat_secs(
                    it, _status)
            }
        }
        )
    }

    /**
     * Takes no arguments besides the pointer; the result is lifted as a list of CallView.
     */
    fun `calls`(): List<CallView> {
        return FfiConverterSequenceTypeCallView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_calls(
                    it, _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a plain list of strings.
     */
    fun `callDiagnostics`(): List<kotlin.String> {
        return FfiConverterSequenceString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_call_diagnostics(
                    it, _status)
            }
        }
        )
    }

    /**
     * line is the only argument and nothing comes back.
     */
    fun `callNote`(`line`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_call_note(
                    it, FfiConverterString.lower(`line`), _status)
            }
        }
    }

    /**
     * The result is lifted as one CallSnapshot record.
     */
    fun `callSnapshot`(): CallSnapshot {
        return FfiConverterTypeCallSnapshot.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_call_snapshot(
                    it, _status)
            }
        }
        )
    }

    /** Tests a call connection; the line says what the test found. */
    fun `callTestConnection`(): String {
        // Like every method here, it is synchronous: the calling thread waits until the native
        // function returns.
        return FfiConverterString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_call_test_connection(
                    it, _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a Boolean; nothing but the pointer is sent.
     */
    fun `deskCallsAvailable`(): Boolean {
        return FfiConverterBoolean.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_calls_available(
                    it, _status)
            }
        }
        )
    }

    /**
     * Same shape as deskCallsAvailable: no arguments, a Boolean result.
     */
    fun `deskCallsStart`(): Boolean {
        return FfiConverterBoolean.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_calls_start(
                    it, _status)
            }
        }
        )
    }

    /**
     * input is lowered as a whole CallInput record through FfiConverterTypeCallInput; nothing is
     * returned.
     */
    fun `deskCall`(`input`: CallInput) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_call(
                    it, FfiConverterTypeCallInput.lower(`input`), _status)
            }
        }
    }

    /**
     * The result is lifted as a Boolean with no arguments sent.
     */
    fun `deskScreenAccess`(): Boolean {
        return FfiConverterBoolean.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_screen_access(
                    it, _status)
            }
        }
        )
    }

    /**
     * Same shape as deskScreenAccess but calls the native request function.
     */
    fun `deskScreenAccessRequest`(): Boolean {
        return FfiConverterBoolean.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_screen_access_request(
                    it, _status)
            }
        }
        )
    }

    /**
     * The result is lifted as one DeskScreenDiag.
     */
    fun `deskScreenDiag`(): DeskScreenDiag {
        return FfiConverterTypeDeskScreenDiag.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_screen_diag(
                    it, _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a list of DeskShareSource.
     */
    fun `deskScreens`(): List<DeskShareSource> {
        return FfiConverterSequenceTypeDeskShareSource.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_screens(
                    it, _status)
            }
        }
        )
    }

    /**
     * maxWidth is a UInt, and the result is lifted by FfiConverterOptionalTypeDeskFrame, so it may
     * be null.
     */
    fun `deskScreenThumbnail`(`sourceId`: String, `maxWidth`: UInt): DeskFrame? {
        return FfiConverterOptionalTypeDeskFrame.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_screen_thumbnail(
                    it, FfiConverterString.lower(`sourceId`), FfiConverterUInt.lower(`maxWidth`), _status)
            }
        }
        )
    }

    /**
     * sourceId is sent, and the result is lifted as a DeskShareOutcome.
     */
    fun `deskShareStart`(`sourceId`: String): DeskShareOutcome {
        return FfiConverterTypeDeskShareOutcome.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_share_start(
                    it, FfiConverterString.lower(`sourceId`), _status)
            }
        }
        )
    }

    /**
     * Takes no arguments besides the pointer; the result is lifted as one DeskShareState.
     */
    fun `deskShareState`(): DeskShareState {
        return FfiConverterTypeDeskShareState.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_share_state(
                    it, _status)
            }
        }
        )
    }

    /**
     * The result is lifted as one DeskAudioDevices record.
     */
    fun `deskAudioDevices`(): DeskAudioDevices {
        return FfiConverterTypeDeskAudioDevices.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_audio_devices(
                    it, _status)
            }
        }
        )
    }

    /**
     * kind is lowered through FfiConverterTypeDeskAudioKind ahead of deviceId.
     */
    fun `deskAudioChoose`(`kind`: DeskAudioKind, `deviceId`: String): DeskAudioOutcome {
        return FfiConverterTypeDeskAudioOutcome.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_desk_audio_choose(
                    it, FfiConverterTypeDeskAudioKind.lower(`kind`), FfiConverterString.lower(`deviceId`), _status)
            }
        }
        )
    }

    /**
     * caption is sent before durationMs here, the reverse of sendCaptionedAttachmentIn, where
     * durationMs comes first.
     */
    fun `postMediaStatus`(`spaceId`: kotlin.String, `mime`: kotlin.String, `bytes`: kotlin.ByteArray, `caption`: kotlin.String, `durationMs`: kotlin.Long): kotlin.String {
        return FfiConverterString.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_post_media_status(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`mime`), FfiConverterByteArray.lower(`bytes`), FfiConverterString.lower(`caption`), FfiConverterLong.lower(`durationMs`), _status)
            }
        }
        )
    }

    /**
     * The result is lifted as a list of StatusView.
     */
    fun `activeStatuses`(`spaceId`: kotlin.String): List<StatusView> {
        return FfiConverterSequenceTypeStatusView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_active_statuses(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * Four strings in the order spaceId, channelId, messageId, emoji; nothing is returned.
     */
    fun `toggleReactionIn`(`spaceId`: String, `channelId`: String, `messageId`: String, `emoji`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_toggle_reaction_in(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`messageId`), FfiConverterString.lower(`emoji`), _status)
            }
        }
    }

    /**
     * emoji is the only argument besides the pointer.
     */
    fun `recordEmojiUse`(`emoji`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_record_emoji_use(
                    it, FfiConverterString.lower(`emoji`), _status)
            }
        }
    }

    /**
     * limit is a UInt lowered by FfiConverterUInt; the result is lifted as a list of EmojiUse.
     */
    fun `recentEmoji`(`limit`: kotlin.UInt): List<EmojiUse> {
        return FfiConverterSequenceTypeEmojiUse.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_recent_emoji(
                    it, FfiConverterUInt.lower(`limit`), _status)
            }
        }
        )
    }

    /**
     * spaceId is optional and lowered as absent when null; limit is a UInt.
     */
    fun `search`(`query`: String, `spaceId`: String?, `limit`: UInt): List<SearchHit> {
        return FfiConverterSequenceTypeSearchHit.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_search(
                    it, FfiConverterString.lower(`query`), FfiConverterOptionalString.lower(`spaceId`), FfiConverterUInt.lower(`limit`), _status)
            }
        }
        )
    }

    /**
     * Same argument pair and result converter as channelMessages.
     */
    fun `pinnedMessages`(`spaceId`: String, `channelId`: String): List<MessageView> {
        return FfiConverterSequenceTypeMessageView.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_pinned_messages(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), _status)
            }
        }
        )
    }

    /**
     * spaceId, channelId and messageId in that order; nothing is returned.
     */
    fun `pinMessage`(`spaceId`: String, `channelId`: String, `messageId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_pin_message(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`messageId`), _status)
            }
        }
    }

    /**
     * Same arguments as pinMessage but calls the native unpin function.
     */
    fun `unpinMessage`(`spaceId`: String, `channelId`: String, `messageId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_unpin_message(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`messageId`), _status)
            }
        }
    }

    /**
     * Takes no arguments besides the pointer; the result is lifted as a list of SavedMessage.
     */
    fun `savedMessages`(): List<SavedMessage> {
        return FfiConverterSequenceTypeSavedMessage.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_saved_messages(
                    it, _status)
            }
        }
        )
    }

    /**
     * There is no channelId here, unlike the pin calls; starred is sent as a Boolean.
     */
    fun `setStarred`(`spaceId`: String, `messageId`: String, `starred`: Boolean) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_set_starred(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`messageId`), FfiConverterBoolean.lower(`starred`), _status)
            }
        }
    }

    /**
     * spaceId is the only argument besides the pointer, and nothing is returned.
     */
    fun `presenceBeat`(`spaceId`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_presence_beat(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
    }

    /**
     * The result is lifted as one ModCase.
     */
    fun `reportMessage`(`spaceId`: String, `channelId`: String, `messageId`: String, `reasonText`: String): ModCase {
        return FfiConverterTypeModCase.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_report_message(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`channelId`), FfiConverterString.lower(`messageId`), FfiConverterString.lower(`reasonText`), _status)
            }
        }
        )
    }

    /**
     * note is sent after spaceId and reportId, and nothing is returned.
     */
    fun `fileModerationAppeal`(`spaceId`: String, `reportId`: String, `note`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_file_moderation_appeal(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`reportId`), FfiConverterString.lower(`note`), _status)
            }
        }
    }

    /**
     * modelPath is passed as a plain string; the result is lifted as a ModTriageHint.
     */
    fun `moderationAiNote`(`spaceId`: String, `reportId`: String, `modelPath`: String): ModTriageHint {
        return FfiConverterTypeModTriageHint.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_moderation_ai_note(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`reportId`), FfiConverterString.lower(`modelPath`), _status)
            }
        }
        )
    }

    /**
     * Same result converter as moderationCases.
     */
    fun `myModeration`(`spaceId`: String): List<ModCase> {
        return FfiConverterSequenceTypeModCase.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_my_moderation(
                    it, FfiConverterString.lower(`spaceId`), _status)
            }
        }
        )
    }

    /**
     * outcome and ground are lowered through their own converters between reportId and the two
     * free strings rule and facts.
     */
    fun `actOnReport`(`spaceId`: String, `reportId`: String, `outcome`: ModOutcome, `ground`: ModGround, `rule`: String, `facts`: String) {
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_act_on_report(
                    it, FfiConverterString.lower(`spaceId`), FfiConverterString.lower(`reportId`), FfiConverterTypeModOutcome.lower(`outcome`), FfiConverterTypeModGround.lower(`ground`), FfiConverterString.lower(`rule`), FfiConverterString.lower(`facts`), _status)
            }
        }
    }

    /**
     * card is sent as a string, and the result is lifted as a ScannedCard.
     */
    fun `previewCard`(`card`: String): ScannedCard {
        return FfiConverterTypeScannedCard.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_preview_card(
                    it, FfiConverterString.lower(`card`), _status)
            }
        }
        )
    }

    /**
     * Takes no arguments besides the pointer; the result is lifted as one IdentityCard.
     */
    fun `myIdentityCard`(): IdentityCard {
        return FfiConverterTypeIdentityCard.lift(
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_method_ternclient_my_identity_card(
                    it, _status)
            }
        }
        )
    }

    companion object {
        /** Opens the core on [dataDir], its store sealed with the key this machine holds. */
        fun `openSealed`(`dataDir`: kotlin.String, `storeKeyB64`: kotlin.String?, `keystore`: kotlin.String, `problem`: kotlin.String): TernClient {
            // Builds the client through the pointer constructor, so it is registered with the
            // cleaner and counted like one opened through the dataDir constructor. storeKeyB64 may
            // be null and is lowered as an absent value.
            return TernClient(
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_tern_mobile_fn_constructor_ternclient_open_sealed(
                    FfiConverterString.lower(`dataDir`), FfiConverterOptionalString.lower(`storeKeyB64`), FfiConverterString.lower(`keystore`), FfiConverterString.lower(`problem`), _status)
            }
            )
        }
    }
}
