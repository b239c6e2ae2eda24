/*
 * Binds the tern_mobile native library to Kotlin through JNA and supplies the plumbing that every
 * exported call passes through. An outgoing call creates a fresh UniffiRustCallStatus and passes
 * it to the native function through UniffiLib.INSTANCE. uniffiCheckCallStatus then turns any
 * non-success code into a Kotlin exception before the caller lifts the returned value. Calls
 * arriving from native code into Kotlin objects go the other way, through
 * uniffiTraitInterfaceCall, which records failures in the status instead of throwing.
 * uniffiCheckContractApiVersion and uniffiCheckApiChecksums compare values the library reports
 * with constants held here and throw RuntimeException on any difference, and the top-level
 * functions at the end all follow the same lower, call, check, lift sequence.
 */
package uniffi.tern_mobile

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * Codes carried as a Byte in UniffiRustCallStatus.code. 0 means the call succeeded. 1 means an
 * expected error whose serialized value sits in error_buf and is lifted by an error handler. 2
 * marks an unexpected failure, whose error_buf carries only a message string, as the
 * trait-interface helpers below show when they write it.
 */
internal const val UNIFFI_CALL_SUCCESS = 0.toByte()
@PublishedApi internal const val UNIFFI_CALL_ERROR = 1.toByte()
@PublishedApi internal const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

internal const val IDX_CALLBACK_FREE = 0
/**
 * Result codes for the callback direction. They are numerically equal to the call codes above but
 * typed as Int rather than Byte, so comparing one group with the other needs an explicit
 * conversion: Kotlin rejects == between an Int and a Byte operand.
 */
internal const val UNIFFI_CALLBACK_SUCCESS = 0
internal const val UNIFFI_CALLBACK_ERROR = 1
internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2

/**
 * Runs one native call and turns its status into either the returned raw value or an exception.
 * The function is inline, so the callback body is pasted in at each call site and receives the
 * status object created here. The raw value is captured before the check but handed back only when
 * the check passes. When the status reports failure the value is dropped, so callers that lift it
 * never lift the output of a failed call.
 */
internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    // A new status is created for every call because the native function writes its outcome into
    // it. Reusing one across calls or threads would let one call's code or error_buf be read as
    // another's.
    val status = UniffiRustCallStatus()
    // The callback performs the native call itself, passing status as its last argument. Whatever
    // it returns is kept unexamined until the status has been checked on the next line.
    val returnValue = callback(status)
    // The check has to come after the native call has written the status and before the value
    // leaves this function. Callers wrap the whole call in a lift, so the order for every call is:
    // lower the arguments, call natively, check the status, lift the result.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

/**
 * Turns a completed call's status into control flow: it returns normally only on success and
 * otherwise always throws. The branches are tried in a fixed order: success, expected error,
 * panic, anything else. Only the expected-error branch consults errorHandler, so the type E
 * appears solely there; every other failure becomes InternalException whatever E is.
 */
internal fun <E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    // On success error_buf is never read, so whatever buffer the status holds is ignored.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler deserializes error_buf into the declared exception type, and the result is
        // thrown here, so lift returns the exception rather than throwing it. Under uniffiRustCall
        // the handler is UniffiNullRustCallStatusErrorHandler, the one used by functions that
        // declare no error type.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // An empty buffer carries no message, so a fixed text is used instead of lifting zero
        // bytes. For example, a length of 0 throws InternalException("Rust panic"), while a buffer
        // of length 9 is lifted as a string and becomes the exception message.
        if (status.error_buf.len > 0L) {
            // FfiConverterString.lift reads the message out of error_buf, and that text becomes
            // InternalException's message, so callers see the native panic text rather than a
            // generic one.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Any code outside the recognized ones is reported with its numeric value and error_buf is
        // not read. For example, a status whose code is 7 throws InternalException with the
        // message "Unknown rust call status: 7".
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Entry point for native functions that declare no error type, which includes every top-level
 * wrapper at the end of this file. It fixes the handler and defers to uniffiRustCallWithError, so
 * status handling is identical and only the lifting of an expected error differs. Because it is
 * inline, no lambda object is allocated per call.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // The null handler receives every expected-error status on this path, so how such a status is
    // reported depends entirely on UniffiNullRustCallStatusErrorHandler.lift.
    val errorHandler = UniffiNullRustCallStatusErrorHandler
    return uniffiRustCallWithError(errorHandler, callback)
}

