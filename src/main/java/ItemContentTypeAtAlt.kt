/**
 * Resolves a list index to the content type that contentType returns for that item.
 */
class ItemContentTypeAtAlt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
