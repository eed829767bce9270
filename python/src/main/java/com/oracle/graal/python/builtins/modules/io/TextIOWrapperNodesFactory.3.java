/*
 * Picks one of three line-ending search routines in TextIOWrapperNodes.FindLineEndingNode from two
 * read flags on the text stream: read-translate, then read-universal, then neither. Each routine
 * gets the text, a start index, a positions array and TruffleString helper nodes. The inlined
 * variant keeps three bits of state in the host node, one per routine it has seen, plus four
 * helper-node references that the host node holds. A call first tries the routines already enabled
 * and otherwise drops to executeAndSpecialize, which enables one more. The uncached variant checks
 * the flags on every call and uses the uncached helper nodes.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the factory for FindLineEndingNode instances; there is no public constructor, only the
 * static accessors of the nested class.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Gives callers two ways to get a FindLineEndingNode: a shared uncached instance, or an
     * inlined one that stores its state in fields of the host node.
     */
    @GeneratedBy(TextIOWrapperNodes.FindLineEndingNode.class)
    public static final class FindLineEndingNodeGen {

        /**
         * One stateless instance serves every uncached caller, because Uncached keeps no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept behind a TruffleBoundary so that building the exception and boxing start into the
         * argument array stay out of compiled code; the array keeps the argument order of execute.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLIL(Node thisNode, Object node_, Object textIO, Object text, int start,
                        Object positions) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{node_, textIO, text, start, positions});
        }

        /**
         * Returns the same Uncached instance on every call, so it is never null.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FindLineEndingNode getUncached() {
            return UNCACHED;
        }

        /**
         * The field order in RequiredFields must match the indices that the Inlined constructor
         * reads: the 3-bit state field at 0, then the four helper references at 1 to 4.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FindLineEndingNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.IndexOfCodePointNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.IndexOfStringNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Has no fields of its own for cache values; every read and write goes through the host
         * node passed as node_, so one Inlined object can serve every host that supplies the same
         * target fields.
         */
        @GeneratedBy(TextIOWrapperNodes.FindLineEndingNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.FindLineEndingNode implements UnadoptableNode {

            /**
             * Bit 0 enables the translated routine, bit 1 the universal one and bit 2 the
             * non-universal one; zero means no routine has run yet on this host node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Shared by all three routines, so whichever runs first creates it and the others
             * reuse it.
             */
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode;
            private final InlineSupport.ReferenceField<TruffleString.IndexOfCodePointNode> indexOfCodePointNode;
            /**
             * These two references are used only by the non-universal routine and stay null until
             * that routine is first enabled.
             */
            private final InlineSupport.ReferenceField<TruffleString.IndexOfStringNode> nonUniversal_indexOfStringNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexUTF32Node> nonUniversal_codePointAtIndexNode_;

            /**
             * The assert rejects a target that was built for a different node class.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.FindLineEndingNode.class);
                // Takes 3 bits starting at offset 0 of the host's state field, one bit for each
                // routine.
                this.state_0_ = target.getState(0, 3);
                this.codePointLengthNode = target.getReference(1, TruffleString.CodePointLengthNode.class);
                this.indexOfCodePointNode = target.getReference(2, TruffleString.IndexOfCodePointNode.class);
                this.nonUniversal_indexOfStringNode_ = target.getReference(3, TruffleString.IndexOfStringNode.class);
                this.nonUniversal_codePointAtIndexNode_ = target.getReference(4, TruffleString.CodePointAtIndexUTF32Node.class);
            }

            /**
             * Fast path: each enabled routine is tried in the same order as in
             * executeAndSpecialize, and a routine runs only if its bit is set, its helper nodes
             * are non-null and its flag guard holds.
             */
            @Override
            public int execute(Node node_, PTextIOBase textIO, TruffleString text, int start, int[] positions) {
                // Reads the state once; a zero value skips every check and goes straight to
                // specialization.
                int state_0 = this.state_0_.get(node_);
                if (state_0 != 0) {
                    // The null checks cover a host on which the bit is visible but a helper
                    // reference is not yet set; in that case this routine is skipped.
                    if ((state_0 & 0b1) != 0) /* is-active Translated(PTextIOBase, TruffleString, int, int[], CodePointLengthNode, IndexOfCodePointNode) */ {
                        TruffleString.CodePointLengthNode codePointLengthNodeValue = this.codePointLengthNode.get(node_);
                        if (codePointLengthNodeValue != null) {
                            TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue = this.indexOfCodePointNode.get(node_);
                            if (indexOfCodePointNodeValue != null) {
                                // Translation is checked first and wins whatever the universal
                                // flag says.
                                if (textIO.isReadTranslate()) {
                                    return TextIOWrapperNodes.FindLineEndingNode.doTranslated(textIO, text, start, positions, codePointLengthNodeValue, indexOfCodePointNodeValue);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) /* is-active Universal(PTextIOBase, TruffleString, int, int[], CodePointLengthNode, IndexOfCodePointNode) */ {
                        TruffleString.CodePointLengthNode codePointLengthNodeValue_ = this.codePointLengthNode.get(node_);
                        if (codePointLengthNodeValue_ != null) {
                            TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue_ = this.indexOfCodePointNode.get(node_);
                            if (indexOfCodePointNodeValue_ != null) {
                                // Re-checks that translation is off, so a stream with both flags
                                // set never reaches the universal routine.
                                if (!textIO.isReadTranslate() && textIO.isReadUniversal()) {
                                    return TextIOWrapperNodes.FindLineEndingNode.doUniversal(textIO, text, start, positions, codePointLengthNodeValue_, indexOfCodePointNodeValue_);
                                }
                            }
                        }
                    }
                    // Needs all four helpers, including the two that only this routine uses.
                    if ((state_0 & 0b100) != 0) /* is-active NonUniversal(PTextIOBase, TruffleString, int, int[], CodePointLengthNode, IndexOfStringNode, IndexOfCodePointNode, CodePointAtIndexUTF32Node) */ {
                        TruffleString.CodePointLengthNode codePointLengthNodeValue__ = this.codePointLengthNode.get(node_);
                        if (codePointLengthNodeValue__ != null) {
                            TruffleString.IndexOfStringNode indexOfStringNodeValue = this.nonUniversal_indexOfStringNode_.get(node_);
                            if (indexOfStringNodeValue != null) {
                                TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue__ = this.indexOfCodePointNode.get(node_);
                                if (indexOfCodePointNodeValue__ != null) {
                                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeValue = this.nonUniversal_codePointAtIndexNode_.get(node_);
                                    if (codePointAtIndexNodeValue != null) {
                                        // Reached only when both flags are false.
                                        if (!textIO.isReadTranslate() && !textIO.isReadUniversal()) {
                                            return TextIOWrapperNodes.FindLineEndingNode.doNonUniversal(textIO, text, start, positions, codePointLengthNodeValue__, indexOfStringNodeValue, indexOfCodePointNodeValue__, codePointAtIndexNodeValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reaching this point means the routine needed for this call is not yet enabled,
                // so compiled code built for the old state is dropped before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node_, textIO, text, start, positions);
            }

            /**
             * Chooses a routine by the same guards, creates or reuses its helpers, sets its bit
             * and runs it. For example, a first call with translate on sets the state to 0b001. A
             * later call on the same host with translate off and universal on misses bit 1 on the
             * fast path, comes here and sets the state to 0b011, reusing the length and index
             * helpers already stored.
             */
            private int executeAndSpecialize(Node node_, PTextIOBase textIO, TruffleString text, int start, int[] positions) {
                int state_0 = this.state_0_.get(node_);
                // The flags are read again here rather than taken from the fast path, so the
                // routine chosen always matches the flags at this moment.
                if (textIO.isReadTranslate()) {
                    TruffleString.CodePointLengthNode codePointLengthNodeValue = this.codePointLengthNode.get(node_);
                    // Creates the shared helper only if no earlier routine created it. Null is the
                    // sign of an unset field, so a factory that returned null could not be told
                    // apart from one never called.
                    if (codePointLengthNodeValue == null) {
                        codePointLengthNodeValue = node_.insert(TruffleString.CodePointLengthNode.create());
                        if (codePointLengthNodeValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // The fence makes the new node's own writes visible before its reference
                        // is published, so a thread that reads the reference on the fast path sees
                        // a fully built node.
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode.set(node_, codePointLengthNodeValue);
                    }
                    TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue = this.indexOfCodePointNode.get(node_);
                    if (indexOfCodePointNodeValue == null) {
                        indexOfCodePointNodeValue = node_.insert(TruffleString.IndexOfCodePointNode.create());
                        if (indexOfCodePointNodeValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.indexOfCodePointNode.set(node_, indexOfCodePointNodeValue);
                    }
                    // The bit is set only after both helpers are stored, and the fast path still
                    // null-checks them in case another thread sees the bit first.
                    state_0 = state_0 | 0b1;
                    this.state_0_.set(node_, state_0);
                    return TextIOWrapperNodes.FindLineEndingNode.doTranslated(textIO, text, start, positions, codePointLengthNodeValue, indexOfCodePointNodeValue);
                } else if (!textIO.isReadTranslate() && textIO.isReadUniversal()) {
                    TruffleString.CodePointLengthNode codePointLengthNodeValue_ = this.codePointLengthNode.get(node_);
                    if (codePointLengthNodeValue_ == null) {
                        codePointLengthNodeValue_ = node_.insert(TruffleString.CodePointLengthNode.create());
                        if (codePointLengthNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode.set(node_, codePointLengthNodeValue_);
                    }
                    TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue_ = this.indexOfCodePointNode.get(node_);
                    if (indexOfCodePointNodeValue_ == null) {
                        indexOfCodePointNodeValue_ = node_.insert(TruffleString.IndexOfCodePointNode.create());
                        if (indexOfCodePointNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.indexOfCodePointNode.set(node_, indexOfCodePointNodeValue_);
                    }
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(node_, state_0);
                    return TextIOWrapperNodes.FindLineEndingNode.doUniversal(textIO, text, start, positions, codePointLengthNodeValue_, indexOfCodePointNodeValue_);
                } else if (!textIO.isReadTranslate() && !textIO.isReadUniversal()) {
                    TruffleString.CodePointLengthNode codePointLengthNodeValue__ = this.codePointLengthNode.get(node_);
                    if (codePointLengthNodeValue__ == null) {
                        codePointLengthNodeValue__ = node_.insert(TruffleString.CodePointLengthNode.create());
                        if (codePointLengthNodeValue__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode.set(node_, codePointLengthNodeValue__);
                    }
                    // Unlike the shared helpers, this one is created and stored on every pass
                    // through this branch, without checking for an earlier value.
                    TruffleString.IndexOfStringNode indexOfStringNodeValue = node_.insert((TruffleString.IndexOfStringNode.create()));
                    // requireNonNull stops a null result from being stored, since null would read
                    // as an unset field.
                    Objects.requireNonNull(indexOfStringNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nonUniversal_indexOfStringNode_.set(node_, indexOfStringNodeValue);
                    TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue__ = this.indexOfCodePointNode.get(node_);
                    if (indexOfCodePointNodeValue__ == null) {
                        indexOfCodePointNodeValue__ = node_.insert(TruffleString.IndexOfCodePointNode.create());
                        if (indexOfCodePointNodeValue__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.indexOfCodePointNode.set(node_, indexOfCodePointNodeValue__);
                    }
                    // Created and stored on each pass like the string-search helper above, after
                    // the shared index helper has been set up.
                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeValue = node_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                    Objects.requireNonNull(codePointAtIndexNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nonUniversal_codePointAtIndexNode_.set(node_, codePointAtIndexNodeValue);
                    // Bit 2 is added on top of any bits already set, so earlier routines stay
                    // enabled.
                    state_0 = state_0 | 0b100;
                    this.state_0_.set(node_, state_0);
                    return TextIOWrapperNodes.FindLineEndingNode.doNonUniversal(textIO, text, start, positions, codePointLengthNodeValue__, indexOfStringNodeValue, indexOfCodePointNodeValue__, codePointAtIndexNodeValue);
                }
                // Thrown only when none of the three guards held while the flags were being read.
                throw newUnsupportedSpecializationException5LLLIL(this, node_, textIO, text, start, positions);
            }
        }

        /**
         * Keeps no cache and no state, so one instance can be shared by every caller; node_ is
         * passed through to the routines but never used to store anything.
         */
        @GeneratedBy(TextIOWrapperNodes.FindLineEndingNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.FindLineEndingNode implements UnadoptableNode {

            /**
             * The boundary keeps this flag dispatch and the uncached helper lookups out of
             * compiled code.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Node node_, PTextIOBase textIO, TruffleString text, int start, int[] positions) {
                // Uses the same guard order as the inlined path, so a stream gets the same routine
                // however the node was obtained.
                if (textIO.isReadTranslate()) {
                    return TextIOWrapperNodes.FindLineEndingNode.doTranslated(textIO, text, start, positions, TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached());
                } else if (!textIO.isReadTranslate() && textIO.isReadUniversal()) {
                    return TextIOWrapperNodes.FindLineEndingNode.doUniversal(textIO, text, start, positions, TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached());
                } else if (!textIO.isReadTranslate() && !textIO.isReadUniversal()) {
                    return TextIOWrapperNodes.FindLineEndingNode.doNonUniversal(textIO, text, start, positions, TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfStringNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached(), TruffleString.CodePointAtIndexUTF32Node.getUncached());
                }
                // As in the inlined path, thrown only if no guard held while the flags were being
                // read.
                throw newUnsupportedSpecializationException5LLLIL(this, node_, textIO, text, start, positions);
            }
        }
    }
}
