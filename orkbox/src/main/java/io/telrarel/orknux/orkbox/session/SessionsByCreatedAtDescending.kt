/*
 * Compares sessions by createdAt in reverse natural order.
 */
package io.telrarel.orknux.orkbox.session

/** Orders sessions newest-first. */
public object SessionsByCreatedAtDescending : Comparator<Session> {
    /**
     * Passing b before a reverses the order.
     */
    override fun compare(
        a: Session,
        b: Session,
    ): Int = compareValues(b.createdAt, a.createdAt)
}
