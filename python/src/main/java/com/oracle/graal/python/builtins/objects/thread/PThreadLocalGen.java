/*
 * Exposes Python thread-local objects (PThreadLocal) to Truffle's InteropLibrary, so callers in
 * other languages can ask which members are readable, modifiable, insertable, invocable or
 * removable, whether reading or writing a member has side effects, and which members exist.
 * Registration in the static initializer lets the library system find these exports for
 * PThreadLocal. There are two implementations. A cached node specializes each message on first use
 * and records that in a shared bit set, and it keeps one string-conversion child and two inlined
 * helper nodes inside its own fields. An uncached variant passes singleton uncached helpers on
 * every call. Both cast the receiver and hand each member query to the matching PThreadLocal
 * method, adding only the helper nodes that method takes.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PThreadLocal.class)
final class PThreadLocalGen {

    static {
        // Runs once, when the class is initialized, and registers a single export covering
        // InteropLibrary for PThreadLocal receivers. Until this runs, the library system cannot
        // resolve these overrides for that receiver class.
        LibraryExport.register(PThreadLocal.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    /**
     * Never instantiated: only the static registration and the nested classes are used.
     */
    private PThreadLocalGen() {
    }

    /**
     * Factory the library system asks for InteropLibrary instances bound to a PThreadLocal
     * receiver. It returns a Cached node for specializing call sites and an Uncached instance for
     * slow-path or one-off calls.
     */
    @GeneratedBy(PThreadLocal.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds the export to the InteropLibrary messages and to PThreadLocal as the receiver
            // class; the remaining arguments are passed as fixed values.
            super(InteropLibrary.class, PThreadLocal.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The assert is checked only when assertions are enabled. Without it, a wrong receiver
            // still fails later, on the PThreadLocal cast inside each message.
            assert receiver instanceof PThreadLocal;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PThreadLocal;
            // A new Cached node starts with state_0_ at zero, so the first call of each message on
            // it takes the specializing slow path.
            return new Cached(receiver);
        }

        /**
         * Per-call-site node that specializes each member message lazily. Messages not overridden
         * here are inherited from the PythonAbstractObject cached export.
         */
        @GeneratedBy(PThreadLocal.class)
        private static final class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            /**
             * Bit set shared by the whole node. Bits 0 to 6 (0x1 through 0x40) mark, one each, the
             * seven specialized member messages. Bits 7 to 10 are handed to the inlined
             * HashingStorageGetItem and bits 11 to 30 to the inlined GetObjectSlotsNode. Because
             * the field is compilation-final, every write to it happens only after
             * transferToInterpreterAndInvalidate has thrown away compiled code that treated the
             * old value as constant.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private PForeignToPTypeNode convert;
            @Node.Child private GetInteropBehaviorNode getBehavior;
            @Node.Child private GetInteropBehaviorValueNode getValue;
            /**
             * These four fields hold the inlined HashingStorageGetItem's child state. They are
             * reached only through the ReferenceField handles built in INLINED_GET_ITEM, so their
             * names must stay identical to the strings used there.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field4_;
            /**
             * A single string-conversion child shared by all seven specialized messages: whichever
             * message specializes first creates it, and the rest reuse it. Null means no message
             * has specialized yet.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            /**
             * These three fields store the inlined GetObjectSlotsNode's state, and, like the
             * getItem fields, are bound by name through ReferenceField handles in
             * INLINED_GET_SLOTS_NODE. The third is a compilation-final Object rather than a child
             * node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlotsNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlotsNode_field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlotsNode_field3_;
            @Node.Child private GetClassNode getClass;
            @Node.Child private PythonBufferAccessLibrary bufferLib;

            /**
             * Handle on state_0_ from which the inlined helpers get their own bit slices, so they
             * share one int instead of separate state fields.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static instance serves every Cached node. Its per-node state lives in this
             * node's fields and in state_0_ bits 7 to 10 (subUpdater(7, 4) covers mask 0x780),
             * which is why each call passes the node itself as inliningTarget. The slice does not
             * overlap the message bits 0x7F.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(
                            HashingStorageNodes.HashingStorageGetItem.class,
                            STATE_0_UPDATER.subUpdater(7, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field4_", Node.class)));
            /**
             * Also static and shared. Its state occupies state_0_ bits 11 to 30 (subUpdater(11,
             * 20): 11 + 20 = 31, so bit 31 stays free). Only the two side-effect messages use it.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_NODE = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(
                            TpSlots.GetObjectSlotsNode.class,
                            STATE_0_UPDATER.subUpdater(11, 20),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode_field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode_field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode_field3_", Object.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            /**
             * Fast path: if bit 0x1 is set and the shared js2ts child exists, the call goes
             * straight to PThreadLocal. Otherwise it deoptimizes and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMemberReadable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Insertion of children and the inlined helpers rely on this node having a parent,
                // so it must already be adopted into a tree.
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    if ((state & 0x1) != 0 /* is-active isMemberReadableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        // The null check keeps the fast path from using an absent child if it sees
                        // the state bit before the child. In that case control falls to the
                        // specializing path, which creates the child.
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.isMemberReadable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
                        }
                    }
                }
                // Discards compiled code that assumed the current state before state_0_ and js2ts
                // are changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMemberReadableNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Reuses or creates js2ts, publishes it, sets bit 0x1, then answers the query. For
             * example, on a fresh node a first isMemberReadable creates js2ts and leaves state
             * 0x1. A later isMemberModifiable finds js2ts non-null, only adds 0x2, and leaves
             * state 0x3.
             */
            private boolean isMemberReadableNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    // insert adopts the new node as a child of this node, so it has a parent
                    // before it is used.
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    // A null child would look the same as the uninitialized field and would never
                    // count as created, so it is rejected outright.
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The re-check keeps an existing child in place. The store-store fence makes the
                // adopted node's own writes visible before another thread can reach it through
                // js2ts.
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // The bit is set only after js2ts is stored, so a fast path that sees the bit will
                // normally also find the child.
                this.state_0_ = state = state | 0x1 /* add-active isMemberReadableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */;
                return threadLocal.isMemberReadable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMemberModifiable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    // Bit 0x2 marks this message as specialized; it shares the js2ts child and the
                    // inlined HashingStorageGetItem with the other member queries.
                    if ((state & 0x2) != 0 /* is-active isMemberModifiableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.isMemberModifiable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
                        }
                    }
                }
                // Deoptimizes before specializing, because the step below writes the
                // compilation-final state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMemberModifiableNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Same steps as the readable case, but it sets bit 0x2. If another message has already
             * created js2ts, no new child is inserted.
             */
            private boolean isMemberModifiableNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    // Reached only when no message on this node has specialized yet.
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // The state bit follows the child store, in the same order as the other messages
                // use.
                this.state_0_ = state = state | 0x2 /* add-active isMemberModifiableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */;
                return threadLocal.isMemberModifiable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMemberInsertable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    // Bit 0x4 guards this message; a missing js2ts sends the call to the
                    // specializing path.
                    if ((state & 0x4) != 0 /* is-active isMemberInsertableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.isMemberInsertable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMemberInsertableNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Creates or reuses the shared js2ts, then adds 0x4 to the state.
             */
            private boolean isMemberInsertableNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // Previously set bits are kept: the OR only adds this message's bit.
                this.state_0_ = state = state | 0x4 /* add-active isMemberInsertableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */;
                return threadLocal.isMemberInsertable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMemberInvocable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    // Bit 0x8 guards this message.
                    if ((state & 0x8) != 0 /* is-active isMemberInvocableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.isMemberInvocable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMemberInvocableNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Specializes with bit 0x8. It uses the same helpers as the other member queries and
             * none beyond them.
             */
            private boolean isMemberInvocableNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // After this write, later calls take the fast path and skip specialization.
                this.state_0_ = state = state | 0x8 /* add-active isMemberInvocableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */;
                return threadLocal.isMemberInvocable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMemberRemovable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    // Bit 0x10 guards this message.
                    if ((state & 0x10) != 0 /* is-active isMemberRemovableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.isMemberRemovable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isMemberRemovableNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Specializes with bit 0x10, sharing js2ts with the other messages.
             */
            private boolean isMemberRemovableNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // Bit 0x10 is the last of the five messages that need only the getItem and string
                // helpers.
                this.state_0_ = state = state | 0x10 /* add-active isMemberRemovableNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode) */;
                return threadLocal.isMemberRemovable(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasMemberReadSideEffects(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    // Bit 0x20 guards this message. Besides js2ts and the getItem helper, it needs
                    // the inlined GetObjectSlotsNode, whose state already sits in this node's
                    // fields, so it adds no extra child.
                    if ((state & 0x20) != 0 /* is-active hasMemberReadSideEffectsNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode, GetObjectSlotsNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.hasMemberReadSideEffects(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode, INLINED_GET_SLOTS_NODE);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return hasMemberReadSideEffectsNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Specializes with bit 0x20. The slots helper needs no setup here, since its fields
             * and state bits are initialized by its own use.
             */
            private boolean hasMemberReadSideEffectsNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // Once the bit is set, the fast path also passes INLINED_GET_SLOTS_NODE, bound to
                // this node through inliningTarget.
                this.state_0_ = state = state | 0x20 /* add-active hasMemberReadSideEffectsNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode, GetObjectSlotsNode) */;
                return threadLocal.hasMemberReadSideEffects(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode, INLINED_GET_SLOTS_NODE);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasMemberWriteSideEffects(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                {
                    int state = state_0_;
                    // Bit 0x40, the highest message bit, guards this message; it uses the same
                    // three helpers as the read-side-effect query.
                    if ((state & 0x40) != 0 /* is-active hasMemberWriteSideEffectsNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode, GetObjectSlotsNode) */) {
                        TruffleString.FromJavaStringNode js2tsNode = this.js2ts;
                        if (js2tsNode != null) {
                            Node inliningTarget = this;
                            return threadLocal.hasMemberWriteSideEffects(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode, INLINED_GET_SLOTS_NODE);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return hasMemberWriteSideEffectsNode_AndSpecialize(threadLocal, memberName);
            }

            /**
             * Specializes with bit 0x40. If all seven messages have specialized, the low state
             * bits read 0x7F.
             */
            private boolean hasMemberWriteSideEffectsNode_AndSpecialize(PThreadLocal threadLocal, String memberName) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.FromJavaStringNode js2tsNode;
                TruffleString.FromJavaStringNode sharedJs2ts = this.js2ts;
                if (sharedJs2ts != null) {
                    js2tsNode = sharedJs2ts;
                } else {
                    js2tsNode = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    /* Thread-safe field init */
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode;
                }

                // The slots helper is passed by its static reference; its state is found through
                // inliningTarget.
                this.state_0_ = state = state | 0x40 /* add-active hasMemberWriteSideEffectsNode_(PThreadLocal, String, Node, HashingStorageGetItem, FromJavaStringNode, GetObjectSlotsNode) */;
                return threadLocal.hasMemberWriteSideEffects(memberName, inliningTarget, INLINED_GET_ITEM, js2tsNode, INLINED_GET_SLOTS_NODE);
            }

            /**
             * Needs no cached helpers, so it has no state bit and no specializing path and always
             * calls PThreadLocal directly. UnsupportedMessageException is declared by the library
             * message and passes straight through to the caller.
             */
            @Override
            public Object getMembers(Object receiver, boolean includeInternal) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                return threadLocal.getMembers(includeInternal);
            }

        }

        /**
         * Stateless variant that can be used without adoption into a tree. DenyReplace forbids
         * replacing it as a node. Every message runs behind a TruffleBoundary, so compiled callers
         * call into it instead of inlining it.
         */
        @GeneratedBy(PThreadLocal.class)
        @DenyReplace
        private static final class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * Delegates to the superclass check, behind a boundary like the other messages here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMemberReadable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Passes this as inliningTarget together with the uncached singletons. These keep
                // no per-site state, so this path never touches the Cached node's state bits.
                return threadLocal.isMemberReadable(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMemberModifiable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Same helpers as the readable query; only the PThreadLocal method differs.
                return threadLocal.isMemberModifiable(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMemberInsertable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Uses the same uncached helpers for the insertable query.
                return threadLocal.isMemberInsertable(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMemberInvocable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Uses the same uncached helpers for the invocable query.
                return threadLocal.isMemberInvocable(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isMemberRemovable(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Uses the same uncached helpers for the removable query.
                return threadLocal.isMemberRemovable(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasMemberReadSideEffects(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Adds the uncached GetObjectSlotsNode, matching the extra argument the cached
                // path supplies through INLINED_GET_SLOTS_NODE.
                return threadLocal.hasMemberReadSideEffects(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TpSlotsFactory.GetObjectSlotsNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasMemberWriteSideEffects(Object receiver, String memberName) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                // Same four-helper call as the read-side-effect query, for writes.
                return threadLocal.hasMemberWriteSideEffects(memberName, this, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TpSlotsFactory.GetObjectSlotsNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getMembers(Object receiver, boolean includeInternal) throws UnsupportedMessageException {
                // Matches the cached getMembers apart from the boundary: it still needs no helpers
                // and calls PThreadLocal directly.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PThreadLocal threadLocal = (PThreadLocal) receiver;
                return threadLocal.getMembers(includeInternal);
            }

        }
    }
}
