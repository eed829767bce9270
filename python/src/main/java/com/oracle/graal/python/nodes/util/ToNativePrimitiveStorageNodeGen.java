/*
 * Converts a sequence storage into a native primitive storage. Only IntSequenceStorage is accepted
 * and is passed to ToNativePrimitiveStorageNode.doInt; any other storage, or null, raises
 * UnsupportedSpecializationException. The Inlined variant reserves no host fields and keeps no
 * state. The Uncached variant does the same work behind a TruffleBoundary.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.runtime.sequence.storage.IntSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.NativePrimitiveSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(ToNativePrimitiveStorageNode.class)
public final class ToNativePrimitiveStorageNodeGen {

    @GeneratedBy(ToNativePrimitiveStorageNode.class)
    @DenyReplace
    private static final class Inlined extends ToNativePrimitiveStorageNode implements UnadoptableNode {

        /**
         * Nothing is read from inlineTarget, matching inline() declaring no required fields.
         */
        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(ToNativePrimitiveStorageNode.class);
        }

        @Override
        public NativePrimitiveSequenceStorage execute(Node inliningTarget, SequenceStorage value) {
            if (value instanceof IntSequenceStorage) {
                IntSequenceStorage intValue = (IntSequenceStorage) value;
                return ToNativePrimitiveStorageNode.doInt(inliningTarget, intValue);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The null means no child nodes are supplied; inliningTarget and value are the values
            // reported in the exception.
            throw new UnsupportedSpecializationException(this, null, inliningTarget, value);
        }
    }

    @GeneratedBy(ToNativePrimitiveStorageNode.class)
    @DenyReplace
    private static final class Uncached extends ToNativePrimitiveStorageNode implements UnadoptableNode {

        @CompilerDirectives.TruffleBoundary
        @Override
        public NativePrimitiveSequenceStorage execute(Node inliningTarget, SequenceStorage value) {
            if (value instanceof IntSequenceStorage) {
                IntSequenceStorage intValue = (IntSequenceStorage) value;
                return ToNativePrimitiveStorageNode.doInt(inliningTarget, intValue);
            }
            // The exception is built in a separate boundary helper, so its construction stays out
            // of compiled code.
            throw newUnsupportedSpecializationException(this, inliningTarget, value);
        }
    }

    @NeverDefault
    public static ToNativePrimitiveStorageNode inline(InlineSupport.InlineTarget inlineTarget) {
        return new Inlined(inlineTarget);
    }

    @NeverDefault
    public static ToNativePrimitiveStorageNode getUncached() {
        return UNCACHED;
    }

    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node__, Object inliningTarget, Object value) {
        return new UnsupportedSpecializationException(node__, null, inliningTarget, value);
    }

    /**
     * One stateless instance that getUncached hands to every caller.
     */
    private static final Uncached UNCACHED = new Uncached();
}
