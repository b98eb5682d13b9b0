/*
 * Loads a scene's background and element images in parallel, then passes them to the loader's
 * callback. Every decode is started with async on the given scope before any result is awaited, so
 * the decodes overlap. The background is awaited first, then each element, and every element is
 * wrapped in a DrawableElement.
 */
package app.elements

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.DrawableElement
import com.tallatro.jbox2d.Element
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class OnlineElementsStartCoroutine(
  private val elements: BoxElements,
  private val loader: ElementBitmapLoader,
  private val context: Context
) {
  suspend fun start(scope: CoroutineScope) {
    val backgroundDeferred: Deferred<Drawable> = scope.async {
      // The background decodes with isStroke false, while the elements decode with true.
      loader.decodeBitmap(context, elements.bgUrl, Int.MIN_VALUE, Int.MIN_VALUE, false)
    }
    // ArrayMap iterates in hash order, not in the order of elements.elements, and equal elements
    // share one entry.
    val elementsDeferredMap: ArrayMap<Element, Deferred<Drawable>> = ArrayMap()
    for (element in elements.elements) {
      val elementDeferred = scope.async {
        loader.decodeBitmap(context, element.url, Int.MIN_VALUE, Int.MIN_VALUE, true)
      }
      elementsDeferredMap[element] = elementDeferred
    }
    val backgroundDrawable = backgroundDeferred.await()
    val drawableElementList = ArrayList<DrawableElement>()
    elementsDeferredMap.forEach { (element, deferred) ->
      val elementDrawable = deferred.await()
      val drawableElement = DrawableElement(
        elementDrawable,
        element.density,
        element.shape == 1
      )
      drawableElementList.add(drawableElement)
    }
    loader.callback?.onDecoded(backgroundDrawable, drawableElementList)
  }
}
