// Stand-in for the Kotlin stdlib's private GeneratorSequence (kotlin.sequences, behind generateSequence), which sequence/GeneratorIterator.kt iterates.
package sequence

public class GeneratorSequence<T>(val initialValue: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
