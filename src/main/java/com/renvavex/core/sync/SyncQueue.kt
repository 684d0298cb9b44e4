/*
 * Thread-safe FIFO of pending SyncTask items; tasks leave in insertion order and priority is never
 * consulted.
 */
package com.renvavex.core.sync

import java.util.concurrent.ConcurrentLinkedQueue

class SyncQueue {
    private val queue = ConcurrentLinkedQueue<SyncTask>()

    fun addTask(task: SyncTask) {
        queue.add(task)
    }

    fun getNextTask(): SyncTask? {
        // Removes and returns the head, or null when the queue is empty.
        return queue.poll()
    }

    fun hasTasks(): Boolean {
        return queue.isNotEmpty()
    }

    fun clear() {
        queue.clear()
    }
}
