/*
 * Declares, for JNA, the native entry points of the tern_mobile Rust library; JNA matches each
 * Kotlin method here to the exported symbol with the same name. The client object lives on the
 * Rust side and crosses the boundary only as an opaque Pointer. The constructors create it, clone
 * adds a reference, free drops one, and every method takes it as ptr. Arguments other than plain
 * numbers travel as serialized RustBufferByValue structs, and most calls report success or failure
 * through a UniffiRustCallStatus that the native side fills in. After the methods come buffer
 * management, the polling protocol for Rust futures, per-function checksums and the contract
 * version, which together let the bindings check that they match the library they loaded.
 */
package uniffi.tern_mobile

import com.sun.jna.Library
import com.sun.jna.Pointer

/**
 * JNA interface to the compiled Rust library (the UniFFI scaffolding).
 */
internal interface UniffiLib : Library {
    /**
     * Both members are lazy in Kotlin's default synchronized mode. The native library is not
     * loaded and no cleaner exists until first use, and threads racing on that first access still
     * share one instance of each.
     */
    companion object {
        /**
         * JNA resolves each function below by its exact Kotlin name against the library's exported
         * symbols, so a renamed declaration fails at its first call rather than at load. If the
         * initializer throws, Kotlin stores nothing, and the next access to INSTANCE runs it
         * again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            // loadIndirect receives "tern_mobile" as componentName and UniffiLib as the interface
            // to implement, so every declaration below must correspond to a symbol in whatever it
            // loads.
            loadIndirect<UniffiLib>(componentName = "tern_mobile")
        }

        /**
         * The cleaner sits in the companion, so one cleaner serves the whole process. Its
         * initializer does not touch INSTANCE, so obtaining the cleaner does not force the native
         * library to load.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * Returns another handle to the same Rust-side object, not a copy of its state. The object
     * lives until the original handle and each clone have been freed, so every clone made here
     * adds one more free call that its owner must make.
     */
    fun uniffi_tern_mobile_fn_clone_ternclient(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * Gives up one reference, and ptr must not reach any function here afterwards. The counts must
     * balance: an object constructed once and cloned twice needs exactly three free calls, and
     * freeing one handle twice releases a reference that was never taken.
     */
    fun uniffi_tern_mobile_fn_free_ternclient(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Builds a new client from dataDir and hands back a handle that the caller owns. When
     * uniffi_out_err reports an error, the returned Pointer holds no object and must be neither
     * used nor freed.
     */
    fun uniffi_tern_mobile_fn_constructor_ternclient_new(`dataDir`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * All four arguments are serialized buffers passed by value, so a missing or optional value is
     * encoded inside its buffer; JNA cannot pass a Kotlin null for a struct by value. Arguments
     * bind by position, so dataDir, storeKeyB64, keystore and problem must stay in this order.
     */
    fun uniffi_tern_mobile_fn_constructor_ternclient_open_sealed(`dataDir`: RustBufferByValue,`storeKeyB64`: RustBufferByValue,`keystore`: RustBufferByValue,`problem`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * confidence is a 32-bit Float, while audioSeconds and transcribeSeconds are 64-bit Doubles.
     * Each declared type must match the native parameter width exactly, because a wrong width
     * misplaces this argument and every later one, text and the status pointer included.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_accept_platform_transcript(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`engineId`: RustBufferByValue,`language`: RustBufferByValue,`reportedLanguage`: RustBufferByValue,`confidence`: Float,`audioSeconds`: Double,`transcribeSeconds`: Double,`text`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * With a Unit result, uniffi_out_err is the only sign of failure, so the action on the report
     * must not be treated as applied until the status code says success.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_act_on_report(`ptr`: Pointer,`spaceId`: RustBufferByValue,`reportId`: RustBufferByValue,`outcome`: RustBufferByValue,`ground`: RustBufferByValue,`rule`: RustBufferByValue,`facts`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The returned buffer comes from Rust's allocator. Releasing it through
     * ffi_tern_mobile_rustbuffer_free keeps allocation and release in that same allocator, which
     * no Kotlin or JNA mechanism does on its own.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_active_statuses(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * JNA passes parameters by position and ignores Kotlin names. Swapping card and petname at a
     * call site still compiles and silently puts each value in the other's slot.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_add_contact(`ptr`: Pointer,`card`: RustBufferByValue,`petname`: RustBufferByValue,`replacing`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * spaceId is a serialized string buffer, like every identifier in this interface, so
     * identifiers of any length or format cross unchanged and never need a numeric conversion.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_age_claim_clear(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * validForDays crosses as a 32-bit Int by value and needs no buffer or release. As Kotlin sees
     * it, the value ranges from -2,147,483,648 to 2,147,483,647, and 30 days is passed simply as
     * 30.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_age_claim_record(`ptr`: Pointer,`spaceId`: RustBufferByValue,`band`: RustBufferByValue,`method`: RustBufferByValue,`validForDays`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_age_status(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * limit is an Int passed by value, while the result is a single buffer holding the whole
     * serialized answer, however many entries it contains.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_agent_actions(`ptr`: Pointer,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * There is no input beyond the handle, so nothing about this export can be chosen per call
     * from Kotlin.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_agent_actions_export(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * agent_custody_lock and agent_custody_unlock have different shapes. Lock takes nothing and
     * returns Unit; unlock takes keyB64 and returns a buffer, so only unlock hands back data that
     * must be decoded and freed.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_agent_custody_lock(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_agent_custody_status(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_custody_unlock(`ptr`: Pointer,`keyB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * agent_delegate, agent_revoke and agent_rotate share one shape: a handle and a spaceId in, a
     * buffer out. A call routed to the wrong one of the three still type-checks; only the symbol
     * name tells them apart.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_agent_delegate(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_delegations(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_identity_card(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_policy(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * authority is a second string buffer after spaceId. Buffers passed as arguments are taken
     * over by the call, so the caller must not free either of them once it has passed them.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_agent_present(`ptr`: Pointer,`spaceId`: RustBufferByValue,`authority`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_profile(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_profile_options(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Whatever structure edit holds is flattened into one buffer, so its serialized layout must
     * match what the Rust side decodes, field for field and in the same order.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_agent_profile_save(`ptr`: Pointer,`spaceId`: RustBufferByValue,`edit`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_revocation_bundle(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_revoke(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_rotate(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_agent_style(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_ai_tier(`ptr`: Pointer,`apple`: RustBufferByValue,`appleOptIn`: Byte,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * tier goes in as a buffer and a fresh buffer comes out, so every label lookup allocates on
     * the Rust side and leaves one more buffer for the caller to release.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_ai_tier_label(`ptr`: Pointer,`tier`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * all_join_requests takes no spaceId, unlike join_requests, which takes one; both return their
     * answer as a serialized buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_all_join_requests(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_apple_ask_context(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_apple_catch_up_context(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_apple_status_note(`ptr`: Pointer,`status`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * approve_join_request and decline_join_request take the same two ids and both return Unit, so
     * only the status shows whether the request was acted on.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_approve_join_request(`ptr`: Pointer,`spaceId`: RustBufferByValue,`requestId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * confirm is the only input, and with a Unit result any refusal can surface only through
     * uniffi_out_err.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_at_rest_start_fresh(`ptr`: Pointer,`confirm`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_at_rest_status(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * The path comes back as a string serialized inside a buffer, which must be decoded before use
     * and released after.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_attachment_path_for(`ptr`: Pointer,`attachmentId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_billing_checkout_url(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_billing_claim(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * block_member and unblock_member take the same spaceId and member buffers and both return
     * Unit, so an accidental swap between them cannot be caught by types.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_block_member(`ptr`: Pointer,`spaceId`: RustBufferByValue,`member`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_blocked_members(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * board_add takes eight arguments after the handle: seven string buffers and amountMinor as a
     * Long. The Long sits between whenText and currency, so the order must match the Rust
     * signature exactly, or the amount lands in a buffer slot.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_board_add(`ptr`: Pointer,`spaceId`: RustBufferByValue,`kind`: RustBufferByValue,`text`: RustBufferByValue,`detail`: RustBufferByValue,`whenText`: RustBufferByValue,`amountMinor`: Long,`currency`: RustBufferByValue,`cadence`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * board_confirm returns a buffer, while board_dismiss takes the same two ids and returns Unit,
     * so only the confirm path produces data to decode and free.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_board_confirm(`ptr`: Pointer,`spaceId`: RustBufferByValue,`suggestionId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_board_dismiss(`ptr`: Pointer,`spaceId`: RustBufferByValue,`suggestionId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_board_post_digest(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_board_remove(`ptr`: Pointer,`spaceId`: RustBufferByValue,`entryId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * done is a Byte flag. UniFFI encodes true as 1 and false as 0, so a Kotlin Boolean must be
     * converted to that Byte before the call.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_board_set_done(`ptr`: Pointer,`spaceId`: RustBufferByValue,`entryId`: RustBufferByValue,`done`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * call_apply and desk_call both take a single input buffer. call_apply returns a buffer, while
     * desk_call returns Unit and leaves nothing to free.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_apply(`ptr`: Pointer,`input`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_call_diagnostics(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * call_note takes a single line buffer and returns Unit, so the caller has nothing to release
     * afterwards.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_note(`ptr`: Pointer,`line`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * call_poll and call_pump both take a spaceId and return a buffer, whereas call_tick and
     * call_snapshot take no argument beyond the handle.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_poll(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_call_pump(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * target follows spaceId as a second string buffer. The result is Unit, so a ring that could
     * not be placed shows only in the status.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_ring(`ptr`: Pointer,`spaceId`: RustBufferByValue,`target`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Seven arguments follow the handle: six buffers, then sdpMlineIndex as a trailing Int. The
     * Int must stay last so that the status pointer follows it in the position the native function
     * expects.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_signal(`ptr`: Pointer,`spaceId`: RustBufferByValue,`callId`: RustBufferByValue,`to`: RustBufferByValue,`kind`: RustBufferByValue,`payload`: RustBufferByValue,`sdpMid`: RustBufferByValue,`sdpMlineIndex`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_call_snapshot(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * A line saying what the call connection test found; the caller frees the returned buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_test_connection(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Each call allocates a new result buffer, so a caller invoking call_tick repeatedly must free
     * every result it receives, or the buffers accumulate.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_call_tick(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_calls(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * cancel_sidecar takes no inputs and returns Unit, so the status alone says whether cancelling
     * went through.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_cancel_sidecar(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The catch_me_up family has four symbols. The plain and _in forms differ only by channelId,
     * and the neural forms add modelPath, which comes last in both.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_catch_me_up(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_catch_me_up_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_catch_me_up_neural(`ptr`: Pointer,`spaceId`: RustBufferByValue,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_catch_me_up_neural_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Paging comes in three symbols rather than one function with optional arguments:
     * channel_latest takes one Int limit, channel_page takes start and limit, and
     * channel_page_around takes a messageId with separate before and after counts.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_channel_latest(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_channel_messages(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_channel_page(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`start`: Int,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_channel_page_around(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`before`: Int,`after`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_channels(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_clear_my_avatar(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_clear_recent_emoji(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_clear_room_photo(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The result is a plain Int. When the status reports an error, the Int is a zeroed default
     * rather than a real result, so it must be ignored.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_clear_space_for_me(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * utcOffsetMinutes is a plain Int in minutes, so an offset of five hours thirty is passed as
     * 330 and one of eight hours as 480, with the sign chosen by the caller.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_companion_counts(`ptr`: Pointer,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * A Byte of 0 reads as false, but a failed call also leaves 0, so a false result can be
     * trusted only after the status reports success.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_companion_proactive_take(`ptr`: Pointer,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_companion_session_start(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * The text and the reply each cross as one whole serialized buffer; this declaration offers no
     * way to stream partial output.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_companion_turn(`ptr`: Pointer,`text`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_connection_state(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_contacts(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_create_channel(`ptr`: Pointer,`spaceId`: RustBufferByValue,`name`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * create_space takes only a name and no spaceId, while create_channel needs the spaceId first
     * and the name second; both hand back a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_create_space(`ptr`: Pointer,`name`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_decline_join_request(`ptr`: Pointer,`spaceId`: RustBufferByValue,`requestId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * delete_message and delete_message_in differ only by channelId. Since both take buffers, the
     * compiler cannot catch the wrong choice; only the symbol called decides.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_delete_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_delete_message_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * kind and deviceId are both string buffers in that order, and the result is a buffer that the
     * caller must free.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_desk_audio_choose(`ptr`: Pointer,`kind`: RustBufferByValue,`deviceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_desk_audio_devices(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_desk_call(`ptr`: Pointer,`input`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * desk_calls_available and desk_calls_start both take no input and return a single Byte. That
     * Byte reads 0 both for false and for a failed call, so check the status first.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_desk_calls_available(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_desk_calls_start(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_desk_screen_access(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_desk_screen_access_request(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_desk_screen_diag(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * afterSeq is a 64-bit Long passed by value beside the identity buffer. desk_video_frame has
     * exactly the same shape, so the two kinds of frame are requested with the same pair of
     * arguments.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_desk_screen_frame(`ptr`: Pointer,`identity`: RustBufferByValue,`afterSeq`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * maxWidth is an Int passed by value, and sourceId is the only buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_desk_screen_thumbnail(`ptr`: Pointer,`sourceId`: RustBufferByValue,`maxWidth`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_desk_screens(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * desk_share_start takes a sourceId and returns a buffer, while desk_share_stop takes nothing
     * and returns Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_desk_share_start(`ptr`: Pointer,`sourceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_desk_share_state(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_desk_share_stop(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_desk_video_frame(`ptr`: Pointer,`identity`: RustBufferByValue,`afterSeq`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * disappearing reads with spaceId and channelId and returns a buffer; set_disappearing writes
     * with the same two ids plus a Long.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_disappearing(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_display_name(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * newBody comes last after the ids. The _in form inserts channelId between spaceId and
     * messageId, so the two forms are not interchangeable by position.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_edit_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`messageId`: RustBufferByValue,`newBody`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_edit_message_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`newBody`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * note is the last of three buffers, after spaceId and reportId, and the result is Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_file_moderation_appeal(`ptr`: Pointer,`spaceId`: RustBufferByValue,`reportId`: RustBufferByValue,`note`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * forget_contact and rename_contact identify the contact by a fingerprintCode string buffer,
     * while add_contact takes a card buffer instead.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_forget_contact(`ptr`: Pointer,`fingerprintCode`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The five buffer arguments come in two groups: source space, channel and message first, then
     * destination space and channel. Swapping the groups still compiles and reverses the direction
     * of the forward.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_forward_message(`ptr`: Pointer,`fromSpaceId`: RustBufferByValue,`fromChannelId`: RustBufferByValue,`messageId`: RustBufferByValue,`toSpaceId`: RustBufferByValue,`toChannelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_hide_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_household_board(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_household_digest(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * is_configured and is_quiesced return Byte flags, while quiesce returns Unit, so reading the
     * flag is the only way to learn the state afterwards.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_is_configured(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_is_quiesced(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_join_requests(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * name comes before code, and both are string buffers, so they can be swapped silently at a
     * call site.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_join_space(`ptr`: Pointer,`name`: RustBufferByValue,`code`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_leave_space(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * enabled is a Byte flag placed between two buffers, spaceId and detail, and is encoded as 1
     * or 0.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_login_start_recorded(`ptr`: Pointer,`spaceId`: RustBufferByValue,`enabled`: Byte,`detail`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Functions keyed by a mandate id take only that one buffer after the handle, while
     * mandate_issue and mandate_preview take a spaceId first.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_check_now(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_checks(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_issue(`ptr`: Pointer,`spaceId`: RustBufferByValue,`fingerprint`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * standing is a trailing Byte flag after four buffers. Any number of entries in classes or
     * sourceRefs must be serialized into that single buffer each.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_preview(`ptr`: Pointer,`spaceId`: RustBufferByValue,`goal`: RustBufferByValue,`classes`: RustBufferByValue,`sourceRefs`: RustBufferByValue,`standing`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_revoke(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_run(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * everyMinutes is a plain Int of minutes, so hourly is 60 and daily is 1,440.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_schedule(`ptr`: Pointer,`id`: RustBufferByValue,`everyMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_style_echo(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * mandate_tick takes nothing but the handle and returns a buffer. A caller running it on a
     * timer must free each returned buffer, whatever it holds.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_mandate_tick(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_mandates(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * mark_read, mark_read_in and mark_unread all return Unit. Only mark_read_in takes a
     * channelId, and mark_unread has no channel form here.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_mark_read(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_mark_read_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_mark_unread(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * member_list and members share exactly the same signature; only the symbol name separates
     * them.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_member_list(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_members(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_memory_accept(`ptr`: Pointer,`noticed`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_memory_classes(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_memory_confirm(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_memory_export(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_memory_forget(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_memory_items(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * aboutMinor is a Byte flag after two buffers and is encoded as 1 for true and 0 for false.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_memory_remember(`ptr`: Pointer,`memoryClass`: RustBufferByValue,`statement`: RustBufferByValue,`aboutMinor`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_messages(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * modelPath comes last, after spaceId and reportId, and the result is one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_moderation_ai_note(`ptr`: Pointer,`spaceId`: RustBufferByValue,`reportId`: RustBufferByValue,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_moderation_cases(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_moderation_log(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_moderation_queue(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * spaceId is a buffer and utcOffsetMinutes an Int after it; an offset of one hour is passed as
     * 60.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_morning_brief_now(`ptr`: Pointer,`spaceId`: RustBufferByValue,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_my_identity_card(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_my_moderation(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_my_role(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * neural_engine_available takes no model path, while neural_model_present and
     * prewarm_neural_model take modelPath; all three answer with a single Byte.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_neural_engine_available(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_neural_model_present(`ptr`: Pointer,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_newest_unread_channel(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * note_replace writes with a text buffer and returns Unit, while note_text reads the same
     * spaceId back as a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_note_replace(`ptr`: Pointer,`spaceId`: RustBufferByValue,`text`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_note_text(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * notify_typing returns Unit and takes only a spaceId, so a call that fails leaves no trace
     * except in the status.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_notify_typing(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Three id buffers in the order space, channel, message; the result is one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_open_view_once(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * page_size and thread_page_size return Ints and take no arguments. On failure each returns 0,
     * so the status needs checking before the number is used.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_page_size(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * pin_message and unpin_message take the same three ids and return Unit, while pinned_messages
     * drops the messageId and returns a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_pin_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_pinned_messages(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_plan(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_plus_status(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * The media bytes travel in one buffer together with the mime and caption buffers, and
     * durationMs is a Long, so a 90-second clip is passed as 90,000.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_post_media_status(`ptr`: Pointer,`spaceId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`caption`: RustBufferByValue,`durationMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Four buffers after the handle, with text before background and font; the result is a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_post_text_status(`ptr`: Pointer,`spaceId`: RustBufferByValue,`text`: RustBufferByValue,`background`: RustBufferByValue,`font`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * presence_beat and presence_leave share the same shape, a spaceId in and Unit out.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_presence_beat(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_presence_leave(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_preview_card(`ptr`: Pointer,`card`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_prewarm_neural_model(`ptr`: Pointer,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_availability(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * purchase_cancel returns Unit, while purchase_confirm takes the same previewId plus keyId and
     * signatureB64 and returns a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_cancel(`ptr`: Pointer,`spaceId`: RustBufferByValue,`previewId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * keyId and signatureB64 are plain string buffers after previewId. This declaration only moves
     * strings, so any encoding of the signature must be done before the call.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_confirm(`ptr`: Pointer,`spaceId`: RustBufferByValue,`previewId`: RustBufferByValue,`keyId`: RustBufferByValue,`signatureB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_dispute_export(`ptr`: Pointer,`spaceId`: RustBufferByValue,`receiptId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * merchantAuthority, items and deliveryAddress are separate buffers after spaceId; whatever
     * items holds must be serialized into that one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_quote(`ptr`: Pointer,`spaceId`: RustBufferByValue,`merchantAuthority`: RustBufferByValue,`items`: RustBufferByValue,`deliveryAddress`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_receipts(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * keyId, alg and publicKeyB64 are three string buffers in that order, and the result is Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_register_confirmation_key(`ptr`: Pointer,`keyId`: RustBufferByValue,`alg`: RustBufferByValue,`publicKeyB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Six arguments follow the handle: two Longs, ceilingMinor and expiresMs, sit between the
     * buffers, and assuredAdult is a trailing Byte. As a Long, expiresMs holds millisecond values
     * far beyond the Int limit of 2,147,483,647.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_purchase_sandbox_provision(`ptr`: Pointer,`spaceId`: RustBufferByValue,`currency`: RustBufferByValue,`ceilingMinor`: Long,`expiresMs`: Long,`merchantAllowlist`: RustBufferByValue,`assuredAdult`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * push_tag_of takes a spaceId and returns a buffer, while space_for_push_tag takes a tag
     * buffer and returns a buffer; each direction is its own symbol.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_push_tag_of(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_quiesce(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * limit is an Int passed by value. record_emoji_use takes one emoji buffer and
     * clear_recent_emoji takes nothing; both of those return Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_recent_emoji(`ptr`: Pointer,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * reconnect_now has no arguments and returns Unit, so its status is the only feedback.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_reconnect_now(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_record_emoji_use(`ptr`: Pointer,`emoji`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_reflect_now(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * reminder_add puts three string buffers after spaceId and ends with utcOffsetMinutes as an
     * Int. reminder_preview drops spaceId and text but keeps whenText, repeat and the offset in
     * the same order.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_reminder_add(`ptr`: Pointer,`spaceId`: RustBufferByValue,`text`: RustBufferByValue,`whenText`: RustBufferByValue,`repeat`: RustBufferByValue,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_reminder_cancel(`ptr`: Pointer,`id`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_reminder_preview(`ptr`: Pointer,`whenText`: RustBufferByValue,`repeat`: RustBufferByValue,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * reminders takes only the offset Int and returns one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_reminders(`ptr`: Pointer,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * spaceId comes before member; both are buffers and the result is Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_remove_member(`ptr`: Pointer,`spaceId`: RustBufferByValue,`member`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_rename_channel(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`name`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_rename_contact(`ptr`: Pointer,`fingerprintCode`: RustBufferByValue,`petname`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * replace_invite_code returns a buffer. Its only input is the spaceId, so the new value comes
     * entirely from the Rust side.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_replace_invite_code(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Four buffers, ending with reasonText, go in; unlike most Unit-returning moderation calls,
     * this one returns a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_report_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`reasonText`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_reset_room_keys(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * grant is a Byte flag between reportId and facts, encoded as 1 or 0.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_resolve_moderation_appeal(`ptr`: Pointer,`spaceId`: RustBufferByValue,`reportId`: RustBufferByValue,`grant`: Byte,`facts`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * restore_agents and revoke_all_agents both take no arguments and return Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_restore_agents(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_reverse_moderation_decision(`ptr`: Pointer,`spaceId`: RustBufferByValue,`reportId`: RustBufferByValue,`facts`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_revoke_all_agents(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_room_identities(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_room_invite_card(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * room_photo_gate returns Unit, so its outcome can be seen only in the status.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_room_photo_gate(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_room_standing(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * routines takes a spaceId and an offset, routines_tick takes only the offset, and
     * routines_active takes nothing and returns a Byte.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_routines(`ptr`: Pointer,`spaceId`: RustBufferByValue,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_routines_active(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_tern_mobile_fn_method_ternclient_routines_tick(`ptr`: Pointer,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_saved_messages(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * seal_attachment and send_attachment share exactly the same parameter list and return type;
     * only the symbol name separates them.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_seal_attachment(`ptr`: Pointer,`spaceId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * search puts query before spaceId and limit last, unlike most functions here, where spaceId
     * comes first; callers must follow this order.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_search(`ptr`: Pointer,`query`: RustBufferByValue,`spaceId`: RustBufferByValue,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_search_is_semantic(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * send_attachment and send_attachment_in differ only by the channelId inserted after spaceId.
     * durationMs is a trailing Long, so 2.5 seconds is passed as 2,500.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_attachment(`ptr`: Pointer,`spaceId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_send_attachment_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * caption comes after durationMs here, so it follows the Long rather than sitting with the
     * other buffers.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_captioned_attachment_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,`caption`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * send_file_in has a fileName buffer before mime and no duration argument.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_file_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`fileName`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * viewOnce is a trailing Byte after durationMs and is encoded as 1 or 0.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_media(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,`viewOnce`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Eight arguments follow the handle. durationMs and viewOnce sit between the bytes and the
     * trailing caption and fileName buffers, and those two fixed-width values set the position of
     * everything after them.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_media_captioned(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,`viewOnce`: Byte,`caption`: RustBufferByValue,`fileName`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * send_message takes spaceId and body, and send_message_in inserts channelId between them;
     * both return a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`body`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_send_message_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`body`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_send_reply_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`body`: RustBufferByValue,`replyToMessageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * rootMessageId comes before body and replyToMessageId comes last, so the two message ids sit
     * on opposite sides of the body.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_send_thread_reply(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`rootMessageId`: RustBufferByValue,`body`: RustBufferByValue,`replyToMessageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_send_view_once_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`mime`: RustBufferByValue,`bytes`: RustBufferByValue,`durationMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * set_agent_limits takes only a limits buffer and no spaceId, while transfer_set_limits takes
     * a spaceId before its limits buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_agent_limits(`ptr`: Pointer,`limits`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * capability and mode are buffers after spaceId, and the result is Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_agent_mode(`ptr`: Pointer,`spaceId`: RustBufferByValue,`capability`: RustBufferByValue,`mode`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * set_board_reminders and set_morning_brief share one shape: enabled as a Byte, minute as an
     * Int, spaceId third, and utcOffsetMinutes as the last Int.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_board_reminders(`ptr`: Pointer,`enabled`: Byte,`minute`: Int,`spaceId`: RustBufferByValue,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * ttlMs is a Long, so one day is 86,400,000. An Int would top out at 2,147,483,647, which is
     * only about 24.8 days.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_disappearing(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`ttlMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * ttlMs is a Long and oneUse a trailing Byte flag; both are fixed-width values passed
     * directly, with no buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_invite_rules(`ptr`: Pointer,`spaceId`: RustBufferByValue,`ttlMs`: Long,`oneUse`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * member and role follow spaceId as buffers, and the result is Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_member_role(`ptr`: Pointer,`spaceId`: RustBufferByValue,`member`: RustBufferByValue,`role`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_morning_brief(`ptr`: Pointer,`enabled`: Byte,`minute`: Int,`spaceId`: RustBufferByValue,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * set_muted, set_space_pinned and set_vaulted take a spaceId and a single Byte flag and return
     * Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_muted(`ptr`: Pointer,`spaceId`: RustBufferByValue,`muted`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * set_my_avatar takes a jpeg buffer and write_avatar an avatar buffer, both after spaceId,
     * while clear_my_avatar takes only the spaceId.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_my_avatar(`ptr`: Pointer,`spaceId`: RustBufferByValue,`jpeg`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_my_space_profile(`ptr`: Pointer,`spaceId`: RustBufferByValue,`nickname`: RustBufferByValue,`statusNote`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Unlike the other setters, set_plus_entitlement returns a buffer that must be decoded and
     * freed.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_plus_entitlement(`ptr`: Pointer,`entitlement`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * set_push_token and set_voip_token share one shape, a single tokenHex buffer in and Unit out.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_push_token(`ptr`: Pointer,`tokenHex`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Three Ints follow spaceId: startMinute, endMinute and utcOffsetMinutes, in that order.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_quiet_hours(`ptr`: Pointer,`spaceId`: RustBufferByValue,`startMinute`: Int,`endMinute`: Int,`utcOffsetMinutes`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_room_photo(`ptr`: Pointer,`spaceId`: RustBufferByValue,`jpeg`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_space_pinned(`ptr`: Pointer,`spaceId`: RustBufferByValue,`pinned`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * set_starred takes messageId before the Byte flag, and set_style_shown_on_card takes the flag
     * alone with no spaceId.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_set_starred(`ptr`: Pointer,`spaceId`: RustBufferByValue,`messageId`: RustBufferByValue,`starred`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_style_shown_on_card(`ptr`: Pointer,`shown`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_vaulted(`ptr`: Pointer,`spaceId`: RustBufferByValue,`vaulted`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_set_voip_token(`ptr`: Pointer,`tokenHex`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * setup takes only displayName and returns Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_setup(`ptr`: Pointer,`displayName`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * modelPath is the last of four buffers after the handle. cancel_sidecar takes nothing, so it
     * cannot name which ask it targets.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_sidecar_ask(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`question`: RustBufferByValue,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_space_for_push_tag(`ptr`: Pointer,`tag`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_space_home(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_space_profiles(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * spaces and vaulted_spaces take no arguments, while spaces_impl takes vaultedOnly as a Byte;
     * all three return a buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_spaces(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_spaces_impl(`ptr`: Pointer,`vaultedOnly`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * tags goes in as one buffer and the answer comes back as one buffer, so any number of tags
     * fits in a single call.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_stale_push_tags(`ptr`: Pointer,`tags`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * relayUrl is a string buffer and the result is Unit, so a sync that could not start shows
     * only in the status.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_start_sync(`ptr`: Pointer,`relayUrl`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * observer is a Long handle, not an object. Rust passes it back through the registered space
     * observer vtable to name the Kotlin object to call, so that vtable must be registered before
     * a handle is passed here.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_subscribe(`ptr`: Pointer,`observer`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * modelPath comes last after spaceId and channelId, and the result is one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_suggest_replies(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * thread_latest takes a rootMessageId and a limit Int, while thread_page takes start and limit
     * Ints after the same three ids.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_thread_latest(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`rootMessageId`: RustBufferByValue,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * messageIds carries any number of ids inside one buffer, so the whole set crosses in a single
     * call.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_thread_marks(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageIds`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_thread_page(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`rootMessageId`: RustBufferByValue,`start`: Int,`limit`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_thread_page_size(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * Three id buffers go in, and the answer is one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_thread_root_of(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * toggle_reaction and toggle_reaction_in differ by channelId; emoji comes last in both, and
     * both return Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_toggle_reaction(`ptr`: Pointer,`spaceId`: RustBufferByValue,`messageId`: RustBufferByValue,`emoji`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_toggle_reaction_in(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`emoji`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * pcm16Le is the last of five buffers after the handle, so the whole payload crosses in one
     * buffer, whose length field bounds its size.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transcribe_voice_note(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`language`: RustBufferByValue,`pcm16Le`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * transcript_for takes only a messageId, with no space or channel id.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transcript_for(`ptr`: Pointer,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transcription_engine_label(`ptr`: Pointer,`engineId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transcription_model_path(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transcription_status(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * The Long result is 0 when the status reports failure, so a parsed 0 can be trusted only
     * after checking the status.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_amount_parse(`ptr`: Pointer,`currency`: RustBufferByValue,`text`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * This is the reverse direction: a currency buffer and a Long go in, and a string buffer comes
     * out.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_amount_text(`ptr`: Pointer,`currency`: RustBufferByValue,`minor`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_availability(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * transfer_cancel takes a transferId and returns a buffer, while transfer_cancel_preview takes
     * a previewId and returns Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_cancel(`ptr`: Pointer,`spaceId`: RustBufferByValue,`transferId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_cancel_preview(`ptr`: Pointer,`spaceId`: RustBufferByValue,`previewId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * transfer_confirm has the same shape as purchase_confirm: spaceId, previewId, keyId and
     * signatureB64 in that order, with a buffer returned.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_confirm(`ptr`: Pointer,`spaceId`: RustBufferByValue,`previewId`: RustBufferByValue,`keyId`: RustBufferByValue,`signatureB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_intent_from_text(`ptr`: Pointer,`spaceId`: RustBufferByValue,`text`: RustBufferByValue,`origin`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * transfer_key_replace_challenge and transfer_register_confirmation_key both begin with keyId,
     * alg and publicKeyB64; the register function adds replaceSignatureB64 last and returns Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_key_replace_challenge(`ptr`: Pointer,`keyId`: RustBufferByValue,`alg`: RustBufferByValue,`publicKeyB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_limits(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_payee_add(`ptr`: Pointer,`spaceId`: RustBufferByValue,`input`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * payeeId, last4 and then atMs as a Long. transfer_payee_release_hold adds spaceId first and
     * keyId and signatureB64 after atMs.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_payee_release_challenge(`ptr`: Pointer,`payeeId`: RustBufferByValue,`last4`: RustBufferByValue,`atMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_payee_release_hold(`ptr`: Pointer,`spaceId`: RustBufferByValue,`payeeId`: RustBufferByValue,`last4`: RustBufferByValue,`atMs`: Long,`keyId`: RustBufferByValue,`signatureB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_payee_remove(`ptr`: Pointer,`spaceId`: RustBufferByValue,`payeeId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_payees(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_quote(`ptr`: Pointer,`spaceId`: RustBufferByValue,`input`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_receipt_export(`ptr`: Pointer,`spaceId`: RustBufferByValue,`transferId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_refresh(`ptr`: Pointer,`spaceId`: RustBufferByValue,`transferId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_register_confirmation_key(`ptr`: Pointer,`keyId`: RustBufferByValue,`alg`: RustBufferByValue,`publicKeyB64`: RustBufferByValue,`replaceSignatureB64`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The sandbox functions take ids as buffers and return buffers;
     * transfer_sandbox_register_desk_key takes nothing but the handle.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_sandbox_advance(`ptr`: Pointer,`spaceId`: RustBufferByValue,`transferId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_sandbox_desk_confirm(`ptr`: Pointer,`spaceId`: RustBufferByValue,`previewId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_sandbox_desk_release_hold(`ptr`: Pointer,`spaceId`: RustBufferByValue,`payeeId`: RustBufferByValue,`last4`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_sandbox_register_desk_key(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_set_limits(`ptr`: Pointer,`spaceId`: RustBufferByValue,`limits`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * transfer_tick takes no input and returns a buffer on every call, and each of those buffers
     * must be freed.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_transfer_tick(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transfers(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * phoneLanguage and modelPath are the last two of five buffers, after the three ids.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_translate_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,`phoneLanguage`: RustBufferByValue,`modelPath`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_transparency_export(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_typing_users(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_unblock_member(`ptr`: Pointer,`spaceId`: RustBufferByValue,`member`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * unload_neural_model and unload_speech_model both take nothing and return Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_unload_neural_model(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_unload_speech_model(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_unloaded_channel_files(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_unpin_message(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`messageId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_vaulted_spaces(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_verify_apple_answer(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`question`: RustBufferByValue,`draft`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_verify_apple_catch_up(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`draft`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_verify_apple_reply(`ptr`: Pointer,`spaceId`: RustBufferByValue,`channelId`: RustBufferByValue,`draft`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * view_status takes spaceId and statusId and returns Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_view_status(`ptr`: Pointer,`spaceId`: RustBufferByValue,`statusId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * leaving is a trailing Byte flag after spaceId and roomId, encoded as 1 or 0.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_voice_announce(`ptr`: Pointer,`spaceId`: RustBufferByValue,`roomId`: RustBufferByValue,`leaving`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The result is an Int count of seconds, 0 on failure; when the status is success, a value of
     * 30 means 30 seconds.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_voice_heartbeat_secs(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * name follows spaceId, and the result is one buffer.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_voice_room_create(`ptr`: Pointer,`spaceId`: RustBufferByValue,`name`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_voice_rooms(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_method_ternclient_who_is_around(`ptr`: Pointer,`spaceId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * write_avatar and write_room_photo share the shape spaceId, then one data buffer, then Unit.
     */
    fun uniffi_tern_mobile_fn_method_ternclient_write_avatar(`ptr`: Pointer,`spaceId`: RustBufferByValue,`avatar`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_tern_mobile_fn_method_ternclient_write_room_photo(`ptr`: Pointer,`spaceId`: RustBufferByValue,`photo`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Takes the vtable struct and no status out-parameter, so it cannot report failure. The struct
     * and the callback objects it holds must stay strongly reachable in Kotlin for as long as Rust
     * may call them, since JNA callbacks become invalid once their Kotlin objects are collected.
     */
    fun uniffi_tern_mobile_fn_init_callback_vtable_spaceobserver(`vtable`: UniffiVTableCallbackInterfaceSpaceObserver,
    ): Unit
    /**
     * These free functions take no ptr, so they can be called before any client is constructed and
     * keep no per-client state between calls.
     */
    fun uniffi_tern_mobile_fn_func_call_room_id(`callId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    fun uniffi_tern_mobile_fn_func_call_target_member(`callId`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * code comes before roomName; both are string buffers, and the result is a buffer.
     */
    fun uniffi_tern_mobile_fn_func_invite_link(`code`: RustBufferByValue,`roomName`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Both times are Long milliseconds supplied by the caller. Awaiting since 1,000 with now at
     * 61,000 describes a 60,000 ms gap, and the current time comes in as nowMs, not from a clock
     * inside this declaration.
     */
    fun uniffi_tern_mobile_fn_func_join_wait(`roomName`: RustBufferByValue,`awaitingSinceMs`: Long,`nowMs`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * text is the only input, and the answer comes back as a serialized buffer.
     */
    fun uniffi_tern_mobile_fn_func_parse_invite_link(`text`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * This is the only function with nothing but the status as a parameter. Its Int result is 0
     * when the status reports failure and must not be trusted then.
     */
    fun uniffi_tern_mobile_fn_func_sfu_call_cap(
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * Asks Rust for a buffer sized by size, a 64-bit Long. Allocation happens in Rust's allocator,
     * so the result can later go to rustbuffer_free or be consumed as an argument.
     */
    fun ffi_tern_mobile_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Turns bytes described by a foreign-owned ForeignBytesByValue into a buffer that Rust owns,
     * which can then be passed to any function taking RustBufferByValue.
     */
    fun ffi_tern_mobile_rustbuffer_from_bytes(`bytes`: ForeignBytesByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Takes the buffer by value and consumes it. A buffer already passed as an argument to another
     * function has been taken over by that call and must not also be freed here, and no buffer may
     * be freed twice.
     */
    fun ffi_tern_mobile_rustbuffer_free(`buf`: RustBufferByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Returns a buffer with room for at least additional more bytes and consumes the input, so
     * only the returned struct may be used or freed afterwards. Growing a 10-byte buffer by 6
     * gives a capacity of at least 16.
     */
    fun ffi_tern_mobile_rustbuffer_reserve(`buf`: RustBufferByValue,`additional`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * Futures follow one protocol for each result type. Poll with a callback and an opaque
     * callbackData Long; Rust calls back with that same Long and a poll result saying ready or
     * poll again. Poll until ready, then call complete once, then free.
     */
    fun ffi_tern_mobile_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    /**
     * Cancel asks the future to stop but does not release its handle, so free must still be called
     * afterwards.
     */
    fun ffi_tern_mobile_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    /**
     * Releases the future's handle; after this, none of poll, complete or cancel may be called
     * with it.
     */
    fun ffi_tern_mobile_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * A Rust u8 arrives in a signed Byte, so 255 reads as -1 until it is converted with toUByte or
     * masked with 0xFF.
     */
    fun ffi_tern_mobile_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * The i8 variant uses the same Byte type but is signed on both sides, so values from -128 to
     * 127 need no conversion.
     */
    fun ffi_tern_mobile_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_i8(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * u16 and i16 both arrive as Short. A u16 of 65,535 reads as -1 until it is widened with
     * toUShort or masked with 0xFFFF.
     */
    fun ffi_tern_mobile_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_u16(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_tern_mobile_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    /**
     * A u32 arrives in a signed Int, so 4,000,000,000 reads as -294,967,296, which is that value
     * minus 4,294,967,296, until it is converted with toUInt.
     */
    fun ffi_tern_mobile_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_u32(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_tern_mobile_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * A u64 arrives in a signed Long, so anything above 9,223,372,036,854,775,807 reads as
     * negative until it is converted with toULong.
     */
    fun ffi_tern_mobile_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_u64(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_tern_mobile_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * f32 and f64 map directly to Float and Double with no conversion, since both sides use the
     * same widths.
     */
    fun ffi_tern_mobile_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_f32(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
    fun ffi_tern_mobile_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
    /**
     * complete_pointer hands over an object handle that the receiver then owns and must eventually
     * release with that object's own free function.
     */
    fun ffi_tern_mobile_rust_future_poll_pointer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_pointer(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_pointer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * complete_rust_buffer yields a buffer owned by the receiver, to be decoded and then released
     * with rustbuffer_free.
     */
    fun ffi_tern_mobile_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBufferByValue
    /**
     * The void variant follows the same poll, complete and free order; its complete returns Unit,
     * so the status is its only result.
     */
    fun ffi_tern_mobile_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_free_void(`handle`: Long,
    ): Unit
    fun ffi_tern_mobile_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Each checksum function takes nothing and returns a 16-bit value derived from the signature
     * of the function it names, which must equal the value the Kotlin side expects. It arrives in
     * a signed Short, so 40,000 reads as -25,536, and both sides must be compared in that same
     * form.
     */
    fun uniffi_tern_mobile_checksum_func_call_room_id(
    ): Short
    fun uniffi_tern_mobile_checksum_func_call_target_member(
    ): Short
    fun uniffi_tern_mobile_checksum_func_invite_link(
    ): Short
    fun uniffi_tern_mobile_checksum_func_join_wait(
    ): Short
    fun uniffi_tern_mobile_checksum_func_parse_invite_link(
    ): Short
    /**
     * The free-function checksums come first, in alphabetical order of name. The order has no
     * effect on lookup, since JNA finds each symbol by name.
     */
    fun uniffi_tern_mobile_checksum_func_sfu_call_cap(
    ): Short
    /**
     * Method checksums follow, each named after the client method it covers, so
     * checksum_method_ternclient_x pairs with fn_method_ternclient_x.
     */
    fun uniffi_tern_mobile_checksum_method_ternclient_accept_platform_transcript(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_act_on_report(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_active_statuses(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_add_contact(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_age_claim_clear(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_age_claim_record(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_age_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_actions(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_actions_export(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_custody_lock(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_custody_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_custody_unlock(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_delegate(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_delegations(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_identity_card(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_policy(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_present(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_profile(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_profile_options(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_profile_save(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_revocation_bundle(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_revoke(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_rotate(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_agent_style(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_ai_tier(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_ai_tier_label(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_all_join_requests(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_apple_ask_context(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_apple_catch_up_context(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_apple_status_note(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_approve_join_request(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_at_rest_start_fresh(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_at_rest_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_attachment_path_for(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_billing_checkout_url(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_billing_claim(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_block_member(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_blocked_members(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_board_add(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_board_confirm(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_board_dismiss(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_board_post_digest(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_board_remove(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_board_set_done(
    ): Short
    /**
     * Checksum functions have no status out-parameter, so they cannot report failure through one.
     * A symbol the library lacks instead fails in JNA's lookup when it is first called.
     */
    fun uniffi_tern_mobile_checksum_method_ternclient_call_apply(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_diagnostics(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_note(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_poll(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_pump(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_ring(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_signal(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_snapshot(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_call_tick(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_calls(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_cancel_sidecar(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_catch_me_up(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_catch_me_up_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_catch_me_up_neural(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_catch_me_up_neural_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_channel_latest(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_channel_messages(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_channel_page(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_channel_page_around(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_channels(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_clear_my_avatar(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_clear_recent_emoji(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_clear_room_photo(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_clear_space_for_me(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_companion_counts(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_companion_proactive_take(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_companion_session_start(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_companion_turn(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_connection_state(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_contacts(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_create_channel(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_create_space(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_decline_join_request(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_delete_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_delete_message_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_audio_choose(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_audio_devices(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_call(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_calls_available(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_calls_start(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_screen_access(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_screen_access_request(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_screen_diag(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_screen_frame(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_screen_thumbnail(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_screens(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_share_start(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_share_state(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_share_stop(
    ): Short
    /**
     * A checksum is fixed for a given library build, so one comparison per function is enough, and
     * repeated calls return the same Short.
     */
    fun uniffi_tern_mobile_checksum_method_ternclient_desk_video_frame(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_disappearing(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_display_name(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_edit_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_edit_message_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_file_moderation_appeal(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_forget_contact(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_forward_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_hide_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_household_board(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_household_digest(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_is_configured(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_is_quiesced(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_join_requests(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_join_space(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_leave_space(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_login_start_recorded(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_check_now(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_checks(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_issue(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_preview(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_revoke(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_run(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_schedule(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_style_echo(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandate_tick(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mandates(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mark_read(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mark_read_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_mark_unread(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_member_list(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_members(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_accept(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_classes(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_confirm(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_export(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_forget(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_items(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_memory_remember(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_messages(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_moderation_ai_note(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_moderation_cases(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_moderation_log(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_moderation_queue(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_morning_brief_now(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_my_identity_card(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_my_moderation(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_my_role(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_neural_engine_available(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_neural_model_present(
    ): Short
    /**
     * None of the checksum functions touch a client handle, so they can all run before any client
     * is constructed.
     */
    fun uniffi_tern_mobile_checksum_method_ternclient_newest_unread_channel(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_note_replace(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_note_text(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_notify_typing(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_open_view_once(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_page_size(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_pin_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_pinned_messages(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_plan(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_plus_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_post_media_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_post_text_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_presence_beat(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_presence_leave(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_preview_card(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_prewarm_neural_model(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_availability(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_cancel(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_confirm(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_dispute_export(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_quote(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_receipts(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_register_confirmation_key(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_purchase_sandbox_provision(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_push_tag_of(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_quiesce(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_recent_emoji(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reconnect_now(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_record_emoji_use(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reflect_now(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reminder_add(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reminder_cancel(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reminder_preview(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reminders(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_remove_member(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_rename_channel(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_rename_contact(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_replace_invite_code(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_report_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reset_room_keys(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_resolve_moderation_appeal(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_restore_agents(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_reverse_moderation_decision(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_revoke_all_agents(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_room_identities(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_room_invite_card(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_room_photo_gate(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_room_standing(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_routines(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_routines_active(
    ): Short
    /**
     * A mismatch for one function says nothing about the others, because each checksum covers only
     * the function it names.
     */
    fun uniffi_tern_mobile_checksum_method_ternclient_routines_tick(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_saved_messages(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_seal_attachment(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_search(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_search_is_semantic(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_attachment(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_attachment_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_captioned_attachment_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_file_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_media(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_media_captioned(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_message_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_reply_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_thread_reply(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_send_view_once_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_agent_limits(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_agent_mode(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_board_reminders(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_disappearing(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_invite_rules(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_member_role(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_morning_brief(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_muted(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_my_avatar(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_my_space_profile(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_plus_entitlement(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_push_token(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_quiet_hours(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_room_photo(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_space_pinned(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_starred(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_style_shown_on_card(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_vaulted(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_set_voip_token(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_setup(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_sidecar_ask(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_space_for_push_tag(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_space_home(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_space_profiles(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_spaces(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_spaces_impl(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_stale_push_tags(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_start_sync(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_subscribe(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_suggest_replies(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_thread_latest(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_thread_marks(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_thread_page(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_thread_page_size(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_thread_root_of(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_toggle_reaction(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_toggle_reaction_in(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transcribe_voice_note(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transcript_for(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transcription_engine_label(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transcription_model_path(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transcription_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_amount_parse(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_amount_text(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_availability(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_cancel(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_cancel_preview(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_confirm(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_intent_from_text(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_key_replace_challenge(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_limits(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_add(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_release_challenge(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_release_hold(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_remove(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_payees(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_quote(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_receipt_export(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_refresh(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_register_confirmation_key(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_advance(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_desk_confirm(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_desk_release_hold(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_register_desk_key(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_set_limits(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfer_tick(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transfers(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_translate_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_transparency_export(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_typing_users(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_unblock_member(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_unload_neural_model(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_unload_speech_model(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_unloaded_channel_files(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_unpin_message(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_vaulted_spaces(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_verify_apple_answer(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_verify_apple_catch_up(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_verify_apple_reply(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_view_status(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_voice_announce(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_voice_heartbeat_secs(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_voice_room_create(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_voice_rooms(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_who_is_around(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_write_avatar(
    ): Short
    fun uniffi_tern_mobile_checksum_method_ternclient_write_room_photo(
    ): Short
    /**
     * The constructors have checksum names of their own, separate from the method checksums, and
     * come after all of them.
     */
    fun uniffi_tern_mobile_checksum_constructor_ternclient_new(
    ): Short
    /**
     * open_sealed is checked separately from new, so a change to one constructor's signature shows
     * up only in its own checksum.
     */
    fun uniffi_tern_mobile_checksum_constructor_ternclient_open_sealed(
    ): Short
    /**
     * This covers the one callback method of the space observer interface. A mismatch means the
     * callback Kotlin registers through the vtable differs from what Rust calls.
     */
    fun uniffi_tern_mobile_checksum_method_spaceobserver_on_space_changed(
    ): Short
    /**
     * Returns the UniFFI contract version as an Int, with no status parameter. The checksums
     * assume both sides follow the same contract, so this value is worth comparing before any of
     * them.
     */
    fun ffi_tern_mobile_uniffi_contract_version(
    ): Int
    
}
