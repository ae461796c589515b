package sequence

public class GeneratorIterator<T>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var value: T? = null

    /*
       -2 = nothing computed yet
       -1 = the last value was returned, the next one is not computed yet
       0 = no more values
       1 = a value is ready
     */
    private var state = -2

    // Only called when state < 0
    private fun computeNext() {
        // From state -1 the previous value was non-null, so value!! holds; a null result moves to
        // state 0, which is never left, so the sequence ends for good.
        value = if (state == -2) sequence.initialValue() else sequence.nextFunction(value!!)
        state = if (value == null) 0 else 1
    }

    override operator fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override operator fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = value!!
        // Forget the returned value so the next hasNext or next computes a new one.
        state = -1
        return result
    }
}
