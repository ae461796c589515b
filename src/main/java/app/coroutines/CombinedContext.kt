/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus everything
 * added before it in left, and the innermost left is a single element. Lookups walk from the
 * newest element toward the oldest, while fold visits the oldest first.
 */
package app.coroutines

import app.utils.AppUtils
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Returns the first match found from the newest side; once left is no longer a chain node,
     * that last context answers the lookup itself.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds left before applying this node's element, so operation receives the elements in the
     * order they were added.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here drops just this node and keeps left as it is; otherwise the removal
        // recurses into left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left reuses this node, and a left that became empty collapses the
            // result to the lone element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost left holds one element besides this node's own.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes, together with every element of this chain being found equal in other, make
        // two chains equal.
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // the innermost left side is a single element
                next as Element
                return other[next.key] == next
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("", ConcatFold) + "]"


    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
