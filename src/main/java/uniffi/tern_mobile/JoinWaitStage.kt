/*
 * Three stages a JoinWait can report, declared as ASKED, NO_ANSWER, RAN_OUT.
 */
package uniffi.tern_mobile

enum class JoinWaitStage {
    
    ASKED,
    NO_ANSWER,
    RAN_OUT;
    companion object
}
