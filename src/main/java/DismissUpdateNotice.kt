/** Closes the notice shown after an update. */
fun dismissUpdateNotice() {
    DeskUpdate.notice.value = null
}
