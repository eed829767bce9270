/*
 * Node factories for four BytesNodes operations: substring find, a bytes-like type check,
 * element-wise comparison and a string-argument check. Each execute method reads a bitset of
 * active specializations, takes the first fast path whose bit is set and whose type test matches,
 * and otherwise drops to the interpreter and calls executeAndSpecialize. executeAndSpecialize
 * tests the argument in the same order, creates any cached child, sets the matching bit and runs
 * that specialization. The inlined classes keep no mutable state in their own instances: their
 * bits and cached children live in fields of the host node passed as the first Node argument,
 * reached through StateField and ReferenceField handles. ExpectStringNodeGen instead keeps its
 * state in its own fields.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Container for the nested factory classes, one per BytesNodes operation handled here.
 */
@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    /**
     * Offers only an inlined FindNode; every mutable field it uses lives in the host node
     * described by the inline target.
     */
    @GeneratedBy(BytesNodes.FindNode.class)
    public static final class FindNodeGen {
        /**
         * The RequiredFields list has to match, in order, the indices read in the Inlined
         * constructor: state fields at 0 and 1, then reference fields at 2 through 9.
         */
        @NeverDefault
        public static BytesNodes.FindNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 25, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CastToByteNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = BytesNodes.GetNativeBytesStorage.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * The instance only holds field handles and inlined helpers, so it cannot be adopted or
         * replaced; all per-use state is read from and written to the host node passed as
         * arg0Value.
         */
        @GeneratedBy(BytesNodes.FindNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.FindNode implements UnadoptableNode {
            /**
             * 12 bits split among the helpers: bits 0-2 and 3-9 go to NeedleToBytesNode and bits
             * 10-11 go to GetBytesStorage.
             */
            private final InlineSupport.StateField state_0_;

            /**
             * All 25 bits go to GetInternalByteArrayNode, which needs more than the 12 bits left
             * in the first field.
             */
            private final InlineSupport.StateField state_1_;

            /**
             * Slots 2 to 5 are the cached references owned by the inlined NeedleToBytesNode,
             * passed to it in this order.
             */
            private final InlineSupport.ReferenceField<Node> needleToBytesNode__field2_;
            private final InlineSupport.ReferenceField<CastToByteNode> needleToBytesNode__field3_;
            private final InlineSupport.ReferenceField<Node> needleToBytesNode__field4_;
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> needleToBytesNode__field5_;
            /**
             * Single cache slot owned by the inlined GetBytesStorage.
             */
            private final InlineSupport.ReferenceField<BytesNodes.GetNativeBytesStorage> getBytesStorage__field1_;

            /**
             * Slots 7 to 9 belong to the inlined GetInternalByteArrayNode.
             */
            private final InlineSupport.ReferenceField<Node> getInternalArray__field1_;

            private final InlineSupport.ReferenceField<Node> getInternalArray__field2_;

            private final InlineSupport.ReferenceField<Node> getInternalArray__field3_;

            /**
             * Helpers built over slices of the host's fields; they are stateless themselves and
             * must always be called with the same host node.
             */
            private final BytesNodes.NeedleToBytesNode needleToBytesNode_;
            private final BytesNodes.GetBytesStorage getBytesStorage_;
            private final SequenceStorageNodes.GetInternalByteArrayNode getInternalArray_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                // Rejects a target built for a different node class, which would give wrong field
                // indices.
                assert target.getTargetClass().isAssignableFrom(BytesNodes.FindNode.class);
                this.state_0_ = target.getState(0, 12);
                this.state_1_ = target.getState(1, 25);
                this.needleToBytesNode__field2_ = target.getReference(2, Node.class);
                this.needleToBytesNode__field3_ = target.getReference(3, CastToByteNode.class);
                this.needleToBytesNode__field4_ = target.getReference(4, Node.class);
                this.needleToBytesNode__field5_ = target.getReference(5, PythonBufferAccessLibrary.class);
                this.getBytesStorage__field1_ = target.getReference(6, BytesNodes.GetNativeBytesStorage.class);
                this.getInternalArray__field1_ = target.getReference(7, Node.class);
                this.getInternalArray__field2_ = target.getReference(8, Node.class);
                this.getInternalArray__field3_ = target.getReference(9, Node.class);
                // Each helper gets its sub-updaters first and then its references, in the order
                // its own inline method declares; reordering would make it read another helper's
                // bits.
                this.needleToBytesNode_ = NeedleToBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.NeedleToBytesNode.class, new InlineSupport.InlinableField[] {this.state_0_.subUpdater(0, 3), this.state_0_.subUpdater(3, 7), this.needleToBytesNode__field2_, this.needleToBytesNode__field3_, this.needleToBytesNode__field4_, this.needleToBytesNode__field5_}));
                this.getBytesStorage_ = GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, new InlineSupport.InlinableField[] {this.state_0_.subUpdater(10, 2), this.getBytesStorage__field1_}));
                this.getInternalArray_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, new InlineSupport.InlinableField[] {this.state_1_.subUpdater(0, 25), this.getInternalArray__field1_, this.getInternalArray__field2_, this.getInternalArray__field3_}));
            }

            @Override
            public int execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, int arg3Value, int arg4Value, boolean arg5Value) {
                // Checks that arg0Value really owns every field this node and its helpers will
                // touch.
                assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_, new InlineSupport.InlinableField[] {this.needleToBytesNode__field2_, this.needleToBytesNode__field3_, this.needleToBytesNode__field4_, this.needleToBytesNode__field5_, this.state_0_, this.getBytesStorage__field1_, this.state_1_, this.getInternalArray__field1_, this.getInternalArray__field2_, this.getInternalArray__field3_});
                // No specialization of its own: the three helpers do their own specializing inside
                // find, using the bits and caches stored on arg0Value.
                return BytesNodes.FindNode.find(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, this.needleToBytesNode_, this.getBytesStorage_, this.getInternalArray_);
            }

        }
    }

    /**
     * Inlined bytes-like check with a 15-bit state: bits 0-2 mark the three specializations and
     * bits 3-14 are lent to the inlined GetClassNode.
     */
    @GeneratedBy(BytesNodes.BytesLikeCheck.class)
    public static final class BytesLikeCheckNodeGen {
        /**
         * The required fields are the state field followed by three references, read back at
         * indices 0 to 3.
         */
        @NeverDefault
        public static BytesNodes.BytesLikeCheck inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.BytesLikeCheck.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.BytesLikeCheck implements UnadoptableNode {
            /**
             * Bit 0 marks the PBytesLike case, bit 1 the native non-bytes case and bit 2 the
             * generic fallback; the bits only accumulate.
             */
            private final InlineSupport.StateField state_0_;

            /**
             * The first two slots are GetClassNode's caches; the third holds the IsSubtypeNode
             * created lazily for the native case.
             */
            private final InlineSupport.ReferenceField<Node> check1_getClassNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> check1_getClassNode__field2_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> check1_isSubtypeNode_;

            /**
             * Uses bits 3-14 via subUpdater(3, 12), so it never overlaps the three specialization
             * bits.
             */
            private final GetClassNode check1_getClassNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BytesNodes.BytesLikeCheck.class);
                this.state_0_ = target.getState(0, 15);
                this.check1_getClassNode__field1_ = target.getReference(1, Node.class);
                this.check1_getClassNode__field2_ = target.getReference(2, GetRegisteredClassNode.class);
                this.check1_isSubtypeNode_ = target.getReference(3, IsSubtypeNode.class);
                this.check1_getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[] {this.state_0_.subUpdater(3, 12), this.check1_getClassNode__field1_, this.check1_getClassNode__field2_}));
            }

            /**
             * Decides whether the generic check may handle a value. A PBytesLike is refused while
             * bit 0 is clear, so it goes through specialization and gets its own path. A native
             * object for which PGuards.isPBytes is false is always refused because it needs the
             * subtype check. Example: a native object for which isPBytes holds passes this guard
             * and is handled by check(Object).
             */
            private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value) {
                if (((state_0 & 0b1)) == 0 && arg1Value instanceof PBytesLike) {
                    return false;
                }
                if (arg1Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg1Value_ = (PythonAbstractNativeObject) arg1Value;
                    if (!PGuards.isPBytes(arg1Value_)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public boolean execute(Node arg0Value, Object arg1Value) {
                // The state is read from the host node, so two hosts sharing this instance keep
                // separate bits.
                int state_0 = this.state_0_.get(arg0Value);
                // If no bit is set, nothing has been specialized yet and the call goes straight to
                // executeAndSpecialize.
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PBytesLike) {
                        PBytesLike arg1Value_ = (PBytesLike) arg1Value;
                        return BytesNodes.BytesLikeCheck.check(arg1Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg1Value_ = (PythonAbstractNativeObject) arg1Value;
                        {
                            // The reference is written before the bit, but reads can still see
                            // null, for example on another thread. A null cache falls through to
                            // specialization instead of passing null to check.
                            IsSubtypeNode isSubtypeNode__ = this.check1_isSubtypeNode_.get(arg0Value);
                            if (isSubtypeNode__ != null && !PGuards.isPBytes(arg1Value_)) {
                                assert InlineSupport.validate(arg0Value, this.state_0_, this.check1_getClassNode__field1_, new InlineSupport.InlinableField[] {this.check1_getClassNode__field2_});
                                return BytesNodes.BytesLikeCheck.check(arg0Value, arg1Value_, this.check1_getClassNode_, isSubtypeNode__);
                            }
                        }
                    }
                    // Reached only for values that no earlier active branch took; the guard stops
                    // this branch from taking values that belong to a case not yet activated.
                    if ((state_0 & 0b100) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return BytesNodes.BytesLikeCheck.check(arg1Value);
                    }
                }
                // Discards compiled code, because executeAndSpecialize may set a new bit that
                // compiled code treats as fixed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tests the cases in the same priority as execute, so a PBytesLike always activates
             * bit 0, never the fallback.
             */
            private boolean executeAndSpecialize(Node arg0Value, Object arg1Value) {
                int state_0 = this.state_0_.get(arg0Value);
                if (arg1Value instanceof PBytesLike) {
                    PBytesLike arg1Value_ = (PBytesLike) arg1Value;
                    state_0 = state_0 | 0b1;
                    this.state_0_.set(arg0Value, state_0);
                    return BytesNodes.BytesLikeCheck.check(arg1Value_);
                }
                if (arg1Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg1Value_ = (PythonAbstractNativeObject) arg1Value;
                    if (!PGuards.isPBytes(arg1Value_)) {
                        // insert adopts the new node as a child of the host, so it joins the
                        // host's tree rather than this shared instance.
                        IsSubtypeNode isSubtypeNode__ = arg0Value.insert((IsSubtypeNode.create()));
                        // The cache must not be null, since execute treats null as not yet
                        // created.
                        Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes sure the fully built node is visible before the
                        // reference to it is published, so a reader that sees the reference also
                        // sees an initialized node.
                        VarHandle.storeStoreFence();
                        this.check1_isSubtypeNode_.set(arg0Value, isSubtypeNode__);
                        state_0 = state_0 | 0b10;
                        this.state_0_.set(arg0Value, state_0);
                        assert InlineSupport.validate(arg0Value, this.state_0_, this.check1_getClassNode__field1_, new InlineSupport.InlinableField[] {this.check1_getClassNode__field2_});
                        return BytesNodes.BytesLikeCheck.check(arg0Value, arg1Value_, this.check1_getClassNode_, isSubtypeNode__);
                    }
                }
                // Everything else, including native objects for which isPBytes holds, activates
                // the generic check.
                state_0 = state_0 | 0b100;
                this.state_0_.set(arg0Value, state_0);
                return BytesNodes.BytesLikeCheck.check(arg1Value);
            }

        }
    }

    /**
     * Inlined comparison that needs one state bit and two GetItemNode caches, one for each
     * operand.
     */
    @GeneratedBy(BytesNodes.CmpNode.class)
    public static final class CmpNodeGen {
        @NeverDefault
        public static BytesNodes.CmpNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = SequenceStorageNodes.GetItemNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = SequenceStorageNodes.GetItemNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.CmpNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.CmpNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;

            private final InlineSupport.ReferenceField<SequenceStorageNodes.GetItemNode> getLeftItemNode_;
            private final InlineSupport.ReferenceField<SequenceStorageNodes.GetItemNode> getRightItemNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BytesNodes.CmpNode.class);
                this.state_0_ = target.getState(0, 1);
                this.getLeftItemNode_ = target.getReference(1, SequenceStorageNodes.GetItemNode.class);
                this.getRightItemNode_ = target.getReference(2, SequenceStorageNodes.GetItemNode.class);
            }

            @Override
            public int execute(VirtualFrame frameValue, Node arg0Value, PBytesLike arg1Value, PBytesLike arg2Value) {
                // Bit 0 set means both caches were stored; each is still null-checked before use.
                int state_0 = this.state_0_.get(arg0Value);
                if (state_0 != 0 /* is-active BytesNodes.CmpNode.cmp(PBytesLike, PBytesLike, GetItemNode, GetItemNode) */) {
                    SequenceStorageNodes.GetItemNode getLeftItemNode__ = this.getLeftItemNode_.get(arg0Value);
                    if (getLeftItemNode__ != null) {
                        SequenceStorageNodes.GetItemNode getRightItemNode__ = this.getRightItemNode_.get(arg0Value);
                        if (getRightItemNode__ != null) {
                            // Both operands are already typed PBytesLike, so there is no type
                            // dispatch, only the cache check.
                            return BytesNodes.CmpNode.cmp(arg1Value, arg2Value, getLeftItemNode__, getRightItemNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs on the first call for a host node, or if a cache reads as null. It creates
             * separate GetItemNodes so each operand side keeps its own specialization.
             */
            private int executeAndSpecialize(Node arg0Value, PBytesLike arg1Value, PBytesLike arg2Value) {
                int state_0 = this.state_0_.get(arg0Value);
                SequenceStorageNodes.GetItemNode getLeftItemNode__ = arg0Value.insert((SequenceStorageNodes.GetItemNode.create()));
                Objects.requireNonNull(getLeftItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the left cache only after it is fully built, as for the right cache
                // below.
                VarHandle.storeStoreFence();
                this.getLeftItemNode_.set(arg0Value, getLeftItemNode__);
                SequenceStorageNodes.GetItemNode getRightItemNode__ = arg0Value.insert((SequenceStorageNodes.GetItemNode.create()));
                Objects.requireNonNull(getRightItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getRightItemNode_.set(arg0Value, getRightItemNode__);
                // The bit is set after both references are stored, so the fast path finds them
                // filled.
                state_0 = state_0 | 0b1 /* add-active BytesNodes.CmpNode.cmp(PBytesLike, PBytesLike, GetItemNode, GetItemNode) */;
                this.state_0_.set(arg0Value, state_0);
                return BytesNodes.CmpNode.cmp(arg1Value, arg2Value, getLeftItemNode__, getRightItemNode__);
            }

        }
    }

    /**
     * Standalone node, unlike the inlined classes above: its specialization bits and
     * string-conversion cache are fields of this instance. Bits 0-3 mark the none, TruffleString,
     * PString and generic cases, and bits 4-5 belong to the inlined StringMaterializeNode.
     */
    @GeneratedBy(BytesNodes.ExpectStringNode.class)
    public static final class ExpectStringNodeGen extends BytesNodes.ExpectStringNode {
        /**
         * Finds the field by its name "state_0_", so renaming that field breaks this lookup.
         */
        private static final InlineSupport.StateField STATE_0_ExpectStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Static and shared by all instances. It reaches each instance's bits 4-5 and its
         * str1_toStr__field1_ child through field handles, which is why every call passes this as
         * the inlining target.
         */
        private static final StringNodes.StringMaterializeNode INLINED_STR1_TO_STR_ = StringNodesFactory.StringMaterializeNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.StringMaterializeNode.class, new InlineSupport.InlinableField[] {STATE_0_ExpectStringNode_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "str1_toStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));

        /**
         * Compiled code treats the value as constant, so every change happens in
         * executeAndSpecialize, after the invalidation in execute.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Child slot filled through the handle inside INLINED_STR1_TO_STR_, never directly by this
         * class.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node str1_toStr__field1_;

        /**
         * Private; instances come from create, which forwards argNum and className to the
         * superclass.
         */
        private ExpectStringNodeGen(int argNum, String className) {
            super(argNum, className);
        }

        /**
         * A PNone for which isNoValue holds never goes to doOthers. A TruffleString or PString
         * goes there only after its own specialization is active, which cannot happen in practice
         * because the earlier branches would have taken it. This forces their first occurrence
         * through specialization.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    return false;
                }
            }
            if ((((state_0)) & 0b10) == 0) {
                if (arg0Value instanceof TruffleString) {
                    return false;
                }
            }
            if ((((state_0)) & 0b100) == 0) {
                if (arg0Value instanceof PString) {
                    return false;
                }
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // Any of the four low bits set means at least one path may apply; bits 4-5 are ignored
            // here because they belong to the string materializer.
            if ((state_0 & 0b1111) != 0 /* is-active BytesNodes.ExpectStringNode.none(PNone) || BytesNodes.ExpectStringNode.str(TruffleString) || BytesNodes.ExpectStringNode.str(PString, Node, StringMaterializeNode) || BytesNodes.ExpectStringNode.doOthers(VirtualFrame, Object, Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active BytesNodes.ExpectStringNode.none(PNone) */  && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    // A PNone that is not a no-value falls through to the later branches and
                    // usually ends in doOthers.
                    if (PGuards.isNoValue(arg0Value_)) {
                        return BytesNodes.ExpectStringNode.none(arg0Value_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active BytesNodes.ExpectStringNode.str(TruffleString) */  && arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    return BytesNodes.ExpectStringNode.str(arg0Value_);
                }
                if ((state_0 & 0b100) != 0 /* is-active BytesNodes.ExpectStringNode.str(PString, Node, StringMaterializeNode) */  && arg0Value instanceof PString) {
                    PString arg0Value_ = (PString) arg0Value;
                    // This node is the host for the static inlined materializer.
                    Node inliningTarget__ = this;
                    return BytesNodes.ExpectStringNode.str(arg0Value_, inliningTarget__, INLINED_STR1_TO_STR_);
                }
                // doOthers is called on this instance, not statically, so it can use the node's
                // own argNum and className.
                if ((state_0 & 0b1000) != 0 /* is-active BytesNodes.ExpectStringNode.doOthers(VirtualFrame, Object, Node) */ ) {
                    Node inliningTarget__ = this;
                    if (fallbackGuard_(state_0, arg0Value)) {
                        return doOthers(frameValue, arg0Value, inliningTarget__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Priority order is none, TruffleString, PString, then catch-all. Example: a PString with
         * bit 2 clear sets bit 2 (state becomes state | 0b100) and is converted through the
         * materializer.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    state_0 = state_0 | 0b1 /* add-active BytesNodes.ExpectStringNode.none(PNone) */;
                    state_0_ = state_0;
                    return BytesNodes.ExpectStringNode.none(arg0Value_);
                }
            }
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                state_0 = state_0 | 0b10 /* add-active BytesNodes.ExpectStringNode.str(TruffleString) */;
                state_0_ = state_0;
                return BytesNodes.ExpectStringNode.str(arg0Value_);
            }
            Node inliningTarget__ = null;
            if (arg0Value instanceof PString) {
                PString arg0Value_ = (PString) arg0Value;
                inliningTarget__ = this;
                state_0 = state_0 | 0b100 /* add-active BytesNodes.ExpectStringNode.str(PString, Node, StringMaterializeNode) */;
                state_0_ = state_0;
                return BytesNodes.ExpectStringNode.str(arg0Value_, inliningTarget__, INLINED_STR1_TO_STR_);
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // Every value not matched above, including a PNone for which isNoValue is false,
            // activates the catch-all.
            state_0 = state_0 | 0b1000 /* add-active BytesNodes.ExpectStringNode.doOthers(VirtualFrame, Object, Node) */;
            state_0_ = state_0;
            return doOthers(frameValue, arg0Value, inliningTarget__1);
        }

        /**
         * Never returns null; each call builds a fresh node with no specialization bits set.
         */
        @NeverDefault
        public static BytesNodes.ExpectStringNode create(int argNum, String className) {
            return new ExpectStringNodeGen(argNum, className);
        }

    }
}
