/*
 * Splits input into the ranges that lie between the matches finder reports as (start, length),
 * starting at startIndex. The last range runs to the end of the input, and a positive limit caps
 * how many ranges are produced.
 */
package app.regex

class MatchRangeSequence internal constructor(
		private val input: CharSequence,
		private val startIndex: Int,
		private val limit: Int,
		private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
	override fun iterator(): Iterator<IntRange> = MatchRangeIterator()
	
	private inner class MatchRangeIterator : AbstractIterator<IntRange>() {
		var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
		var nextRange: IntRange? = null
		var counter = 0
		var nextSearchIndex: Int
		var nextStartIndex = startIndex.coerceIn(0, input.length)
		
		init {
			nextSearchIndex = nextStartIndex
		}
		
		private fun calculateNext() {
			if (nextStartIndex < 0) {
				nextState = 0
				nextRange = null
				return
			}
			
			// With limit 2, the first call counts 1 and searches; the second counts 2 and returns
			// the rest of the input unsearched.
			if (limit > 0 && ++counter >= limit || nextStartIndex > input.length) {
				nextRange = IntRange(nextSearchIndex, input.lastIndex)
				nextStartIndex = -1
			} else {
				finder(input, nextStartIndex)?.also { match ->
					nextRange = nextSearchIndex until match.first
					nextSearchIndex = match.first + match.second
					// An empty match moves the search on by one so the same position is not
					// matched again.
					nextStartIndex = nextSearchIndex + if (match.second == 0) 1 else 0
				} ?: run {
					nextRange = IntRange(nextSearchIndex, input.lastIndex)
					nextStartIndex = -1
				}
			}
			
			nextState = 1
		}
		
		override fun computeNext() {
			calculateNext()
			if (nextState == 1)
				setNext(nextRange!!)
			else
				done()
		}
	}
}
