package com.prinoza.lock

/** What the window shows under App Lock: the app, the lock pane, or a call alone. */
enum class LockSurface { CONTENT, LOCK_PANE, CALL_ONLY }
