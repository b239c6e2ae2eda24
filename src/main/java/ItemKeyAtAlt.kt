/**
 * Resolves a list index to the key that key returns for items[index].
 */
class ItemKeyAtAlt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
