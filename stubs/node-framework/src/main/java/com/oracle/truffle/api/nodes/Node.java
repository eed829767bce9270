package com.oracle.truffle.api.nodes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the node framework's base node, for local runs and tests: nodes form a tree through their children. */
public abstract class Node {

    private Node parent;

    protected Node() {
    }

    /** Adopts {@code child} as a child of this node and returns it. */
    protected final <T extends Node> T insert(T child) {
        if (child != null) {
            ((Node) child).parent = this;
        }
        return child;
    }

    /** Marks a field holding a child node. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Child {
    }
}
