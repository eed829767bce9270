/*
 * Converts a C-string value into a TruffleString by choosing one of four conversions at run time,
 * based on the concrete PosixSupport class: native, emulated, logging or pre-init. The cached node
 * keeps a bit set of the conversions it has met and the helper nodes each one needs. execute tries
 * the active conversions and, on a miss, drops to the interpreter, where executeAndSpecialize adds
 * the matching bit and creates that conversion's helpers. Inlined keeps the same bits and helpers
 * in fields of a host node rather than its own, and Uncached redoes the type tests on every call
 * with uncached helpers. The logging and pre-init paths share one child node of this same type.
 */
package com.oracle.graal.python.nodes.util;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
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
 * Groups the node implementations for PosixSupportNodes and holds no state of its own.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    @GeneratedBy(PosixSupportNodes.GetCStringAsStringNode.class)
    public static final class GetCStringAsStringNodeGen extends PosixSupportNodes.GetCStringAsStringNode {

        /**
         * One shared stateless instance, returned by getUncached() and passed as the delegate on
         * the uncached logging and pre-init paths.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit set of active conversions: 0x1 native, 0x2 emulated, 0x4 logging, 0x8 pre-init, and
         * 0 means nothing has been seen yet. Being compilation-final, compiled code folds it to a
         * constant, so it is changed only after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by the logging and pre-init paths: whichever runs first creates it, and the other
         * reuses it.
         */
        @Node.Child private PosixSupportNodes.GetCStringAsStringNode delegateNode;
        /**
         * Set only on the native path, together with native_switchEncodingNode_. Both must be
         * non-null for the native fast path to be taken.
         */
        @Node.Child private TruffleString.FromByteArrayNode native_fromByteArrayNode_;
        @Node.Child private TruffleString.SwitchEncodingNode native_switchEncodingNode_;
        /**
         * Set only on the emulated path and read only under bit 0x2.
         */
        @Node.Child private TruffleString.FromJavaStringNode emulated_fromJavaStringNode_;

        private GetCStringAsStringNodeGen() {
        }

        /**
         * Fast path: reads the bit set once and tries the active conversions in a fixed order,
         * each guarded by its bit and an instanceof check. For example, with state 0x5 and a
         * PreInitPosixSupport argument, the 0x1 and 0x4 tests fail their instanceof checks and 0x8
         * is clear. The call then falls to respecialization, which leaves the state at 0xD.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object cString) {
            // Read into a local so that every test below sees the same value.
            int state = state_0_;
            // Zero skips all tests at once, as on the very first call.
            if (state != 0) {
                if ((state & 0x1) != 0 /* is-active native(NativePosixSupport,FromByteArrayNode,SwitchEncodingNode) */ && posixSupport instanceof NativePosixSupport posixSupport1) {
                    TruffleString.FromByteArrayNode fromByteArrayNode = this.native_fromByteArrayNode_;
                    // A null cache here means the path is not fully set up, so the call falls
                    // through to respecialize rather than passing null on.
                    if (fromByteArrayNode != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode = this.native_switchEncodingNode_;
                        if (switchEncodingNode != null) {
                            return PosixSupportNodes.GetCStringAsStringNode.doNative(this, posixSupport1, cString, fromByteArrayNode, switchEncodingNode);
                        }
                    }
                }
                if ((state & 0x2) != 0 /* is-active emulated(EmulatedPosixSupport,FromJavaStringNode) */ && posixSupport instanceof EmulatedPosixSupport posixSupport2) {
                    TruffleString.FromJavaStringNode fromJavaStringNode = this.emulated_fromJavaStringNode_;
                    if (fromJavaStringNode != null) {
                        return PosixSupportNodes.GetCStringAsStringNode.doEmulated(this, posixSupport2, cString, fromJavaStringNode);
                    }
                }
                // Logging and pre-init both read delegateNode, so a delegate made for one of them
                // also serves the other.
                if ((state & 0x4) != 0 /* is-active logging(LoggingPosixSupport,GetCStringAsStringNode) */ && posixSupport instanceof LoggingPosixSupport posixSupport3) {
                    PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode = this.delegateNode;
                    if (getCStringAsStringNode != null) {
                        return PosixSupportNodes.GetCStringAsStringNode.doLogging(this, posixSupport3, cString, getCStringAsStringNode);
                    }
                }
                if ((state & 0x8) != 0 /* is-active preInit(PreInitPosixSupport,GetCStringAsStringNode) */ && posixSupport instanceof PreInitPosixSupport posixSupport4) {
                    PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode = this.delegateNode;
                    if (getCStringAsStringNode != null) {
                        return PosixSupportNodes.GetCStringAsStringNode.doPreInit(this, posixSupport4, cString, getCStringAsStringNode);
                    }
                }
            }
            // Reached on the first call, for a class whose bit is not yet set, or for a null
            // posixSupport, which fails every instanceof. Compiled code that assumed the old state
            // is invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, posixSupport, cString);
        }

        /**
         * Slow path, run in the interpreter. It takes the first matching class in the same order
         * as execute, creates and adopts that path's helpers, ORs its bit into the saved state and
         * runs the conversion once with the new helpers. Bits already set are kept, so one node
         * can hold several paths at once.
         */
        private TruffleString executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, Object cString) {
            int state = state_0_;
            if (posixSupport instanceof NativePosixSupport posixSupport1) {
                // insert adopts the new node as a child of this one, so it is part of this node's
                // tree before it is first used.
                TruffleString.FromByteArrayNode fromByteArrayNode = (TruffleString.FromByteArrayNode) insert(TruffleString.FromByteArrayNode.create());
                Objects.requireNonNull(fromByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's own initialising writes before the field write, so
                // a thread reading the field on the fast path does not see a partly built node.
                VarHandle.storeStoreFence();
                this.native_fromByteArrayNode_ = fromByteArrayNode;
                TruffleString.SwitchEncodingNode switchEncodingNode = (TruffleString.SwitchEncodingNode) insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.native_switchEncodingNode_ = switchEncodingNode;
                // The state is stored only after both caches are written, so a fast path that sees
                // bit 0x1 finds both fields set.
                state |= 0x1 /* add-active native(NativePosixSupport,FromByteArrayNode,SwitchEncodingNode) */;
                state_0_ = state;
                return PosixSupportNodes.GetCStringAsStringNode.doNative(this, posixSupport1, cString, fromByteArrayNode, switchEncodingNode);
            } else if (posixSupport instanceof EmulatedPosixSupport posixSupport2) {
                TruffleString.FromJavaStringNode fromJavaStringNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                Objects.requireNonNull(fromJavaStringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.emulated_fromJavaStringNode_ = fromJavaStringNode;
                state |= 0x2 /* add-active emulated(EmulatedPosixSupport,FromJavaStringNode) */;
                state_0_ = state;
                return PosixSupportNodes.GetCStringAsStringNode.doEmulated(this, posixSupport2, cString, fromJavaStringNode);
            } else if (posixSupport instanceof LoggingPosixSupport posixSupport3) {
                PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode;
                getCStringAsStringNode = this.delegateNode;
                // Empty branch: an existing delegate, possibly made by the pre-init path, is
                // reused rather than replaced.
                if (getCStringAsStringNode != null) {
                } else {
                    // The delegate is a new cached node of this same class, with its own zero bit
                    // set and its own children.
                    getCStringAsStringNode = (PosixSupportNodes.GetCStringAsStringNode) insert(GetCStringAsStringNodeGen.create());
                    if (getCStringAsStringNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Written only when the field is still empty, so a delegate already shared with
                // the other path is kept.
                if (this.delegateNode == null) {
                    VarHandle.storeStoreFence();
                    this.delegateNode = getCStringAsStringNode;
                }
                // The logging bit is added to whatever bits are already set; for example, 0x8
                // becomes 0xC.
                state |= 0x4 /* add-active logging(LoggingPosixSupport,GetCStringAsStringNode) */;
                state_0_ = state;
                return PosixSupportNodes.GetCStringAsStringNode.doLogging(this, posixSupport3, cString, getCStringAsStringNode);
            } else if (posixSupport instanceof PreInitPosixSupport posixSupport4) {
                PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode;
                getCStringAsStringNode = this.delegateNode;
                if (getCStringAsStringNode != null) {
                } else {
                    getCStringAsStringNode = (PosixSupportNodes.GetCStringAsStringNode) insert(GetCStringAsStringNodeGen.create());
                    if (getCStringAsStringNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.delegateNode == null) {
                    VarHandle.storeStoreFence();
                    this.delegateNode = getCStringAsStringNode;
                }
                state |= 0x8 /* add-active preInit(PreInitPosixSupport,GetCStringAsStringNode) */;
                state_0_ = state;
                return PosixSupportNodes.GetCStringAsStringNode.doPreInit(this, posixSupport4, cString, getCStringAsStringNode);
            }
            // No listed PosixSupport class matched, which includes a null argument. The exception
            // carries this node, inliningTarget and both arguments.
            throw new UnsupportedSpecializationException(this, null, inliningTarget, posixSupport, cString);
        }

        /**
         * Returns a fresh cached node with a zero bit set. Callers that need separate
         * specialization state should each use their own instance.
         */
        @NeverDefault
        public static PosixSupportNodes.GetCStringAsStringNode create() {
            return new GetCStringAsStringNodeGen();
        }

        /**
         * Returns the shared Uncached instance, which keeps no state, so one object serves all
         * callers.
         */
        @NeverDefault
        public static PosixSupportNodes.GetCStringAsStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * Builds a node whose state lives in fields of the host described by target. It uses one
         * 4-bit state field, enough for the four path bits, and four references in this order:
         * delegate, FromByteArrayNode, SwitchEncodingNode, FromJavaStringNode. The constructor
         * reads them by index 0 to 4, so the order of the RequiredField annotations must match it.
         */
        @NeverDefault
        public static PosixSupportNodes.GetCStringAsStringNode inline(@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = PosixSupportNodes.GetCStringAsStringNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromByteArrayNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.SwitchEncodingNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromJavaStringNode.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined form: it holds only field handles and cannot be adopted. Every read and write
         * goes through these handles on the inliningTarget passed to each call.
         */
        @GeneratedBy(PosixSupportNodes.GetCStringAsStringNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.GetCStringAsStringNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PosixSupportNodes.GetCStringAsStringNode> delegateNode;
            private final InlineSupport.ReferenceField<TruffleString.FromByteArrayNode> native_fromByteArrayNode_;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> native_switchEncodingNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromJavaStringNode> emulated_fromJavaStringNode_;

            /**
             * The assert checks that the target was declared for this node class. getState(0, 4)
             * takes the 4 bits claimed by the first RequiredField, and indices 1 to 4 follow the
             * reference fields in declaration order.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PosixSupportNodes.GetCStringAsStringNode.class);
                this.state_0_ = target.getState(0, 4);
                this.delegateNode = target.getReference(1, PosixSupportNodes.GetCStringAsStringNode.class);
                this.native_fromByteArrayNode_ = target.getReference(2, TruffleString.FromByteArrayNode.class);
                this.native_switchEncodingNode_ = target.getReference(3, TruffleString.SwitchEncodingNode.class);
                this.emulated_fromJavaStringNode_ = target.getReference(4, TruffleString.FromJavaStringNode.class);
            }

            /**
             * Same dispatch as the cached execute, except that every field is read from
             * inliningTarget and the conversion methods receive inliningTarget instead of this.
             */
            @Override
            public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object cString) {
                int state = state_0_.get(inliningTarget);
                if (state != 0) {
                    if ((state & 0x1) != 0 /* is-active native(NativePosixSupport,FromByteArrayNode,SwitchEncodingNode) */ && posixSupport instanceof NativePosixSupport posixSupport1) {
                        TruffleString.FromByteArrayNode fromByteArrayNode = (TruffleString.FromByteArrayNode) native_fromByteArrayNode_.get(inliningTarget);
                        if (fromByteArrayNode != null) {
                            TruffleString.SwitchEncodingNode switchEncodingNode = (TruffleString.SwitchEncodingNode) native_switchEncodingNode_.get(inliningTarget);
                            if (switchEncodingNode != null) {
                                return PosixSupportNodes.GetCStringAsStringNode.doNative(inliningTarget, posixSupport1, cString, fromByteArrayNode, switchEncodingNode);
                            }
                        }
                    }
                    if ((state & 0x2) != 0 /* is-active emulated(EmulatedPosixSupport,FromJavaStringNode) */ && posixSupport instanceof EmulatedPosixSupport posixSupport2) {
                        TruffleString.FromJavaStringNode fromJavaStringNode = (TruffleString.FromJavaStringNode) emulated_fromJavaStringNode_.get(inliningTarget);
                        if (fromJavaStringNode != null) {
                            return PosixSupportNodes.GetCStringAsStringNode.doEmulated(inliningTarget, posixSupport2, cString, fromJavaStringNode);
                        }
                    }
                    if ((state & 0x4) != 0 /* is-active logging(LoggingPosixSupport,GetCStringAsStringNode) */ && posixSupport instanceof LoggingPosixSupport posixSupport3) {
                        PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode = delegateNode.get(inliningTarget);
                        if (getCStringAsStringNode != null) {
                            return PosixSupportNodes.GetCStringAsStringNode.doLogging(inliningTarget, posixSupport3, cString, getCStringAsStringNode);
                        }
                    }
                    if ((state & 0x8) != 0 /* is-active preInit(PreInitPosixSupport,GetCStringAsStringNode) */ && posixSupport instanceof PreInitPosixSupport posixSupport4) {
                        PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode = delegateNode.get(inliningTarget);
                        if (getCStringAsStringNode != null) {
                            return PosixSupportNodes.GetCStringAsStringNode.doPreInit(inliningTarget, posixSupport4, cString, getCStringAsStringNode);
                        }
                    }
                }
                // Same fallback as the cached form. The new state is then written through the
                // StateField handle.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, posixSupport, cString);
            }

            /**
             * Mirrors the cached executeAndSpecialize, with reads and writes going through the
             * handles on inliningTarget.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, Object cString) {
                int state = state_0_.get(inliningTarget);
                if (posixSupport instanceof NativePosixSupport posixSupport1) {
                    // Helpers are inserted under inliningTarget because this node is unadoptable
                    // and cannot hold children itself.
                    TruffleString.FromByteArrayNode fromByteArrayNode = (TruffleString.FromByteArrayNode) inliningTarget.insert(TruffleString.FromByteArrayNode.create());
                    Objects.requireNonNull(fromByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.native_fromByteArrayNode_.set(inliningTarget, fromByteArrayNode);
                    TruffleString.SwitchEncodingNode switchEncodingNode = (TruffleString.SwitchEncodingNode) inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.native_switchEncodingNode_.set(inliningTarget, switchEncodingNode);
                    state |= 0x1 /* add-active native(NativePosixSupport,FromByteArrayNode,SwitchEncodingNode) */;
                    // The state bits are written last, after the reference fields, so the fast
                    // path never sees a bit whose caches are still empty.
                    this.state_0_.set(inliningTarget, state);
                    return PosixSupportNodes.GetCStringAsStringNode.doNative(inliningTarget, posixSupport1, cString, fromByteArrayNode, switchEncodingNode);
                } else if (posixSupport instanceof EmulatedPosixSupport posixSupport2) {
                    TruffleString.FromJavaStringNode fromJavaStringNode = (TruffleString.FromJavaStringNode) inliningTarget.insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.emulated_fromJavaStringNode_.set(inliningTarget, fromJavaStringNode);
                    state |= 0x2 /* add-active emulated(EmulatedPosixSupport,FromJavaStringNode) */;
                    this.state_0_.set(inliningTarget, state);
                    return PosixSupportNodes.GetCStringAsStringNode.doEmulated(inliningTarget, posixSupport2, cString, fromJavaStringNode);
                } else if (posixSupport instanceof LoggingPosixSupport posixSupport3) {
                    PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode;
                    getCStringAsStringNode = (PosixSupportNodes.GetCStringAsStringNode) delegateNode.get(inliningTarget);
                    if (getCStringAsStringNode != null) {
                    } else {
                        getCStringAsStringNode = (PosixSupportNodes.GetCStringAsStringNode) inliningTarget.insert(GetCStringAsStringNodeGen.create());
                        if (getCStringAsStringNode == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Rereads the handle rather than trusting the local, so a delegate that is
                    // already stored is left in place.
                    if (delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, getCStringAsStringNode);
                    }
                    state |= 0x4 /* add-active logging(LoggingPosixSupport,GetCStringAsStringNode) */;
                    this.state_0_.set(inliningTarget, state);
                    return PosixSupportNodes.GetCStringAsStringNode.doLogging(inliningTarget, posixSupport3, cString, getCStringAsStringNode);
                } else if (posixSupport instanceof PreInitPosixSupport posixSupport4) {
                    PosixSupportNodes.GetCStringAsStringNode getCStringAsStringNode;
                    getCStringAsStringNode = (PosixSupportNodes.GetCStringAsStringNode) delegateNode.get(inliningTarget);
                    if (getCStringAsStringNode != null) {
                    } else {
                        getCStringAsStringNode = (PosixSupportNodes.GetCStringAsStringNode) inliningTarget.insert(GetCStringAsStringNodeGen.create());
                        if (getCStringAsStringNode == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, getCStringAsStringNode);
                    }
                    state |= 0x8 /* add-active preInit(PreInitPosixSupport,GetCStringAsStringNode) */;
                    this.state_0_.set(inliningTarget, state);
                    return PosixSupportNodes.GetCStringAsStringNode.doPreInit(inliningTarget, posixSupport4, cString, getCStringAsStringNode);
                }
                // Uses the boundary helper below and passes this inlined node as the node
                // argument.
                throw newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, cString);
            }
        }

        /**
         * Uncached form with no fields: each call repeats the class tests in the same order and
         * uses uncached helpers.
         */
        @GeneratedBy(PosixSupportNodes.GetCStringAsStringNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.GetCStringAsStringNode implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this body out of partial evaluation, so compiled callers make
             * a plain call into it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object cString) {
                // No state is kept, so nothing is ever specialized. A null or unlisted class falls
                // through to the exception at the end.
                if (posixSupport instanceof NativePosixSupport posixSupport1) {
                    {
                        TruffleString.FromByteArrayNode fromByteArrayNode_ = TruffleString.FromByteArrayNode.getUncached();
                        TruffleString.SwitchEncodingNode switchEncodingNode = TruffleString.SwitchEncodingNode.getUncached();
                        return PosixSupportNodes.GetCStringAsStringNode.doNative(inliningTarget, posixSupport1, cString, fromByteArrayNode_, switchEncodingNode);
                    }
                } else if (posixSupport instanceof EmulatedPosixSupport posixSupport2) {
                    {
                        TruffleString.FromJavaStringNode fromJavaStringNode = TruffleString.FromJavaStringNode.getUncached();
                        return PosixSupportNodes.GetCStringAsStringNode.doEmulated(inliningTarget, posixSupport2, cString, fromJavaStringNode);
                    }
                } else if (posixSupport instanceof LoggingPosixSupport posixSupport3) {
                    // The delegate is the shared uncached instance, so the nested conversion also
                    // runs without caches.
                    return PosixSupportNodes.GetCStringAsStringNode.doLogging(inliningTarget, posixSupport3, cString, GetCStringAsStringNodeGen.getUncached());
                } else if (posixSupport instanceof PreInitPosixSupport posixSupport4) {
                    return PosixSupportNodes.GetCStringAsStringNode.doPreInit(inliningTarget, posixSupport4, cString, GetCStringAsStringNodeGen.getUncached());
                }
                throw newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, cString);
            }
        }

        /**
         * Builds the exception behind a boundary so that its construction is not compiled into
         * callers. The null second argument matches the one the cached form passes.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object inliningTarget, Object posixSupport, Object cString) {
            return new UnsupportedSpecializationException(thisNode, null, inliningTarget, posixSupport, cString);
        }

    }
}
