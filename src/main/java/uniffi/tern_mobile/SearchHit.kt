package uniffi.tern_mobile

/**
 * One message found by a search. No field of it is read yet.
 */
class SearchHit {
    companion object
}
