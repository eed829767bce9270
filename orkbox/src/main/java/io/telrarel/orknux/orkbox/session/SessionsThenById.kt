package io.telrarel.orknux.orkbox.session

// Falls back to ascending id when the previous comparator ties.
private class SessionsThenById(private val primary: Comparator<Session>) : Comparator<Session> {
    override fun compare(
        a: Session,
        b: Session,
    ): Int {
        val order = primary.compare(a, b)
        // takeIf turns a zero into null, so the elvis falls through to the id comparison.
        return order.takeIf { it != 0 } ?: compareValues(a.id, b.id)
    }
}
