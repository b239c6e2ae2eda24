/**
 * A key function that returns null for every item it is given.
 */
object NoItemKey : (Any) -> Any? {
    override fun invoke(it: Any): Nothing? = null
}
