/*
 * Models property keys that are not strings.
 */
package com.oracle.truffle.js.runtime;

/** A Symbol value, usable as a property key. Compared by identity. */
public final class Symbol {

    /** The well-known symbol @@species. */
    public static final Symbol SYMBOL_SPECIES = new Symbol("Symbol.species");

    /**
     * Used only by toString; with no equals or hashCode, two symbols with the same description are
     * different keys.
     */
    private final String description;

    private Symbol(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "Symbol(" + description + ")";
    }
}
