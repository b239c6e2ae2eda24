package uniffi.tern_mobile

/**
 * @suppress
 */
object NoPointer
