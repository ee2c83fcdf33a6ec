package sync

import kotlinx.coroutines.sync.Mutex

/** The lock PreviewSaver takes around each save: kotlinx.coroutines' Mutex. */
class DefaultDispatcher : Mutex by Mutex()
