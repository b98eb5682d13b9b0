/*
 * Produces values lazily: the first comes from initializer and each later one from nextFunction
 * applied to the previous value, ending at the first null.
 */
package app.generator

class GeneratorSequence<T : Any>(private val initializer: () -> T?, private val nextFunction: (T) -> T?): Sequence<T> {
	override fun iterator(): Iterator<T> = GeneratorIterator()
	
	private inner class GeneratorIterator: Iterator<T> {
		var value: T? = null
		// -2 means nothing computed yet, -1 means the last value was handed out, 0 means ended,
		// and 1 means a value is waiting.
		var state: Int = -2
		
		private fun computeNext() {
			value = if (state == -2) initializer() else nextFunction(value!!)
			state = if (value == null) 0 else 1
		}
		
		override fun hasNext(): Boolean {
			if (state < 0) {
				computeNext()
			}
			return state == 1
		}
		
		override fun next(): T {
			if (state < 0) {
				computeNext()
			}
			if (state == 0) {
				throw NoSuchElementException()
			}
			val result = value!!
			state = -1
			return result
		}
	}
}
