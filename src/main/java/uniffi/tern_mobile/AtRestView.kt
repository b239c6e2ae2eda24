/*
 * Holds the at-rest surface as two strings and three flags, all mutable vars.
 */
package uniffi.tern_mobile

/** Record: the at-rest surface. */
data class AtRestView(var `sealed`: kotlin.Boolean, var `headline`: kotlin.String, var `detail`: kotlin.String, var `attention`: kotlin.Boolean, var `canStartFresh`: kotlin.Boolean) {
    companion object
}