/**
 * Runs a Kotlin implementation on behalf of a native caller and reports the outcome through
 * callStatus rather than by throwing, so no caught exception leaves this function toward the
 * native side. makeCall produces the value and writeReturn stores it wherever the caller expects
 * it. Only kotlin.Exception and its subclasses are caught. On success callStatus is left exactly
 * as it was passed in, so the caller's initial code stands.
 */
fun <T> uniffiTraitInterfaceCall(callStatus: UniffiRustCallStatus, makeCall: () -> T, writeReturn: (T) -> Unit) {
    try {
        // writeReturn runs inside the same try as makeCall, so a failure while storing the result
        // is reported with the same code and message format as a failure in the call itself.
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        // Both assignments happen only in the catch, so a call that completes normally never
        // writes to the status.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        // The message is the exception's toString(), which is the class name followed by the
        // message when there is one, for example "java.lang.IllegalStateException: closed". It is
        // lowered into a new RustBuffer assigned to error_buf, replacing the buffer the status
        // held.
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}

/**
 * Works like uniffiTraitInterfaceCall, but for implementations with a declared error type E. E is
 * reified, which requires inline, so the `is E` test can check the real type at runtime despite
 * generic erasure. lowerError serializes a matching exception into the buffer that the native side
 * will lift as that declared error.
 */
inline fun <T, reified E: Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue
) {
    // As in uniffiTraitInterfaceCall, writeReturn sits inside the try, so a failure while storing
    // the result is also classified by the E test below.
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        // This test chooses between the two failure codes. For example, with E as the declared
        // error class, throwing an instance of it records code 1 and lowerError's buffer. Throwing
        // an IllegalArgumentException instead records code 2 and the text
        // "java.lang.IllegalArgumentException" plus any message. Subclasses of E count as matches
        // because `is` accepts them.
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            // Non-matching exceptions are reported exactly as uniffiTraitInterfaceCall reports
            // them: code 2 and the toString() text, without calling lowerError.
            callStatus.error_buf = FfiConverterString.lower(e.toString())
        }
    }
}
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // The property key embeds componentName: for "tern_mobile" the key is
    // "uniffi.component.tern_mobile.libraryOverride". A value set there is returned verbatim and
    // passed straight to JNA, which accepts either a library name or a path to the library file.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    // Without an override the name is fixed and does not depend on componentName, which only
    // shapes the property key. JNA turns this bare name into the platform's file name, for example
    // libtern_mobile.so on systems that use the lib prefix and the .so suffix.
    return "tern_mobile"
}

/**
 * Loads the library named by findLibraryName and returns a JNA proxy that implements Lib, whose
 * interface methods are bound to native symbols of the same names. Lib is reified so that its
 * Class object can be passed to Native.load. If the library cannot be found, JNA throws
 * UnsatisfiedLinkError, which propagates to whatever triggered the load.
 */
internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib {
    // This function keeps no cache of its own, so each call repeats the name lookup in
    // findLibraryName and asks JNA for a new proxy.
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

/**
 * Refuses a library whose reported contract version differs from the one held by these bindings.
 * The comparison is exact equality, so a library reporting a higher number is refused just like
 * one reporting a lower number. It makes a single native call and throws RuntimeException on any
 * difference.
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    
    // The constant on the bindings side; the native counterpart is read on the next line, and the
    // two must be equal.
    val bindings_contract_version = 26
    
    // This native function takes no status argument, unlike the exported functions, so it is
    // called directly rather than through uniffiRustCall.
    val scaffolding_contract_version = lib.ffi_tern_mobile_uniffi_contract_version()
    // The exception text gives a rebuild hint but includes neither number, so finding the two
    // values means calling the native function and reading this constant.
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Asks the library for one Short per exported function, method and constructor and compares each
 * with the value held here, throwing at the first difference. Every check throws the same message,
 * so the stack trace, not the text, identifies which comparison failed. A symbol absent from the
 * library surfaces from JNA as UnsatisfiedLinkError when its checksum function is called, not as
 * this RuntimeException.
 */
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
    // The free functions come first, in the same order as the top-level wrappers at the end of the
    // file. Each constant is an Int literal converted with toShort(). All of them lie within the
    // Short range of -32768 to 32767, so the conversion keeps the value; for example,
    // 2641.toShort() is 2641.
    if (lib.uniffi_tern_mobile_checksum_func_call_room_id() != 2641.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Negative constants are written as (-N).toShort(), and the parentheses matter. Without them
    // the expression parses as -(3725.toShort()), and unary minus on a Short yields an Int.
    // Comparing that Int with the Short returned by the library would be rejected by Kotlin's type
    // checking.
    if (lib.uniffi_tern_mobile_checksum_func_call_target_member() != (-3725).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // (-32502).toShort() stays -32502. Values this close to the lower end of the range are still
    // exact, because the smallest Short is -32768.
    if (lib.uniffi_tern_mobile_checksum_func_invite_link() != (-32502).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_func_join_wait() != 27234.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_func_parse_invite_link() != (-19294).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // This is the last free function. Every check after it, up to the constructors, is for a
    // method of ternclient.
    if (lib.uniffi_tern_mobile_checksum_func_sfu_call_cap() != 16922.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The methods of ternclient follow in ascending order of their names, compared character by
    // character, so a new method's check belongs at the position its name sorts to. Each method
    // has its own check, including methods whose names share a prefix with others.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_accept_platform_transcript() != 28995.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Each test is a separate if with no else chain, and throwing leaves the function. After one
    // mismatch none of the later checks run, so a second mismatch further down is not reported
    // until the first one no longer fails.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_act_on_report() != 7888.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_active_statuses() != (-20348).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_add_contact() != (-13954).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_age_claim_clear() != 26069.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_age_claim_record() != (-25014).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_age_status() != 5535.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_actions() != (-3948).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_actions_export() != (-27397).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_custody_lock() != 8057.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_custody_status() != (-11076).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_custody_unlock() != (-32718).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_delegate() != 20931.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_delegations() != 29360.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_identity_card() != 5841.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_policy() != (-617).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_present() != 28489.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_profile() != 19055.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_profile_options() != 16099.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_profile_save() != 23329.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_revocation_bundle() != 7073.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_revoke() != 5412.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_rotate() != 25401.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_agent_style() != 28982.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_ai_tier() != 30913.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_ai_tier_label() != 259.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // all_join_requests and join_requests further down are distinct symbols with distinct checks.
    // Symbols are matched by their full names, so one name containing another has no effect on
    // either check.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_all_join_requests() != (-25637).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_apple_ask_context() != (-26320).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_apple_catch_up_context() != 12846.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_apple_status_note() != (-14327).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_approve_join_request() != 5850.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_at_rest_start_fresh() != (-26512).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_at_rest_status() != (-27278).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_attachment_path_for() != 26105.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_billing_checkout_url() != 12127.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_billing_claim() != 24104.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_block_member() != (-26729).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_blocked_members() != 3709.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_board_add() != 3493.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_board_confirm() != 13247.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_board_dismiss() != 29298.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_board_post_digest() != 1458.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_board_remove() != (-2973).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_board_set_done() != 28229.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_apply() != (-15074).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_diagnostics() != (-6920).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_note() != (-9992).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_poll() != (-2005).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_pump() != 22345.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_ring() != 28893.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_signal() != (-14863).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_snapshot() != 17120.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_call_tick() != 27845.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // calls comes after call_tick because names are compared by character code, and the underscore
    // sorts before lowercase letters. call_apply through call_tick all share the prefix call_ and
    // therefore precede calls.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_calls() != 8694.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_cancel_sidecar() != 24691.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_catch_me_up() != (-13643).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // catch_me_up and its _in and _neural variants are separate native functions, each with its
    // own constant, so every variant is compared independently of the others.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_catch_me_up_in() != 27510.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_catch_me_up_neural() != 14813.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_catch_me_up_neural_in() != 18179.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_channel_latest() != 18187.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_channel_messages() != 28761.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_channel_page() != (-14116).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_channel_page_around() != 23073.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_channels() != 12323.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_clear_my_avatar() != (-9070).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_clear_recent_emoji() != (-12749).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_clear_room_photo() != (-22407).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_clear_space_for_me() != 9952.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_companion_counts() != 28152.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_companion_proactive_take() != (-14290).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_companion_session_start() != (-28900).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_companion_turn() != (-6749).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_connection_state() != 29050.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_contacts() != (-5774).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_create_channel() != 28239.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_create_space() != (-5958).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_decline_join_request() != 29266.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_delete_message() != (-26836).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The _in variants, such as delete_message_in here and edit_message_in below, have checksums
    // independent of their plain counterparts, and each sits directly after the plain name because
    // the plain name is its prefix.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_delete_message_in() != 24565.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_audio_choose() != (-21620).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_audio_devices() != (-8836).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_call() != 26700.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_calls_available() != 15640.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_calls_start() != 3418.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_screen_access() != 12793.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_screen_access_request() != (-12141).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_screen_diag() != 31730.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_screen_frame() != (-23882).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_screen_thumbnail() != 9729.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_screens() != (-6507).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_share_start() != 7085.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_share_state() != (-31361).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_share_stop() != (-6851).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_desk_video_frame() != 14264.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_disappearing() != (-25531).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_display_name() != (-14261).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_edit_message() != 9753.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_edit_message_in() != 23652.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_file_moderation_appeal() != (-4653).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_forget_contact() != (-14933).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_forward_message() != 6191.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_hide_message() != 24021.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_household_board() != 10542.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_household_digest() != 2879.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Every method is checked the same way regardless of what it takes or returns; is_configured
    // and is_quiesced go through the same comparison and the same exception as every other entry.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_is_configured() != (-31949).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_is_quiesced() != 18924.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_join_requests() != (-25487).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_join_space() != (-24333).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_leave_space() != (-32021).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_login_start_recorded() != (-10792).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_check_now() != (-15473).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_checks() != (-27853).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_issue() != 1492.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_preview() != 31855.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_revoke() != 26296.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_run() != 13841.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_schedule() != 22532.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_style_echo() != (-1724).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandate_tick() != 15182.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mandates() != (-5673).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mark_read() != 6307.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mark_read_in() != 19299.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_mark_unread() != 14910.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_member_list() != 28615.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_members() != 32421.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_accept() != (-5103).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_classes() != 32477.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_confirm() != 864.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_export() != 1924.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_forget() != (-8702).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_items() != (-16498).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_memory_remember() != (-31886).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_messages() != (-21877).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_moderation_ai_note() != 32528.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_moderation_cases() != 30995.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_moderation_log() != 2659.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_moderation_queue() != (-6927).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_morning_brief_now() != 17541.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_my_identity_card() != 25474.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_my_moderation() != 28499.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_my_role() != 28348.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_neural_engine_available() != 28983.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_neural_model_present() != (-5387).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_newest_unread_channel() != (-11003).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_note_replace() != 10099.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_note_text() != 27444.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_notify_typing() != (-1403).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_open_view_once() != 31152.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // page_size here and thread_page_size further down are different symbols. Sorting places
    // thread_page_size among the thread_ methods rather than next to this one.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_page_size() != (-10386).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_pin_message() != (-30115).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_pinned_messages() != (-200).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_plan() != 16324.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_plus_status() != 31593.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_post_media_status() != (-7703).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_post_text_status() != 26042.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_presence_beat() != (-17091).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_presence_leave() != 1376.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_preview_card() != 8266.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_prewarm_neural_model() != (-27431).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_availability() != 25057.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_cancel() != (-22828).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_confirm() != 1745.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_dispute_export() != (-6030).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_quote() != 27283.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_receipts() != (-25112).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // purchase_register_confirmation_key and transfer_register_confirmation_key share a suffix,
    // but they sit at different positions in the sorted list and carry different constants.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_register_confirmation_key() != (-8372).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_purchase_sandbox_provision() != 17098.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_push_tag_of() != (-8924).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_quiesce() != 30369.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_recent_emoji() != (-23031).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reconnect_now() != 13989.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_record_emoji_use() != (-6956).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reflect_now() != 32412.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reminder_add() != (-5330).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reminder_cancel() != 5746.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reminder_preview() != (-12010).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reminders() != 9901.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_remove_member() != 1522.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_rename_channel() != (-17568).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_rename_contact() != (-24020).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_replace_invite_code() != (-28676).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_report_message() != 9956.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reset_room_keys() != 29686.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_resolve_moderation_appeal() != (-24370).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_restore_agents() != 24681.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_reverse_moderation_decision() != (-12715).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_revoke_all_agents() != (-6024).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_room_identities() != (-29476).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_room_invite_card() != (-16409).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_room_photo_gate() != 25060.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_room_standing() != 22612.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_routines() != 27852.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_routines_active() != 12498.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_routines_tick() != (-21172).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_saved_messages() != 20002.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_seal_attachment() != (-24875).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_search() != 22429.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_search_is_semantic() != (-2483).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_attachment() != (-10510).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_attachment_in() != (-695).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_captioned_attachment_in() != 10033.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_file_in() != (-6839).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_media() != (-2130).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_media_captioned() != 30406.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_message() != 23861.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_message_in() != (-9667).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_reply_in() != (-19986).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_thread_reply() != 15827.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_send_view_once_in() != (-7480).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_agent_limits() != 15307.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_agent_mode() != (-31148).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_board_reminders() != 29754.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_disappearing() != (-11937).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_invite_rules() != 20651.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_member_role() != (-13318).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_morning_brief() != 22391.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_muted() != 16926.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_my_avatar() != 730.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_my_space_profile() != 20860.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_plus_entitlement() != (-31563).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_push_token() != (-28243).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_quiet_hours() != (-3870).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_room_photo() != 17740.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_space_pinned() != (-28233).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_starred() != (-14288).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_style_shown_on_card() != (-9389).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_vaulted() != (-23819).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_set_voip_token() != 2445.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // setup comes after set_voip_token because the underscore in set_ sorts before the letter u,
    // so all the set_ methods precede it.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_setup() != 26770.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_sidecar_ask() != 5461.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_space_for_push_tag() != 28796.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_space_home() != 9207.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_space_profiles() != (-7748).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_spaces() != 1673.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // spaces_impl follows spaces because a name that is a prefix of another name sorts first.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_spaces_impl() != 19054.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_stale_push_tags() != 3739.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_start_sync() != (-13419).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_subscribe() != 29639.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_suggest_replies() != 8570.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_thread_latest() != 2914.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_thread_marks() != 18043.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_thread_page() != (-9368).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_thread_page_size() != 2471.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_thread_root_of() != (-4378).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_toggle_reaction() != 21192.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_toggle_reaction_in() != 17598.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transcribe_voice_note() != (-10145).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transcript_for() != (-31121).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transcription_engine_label() != 22296.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transcription_model_path() != 31500.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transcription_status() != (-27871).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_amount_parse() != (-8090).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_amount_text() != (-7242).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_availability() != 861.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_cancel() != 10171.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_cancel_preview() != (-4857).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_confirm() != (-20998).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_intent_from_text() != (-24878).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_key_replace_challenge() != 10323.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_limits() != (-436).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_add() != (-10030).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_release_challenge() != (-30714).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_release_hold() != (-7764).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_payee_remove() != 32542.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_payees() != 16914.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_quote() != 24528.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_receipt_export() != (-26318).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_refresh() != 28217.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_register_confirmation_key() != 29786.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The sandbox-named methods are checked unconditionally like every other entry, so any library
    // these bindings load has to export their checksum functions as well.
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_advance() != (-1640).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_desk_confirm() != (-28084).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_desk_release_hold() != (-13868).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_sandbox_register_desk_key() != (-10855).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_set_limits() != (-18260).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfer_tick() != (-23374).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transfers() != (-14717).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_translate_message() != 13900.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_transparency_export() != 2781.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_typing_users() != 7866.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_unblock_member() != (-19725).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_unload_neural_model() != (-7408).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_unload_speech_model() != (-8057).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_unloaded_channel_files() != 11079.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_unpin_message() != 19889.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_vaulted_spaces() != (-21152).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_verify_apple_answer() != 29433.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_verify_apple_catch_up() != 21359.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_verify_apple_reply() != 2112.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_view_status() != (-15048).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_voice_announce() != (-20351).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_voice_heartbeat_secs() != (-30211).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_voice_room_create() != (-275).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_voice_rooms() != (-13568).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_who_is_around() != (-21202).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_write_avatar() != (-877).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_tern_mobile_checksum_method_ternclient_write_room_photo() != (-17197).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Constructors are checked after all methods, under the constructor_ prefix rather than
    // method_. As a result they do not sort among the ternclient methods, even though they belong
    // to that type.
    if (lib.uniffi_tern_mobile_checksum_constructor_ternclient_new() != (-19940).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // open_sealed is the second constructor; both constructor checks must pass before the
    // spaceobserver check is reached.
    if (lib.uniffi_tern_mobile_checksum_constructor_ternclient_open_sealed() != 12758.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // This is the final check, for the one spaceobserver method, and it is compared the same way
    // as the ternclient entries. When it passes, the function returns normally with no result.
    if (lib.uniffi_tern_mobile_checksum_method_spaceobserver_on_space_changed() != (-11222).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Runs block with the receiver, then calls destroy on it, whether block returned or threw.
 * Exceptions from destroy are dropped, so they never replace block's result or the exception block
 * threw; for example, if block returns 5 and destroy throws, use still returns 5. A null receiver
 * reaches block as null and destroy is skipped. Because use is inline, block may return from the
 * enclosing function, and destroy still runs on that path because it sits in finally.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R {
    try {
        return block(this)
    } finally {
        // The inner try keeps a failing destroy from escaping finally. Without it, an exception
        // from destroy would replace the exception already thrown by block.
        try {
            // N.B. our implementation is on the nullable type `Disposable?`.
            this?.destroy()
        } catch (`e`: Throwable) {
            // swallow
        }
    }
}

/**
 * Chooses the cleaner implementation by probing for java.lang.ref.Cleaner by name. When the class
 * is present, a JavaLangRefCleaner is returned; otherwise a UniffiJnaCleaner is returned. Only
 * ClassNotFoundException selects the second branch, so any other failure from the probe
 * propagates. Defining it as an extension on the companion lets it be called as
 * UniffiCleaner.create().
 */
internal fun UniffiCleaner.Companion.create(): UniffiCleaner {
    return try {
        // Class.forName serves only as a presence test. Its result is discarded and no Cleaner is
        // created here, so JavaLangRefCleaner is constructed only after the lookup has succeeded.
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        // This fallback is reached only when the lookup throws ClassNotFoundException.
        UniffiJnaCleaner()
    }
}

/**
 * Passes callId to the native function and returns its optional string. The call declares no error
 * type, so an expected error in the status goes to UniffiNullRustCallStatusErrorHandler, while a
 * panic or an unknown code becomes InternalException. The function returns null when the native
 * side reports no value.
 */
fun `callRoomId`(`callId`: kotlin.String): kotlin.String? {
    // lift is applied to what uniffiRustCall returns, so it runs only after the status check, and
    // a failed call throws before the returned buffer is lifted. The argument is lowered inside
    // the lambda, just before the native call.
    return FfiConverterOptionalString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_func_call_room_id(FfiConverterString.lower(`callId`), _status)
        }
    )
}

/**
 * Has the same shape and input as callRoomId but is bound to a different native symbol. Each
 * result is lifted from its own native call, so calling both functions makes two native calls and
 * lowers callId twice.
 */
fun `callTargetMember`(`callId`: kotlin.String): kotlin.String? {
    return FfiConverterOptionalString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_func_call_target_member(FfiConverterString.lower(`callId`), _status)
        }
    )
}

/**
 * Lowers code and roomName in that order. Both are Strings, so Kotlin's types do not catch the two
 * being swapped at a call site. The lifted String is never null.
 */
fun `inviteLink`(`code`: kotlin.String, `roomName`: kotlin.String): kotlin.String {
    return FfiConverterString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_func_invite_link(FfiConverterString.lower(`code`), FfiConverterString.lower(`roomName`), _status)
        }
    )
}

/**
 * Both timestamps, whose names mark milliseconds, are plain Longs passed through FfiConverterLong,
 * and the wrapper does no arithmetic on them. The current time arrives as the nowMs argument
 * rather than being read here, so a caller with awaitingSinceMs 1000 and nowMs 61000 passes
 * exactly those values. The result is a non-null JoinWait lifted by FfiConverterTypeJoinWait.
 */
fun `joinWait`(`roomName`: kotlin.String, `awaitingSinceMs`: kotlin.Long, `nowMs`: kotlin.Long): JoinWait {
    return FfiConverterTypeJoinWait.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_func_join_wait(FfiConverterString.lower(`roomName`), FfiConverterLong.lower(`awaitingSinceMs`), FfiConverterLong.lower(`nowMs`), _status)
        }
    )
}

/**
 * Returns null whenever the native side reports no InviteLinkView for text. A null is an ordinary
 * result here; errors surface only as exceptions from the status check.
 */
fun `parseInviteLink`(`text`: kotlin.String): InviteLinkView? {
    return FfiConverterOptionalTypeInviteLinkView.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_func_parse_invite_link(FfiConverterString.lower(`text`), _status)
        }
    )
}

/**
 * Takes no arguments, so only the status is passed. The native value is lifted as kotlin.UInt and
 * stays unsigned on the Kotlin side. Converting it with toInt() would wrap values above
 * Int.MAX_VALUE; for example, 4294967295u becomes -1.
 */
fun `sfuCallCap`(): kotlin.UInt {
    return FfiConverterUInt.lift(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_tern_mobile_fn_func_sfu_call_cap(_status)
        }
    )
}
