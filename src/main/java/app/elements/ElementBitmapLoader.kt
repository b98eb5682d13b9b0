/*
 * Decodes a box scene's background and element images with coroutines and reports the results or
 * failures through the inherited callback. load hands the elements to OnlineElementsStartCoroutine
 * on a main-thread scope, and each image goes through decodeBitmap, which runs the decode on the
 * IO dispatcher. The scope's supervisor job and exception handler send uncaught failures to
 * callback.onError. cancelAll stops the scope's job, then cancels and clears the pending futures
 * under lock.
 */
package app.elements

import android.content.Context
import android.graphics.drawable.Drawable
import com.tallatro.jbox2d.BoxElements
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import java.util.concurrent.Future
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ElementBitmapLoader(
  val viewScale: Float
) : ElementLoader() {

  val pendingFutures: ArrayList<Future<*>> = ArrayList()

  val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

  /**
   * A supervisor job keeps one failed child coroutine from cancelling its siblings.
   */
  val job = SupervisorJob()
  
  val scope = CoroutineScope(Dispatchers.Main + job + exceptionHandler)

  val lock = Any()

  private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
  ), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      callback?.onError(exception)
    }
  }

  suspend fun decodeBitmap(
    context: Context,
    path: String,
    maxWidth: Int,
    maxHeight: Int,
    isStroke: Boolean
  ): Drawable = withContext(Dispatchers.IO) {
    // The cast lets DecodeImageCoroutine run as a suspend block with the IO scope as its receiver,
    // and the block's result is the returned drawable.
    @Suppress("UNCHECKED_CAST")
    (DecodeImageCoroutine(context, path, maxWidth, maxHeight, this@ElementBitmapLoader, isStroke, null)
      as suspend CoroutineScope.() -> Drawable).invoke(this)
  }

  suspend fun load(context: Context, boxElements: BoxElements) {
    OnlineElementsStartCoroutine(boxElements, this, context).start(scope)
  }

  fun cancelAll() {
    if (job.isActive) {
      job.cancel()
    }
    // The lock guards pendingFutures, and cancel(true) may interrupt tasks that are already
    // running.
    synchronized(lock) {
      try {
        val futureListSize = pendingFutures.size
        for (index in 0 until futureListSize) {
          // getOrNull returns null rather than throwing if the list shrank after its size was
          // read.
          val future = pendingFutures.getOrNull(index)
          if (future != null && !future.isCancelled && !future.isDone) {
            future.cancel(true)
          }
        }
        pendingFutures.clear()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
