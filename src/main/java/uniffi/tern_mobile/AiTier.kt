/*
 * Lists three tiers, whose declaration order sets their ordinals zero to two.
 */
package uniffi.tern_mobile

enum class AiTier {
    APPLE_ON_DEVICE,
    TERN_TERNARY,
    EXTRACTIVE;

    companion object
}
