/*
 * Linked list of coroutine context elements in which each node holds one element and a left
 * context, newest element at the head and oldest at the far left end. Lookups walk from the head
 * leftward, and fold visits elements oldest first. minusKey and plus rebuild only the nodes they
 * must, collapsing to a lone element or the empty context when the list shrinks.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(element: CoroutineContext.Element, left: CoroutineContext) :
    CoroutineContext, Serializable {
    private val left: CoroutineContext = left
    private val element: CoroutineContext.Element = element

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        // Walks down nested nodes; a left end that is not a CombinedContext is queried directly
        // and ends the search.
        while (true) {
            val element = cur.element[key]
            if (element != null) {
                return element as E?
            }
            val next = cur.left
            if (next !is CombinedContext) {
                return next[key]
            }
            cur = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding the left side first means elements are visited from the oldest to this node's
        // element.
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, removing it leaves just the left context.
        element[key]?.let {
            return left
        }
        val newLeft = left.minusKey(key)
        // Returning this when nothing was removed keeps identity for === checks; an empty
        // remainder collapses to the lone element.
        return if (newLeft === left) this
        else if (newLeft === EmptyCoroutineContext) element
        else CombinedContext(element, newLeft)
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost node holds its element plus a one-element left end;
        // A+B+C is (C,(B,A)), giving 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The far left end of a chain is a single element here.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equal when both hold the same count of elements and each of this chain's elements is
        // found in other, so order doesn't matter.
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(
            this
        )
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyCoroutineContext) {
            return this
        } else {
            return context.fold(
                this as CoroutineContext,
                { acc: CoroutineContext, element: CoroutineContext.Element ->
                    val removed = acc.minusKey(element.key)
                    // Each added element first drops any element with the same key, then goes on
                    // top.
                    if (removed === EmptyCoroutineContext) element else CombinedContext(
                        element,
                        removed
                    )
                }
            )
        }
    }

    override fun toString(): String {
        // Joins elements oldest first with commas, e.g. "[A, B]".
        return "[" + fold(
            "",
            { acc: String, element: CoroutineContext.Element ->
                if (acc.isEmpty()) element.toString() else acc + ", " + element
            }
        ) + "]"
    }
}
