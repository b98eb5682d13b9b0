/*
 * Dispatches coroutine work and tracks its uses in one Long. A use that passes true adds 2^32, and
 * any other use adds 1. The high bits count the first kind and the low bits count the second.
 * Unconfined tasks go into a power-of-two ring buffer and run one per processNextTask call.
 * decrementUseCount calls shutdown once the count falls to zero and shutdown was requested.
 */
package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue
import app.eventloop.h0_2
import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
  var useCount = 0L
  var shutdownRequested = false
  var unconfinedQueue: ArrayQueue<h0_2<*>>? = null

  open fun shutdown() {}

  fun incrementUseCount(unconfined: Boolean) {
    useCount += use(unconfined)
    if (!unconfined) shutdownRequested = true
  }

  fun use(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

  /**
   * This is true as long as at least one unconfined use is counted.
   */
  val isUnconfinedLoopActive: Boolean
    get() = useCount >= (1L shl 32)

  fun dispatchUnconfined(task: h0_2<*>) {
    val queue = unconfinedQueue ?: ArrayQueue<h0_2<*>>().also { unconfinedQueue = it }
    // Append at the tail of the ring buffer and double its capacity once it is full
    val elements = queue.elements
    val tail = queue.tail
    elements[tail] = task
    // Masking wraps the index because the size is a power of two, so with size 8 a tail of 7
    // becomes 0.
    queue.tail = (tail + 1) and (elements.size - 1)
    if (queue.tail == queue.head) {
      val capacity = elements.size
      val grown = arrayOfNulls<Any>(capacity shl 1)
      // For example, with capacity 4 and head 2, slots 2 and 3 move to 0 and 1, slots 0 and 1 move
      // to 2 and 3, and tail becomes 4.
      elements.copyInto(grown, startIndex = queue.head)
      queue.elements.copyInto(grown, queue.elements.size - queue.head, endIndex = queue.head)
      queue.elements = grown
      queue.head = 0
      queue.tail = capacity
    }
  }

  fun processNextTask(): Boolean {
    val queue = unconfinedQueue ?: return false
    var next: Any? = null
    if (queue.head != queue.tail) {
      // Take the element at the head of the ring buffer
      val elements = queue.elements
      val head = queue.head
      val first = elements[head]
      elements[head] = null
      queue.head = (head + 1) and (elements.size - 1)
      next = first as h0_2<*>
    }
    // The method returns false if the queue is missing or empty.
    val task = next as h0_2<*>? ?: return false
    task.run()
    return true
  }

  fun decrementUseCount(unconfined: Boolean = false) {
    useCount -= use(unconfined)
    if (useCount > 0) return
    // Shutdown if needed
    if (shutdownRequested) {
      shutdown()
    }
  }
}
