/** Maps an item index to the key that [key] gives for the item at that index. */
class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items; there is no bounds check.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
