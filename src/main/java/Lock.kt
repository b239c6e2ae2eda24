import com.prinoza.desk.DeskLock

/** The App Lock settings on disk. */
object Lock {
    /** Writes the lock settings now. */
    fun persistNow() = DeskLock.save()
}
