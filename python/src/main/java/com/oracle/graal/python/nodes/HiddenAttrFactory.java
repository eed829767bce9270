/*
 * Implements four specializing nodes that read and write hidden attributes of a
 * PythonAbstractObject: an object-valued read and write, and a long-valued read and write. Each
 * node comes in three forms. The cached form keeps a state bitset and child nodes in its own
 * fields. The inlined form keeps the same state and children in fields of a host node, reached
 * through an InlineTarget. The uncached form is one shared singleton that uses uncached
 * object-model nodes behind a TruffleBoundary. On a cached call, the fast path checks the state
 * bits and children; on a miss, executeAndSpecialize creates the child, publishes it behind a
 * store-store fence, sets a state bit and then performs the operation.
 */
package com.oracle.graal.python.nodes;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.HiddenAttr.ReadLongNode;
import com.oracle.graal.python.nodes.HiddenAttr.ReadNode;
import com.oracle.graal.python.nodes.HiddenAttr.WriteLongNode;
import com.oracle.graal.python.nodes.HiddenAttr.WriteNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.object.DynamicObject.PutNode;
import com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only the four node implementations and has no state of its own.
 */
@GeneratedBy(HiddenAttr.class)
public final class HiddenAttrFactory {

    /**
     * Cached object-valued read with one specialization. A single state bit records that the
     * GetNode child exists, and from then on every call goes straight to doGeneric with that
     * child.
     */
    @GeneratedBy(HiddenAttr.ReadNode.class)
    public static final class ReadNodeGen extends ReadNode {

        /**
         * One shared uncached instance returned by getUncached; it holds no per-site state, so the
         * same object serves every caller.
         */
        private static final ReadNodeGen.Uncached UNCACHED = new ReadNodeGen.Uncached();

        /**
         * Bit 0b1 is set once the GetNode child is installed; zero means the node has not run yet.
         * CompilationFinal lets compiled code treat the value as a constant, which is why changes
         * go through transferToInterpreterAndInvalidate.
         */
        @CompilationFinal private int state;
        /**
         * Object-model read node, adopted as a child through insert; it stays null until the first
         * execution.
         */
        @Child private GetNode getNode;

        private ReadNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Node node, PythonAbstractObject object, HiddenAttr key, Object defaultValue) {
            // Reading the field once into a local keeps the test and the use consistent within
            // this call.
            int state_ = this.state;
            if (state_ != 0) {
                GetNode getNodeCached = this.getNode;
                // Both the state bit and the cached child must be present; otherwise the call
                // falls through to the specializing path instead of passing null to doGeneric.
                if (getNodeCached != null) {
                    return doGeneric(object, key, defaultValue, getNodeCached);
                }
            }
            // Invalidates compiled code that relied on the current state and continues in the
            // interpreter, because the slow path below changes CompilationFinal fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, object, key, defaultValue);
        }

        /**
         * Slow path that creates a GetNode, stores it, marks bit 0b1 and then performs the read,
         * so the first call also returns a real result.
         */
        private Object executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, Object defaultValue) {
            int state_ = this.state;
            // insert adopts the new node as a child of this node, giving it a parent in the tree.
            GetNode getNodeCached = this.insert(GetNode.create());
            // The factory must not return null, because null is what the fast path treats as not
            // yet created; a null here therefore fails immediately.
            Objects.requireNonNull(getNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the stores that built the child before the store that publishes it,
            // so a reader that sees the reference also sees a fully built node.
            VarHandle.storeStoreFence();
            this.getNode = getNodeCached;
            // Written after the child is published; from state 0 the value becomes 0b1, which
            // enables the fast path on the next call.
            this.state = state_ = state_ | 0b1;
            return doGeneric(object, key, defaultValue, getNodeCached);
        }

        @NeverDefault
        public static ReadNode create() {
            // Each call returns a new cached node with state 0, so every call site specializes on
            // its own.
            return new ReadNodeGen();
        }

        @NeverDefault
        public static ReadNode getUncached() {
            // Callers that cannot hold specialized state use this singleton; each of its calls
            // runs behind a TruffleBoundary.
            return ReadNodeGen.UNCACHED;
        }

        /**
         * The returned node keeps a 1-bit state in the host's StateField at index 0 and its
         * GetNode in the host's reference field at index 1, matching the order of the
         * RequiredFields.
         */
        @NeverDefault
        public static ReadNode inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class), @RequiredField(type = GetNode.class, value = ReferenceField.class)}) InlineTarget target) {
            return new ReadNodeGen.Inlined(target);
        }

        /**
         * Inlined form whose only fields are accessors. Every state and child access goes through
         * the node argument, which is the host that owns the storage.
         */
        @GeneratedBy(ReadNode.class)
        @DenyReplace
        private static final class Inlined extends ReadNode implements UnadoptableNode {

            private final StateField state;
            private final ReferenceField<GetNode> getNode;

            private Inlined(InlineTarget target) {
                // Checks that the target matches ReadNode, so the field layout requested by inline
                // fits this class.
                assert target.getTargetClass().isAssignableFrom(ReadNode.class);
                // Claims 1 bit of state at offset 0 of the host's state storage.
                state = target.getState(0, 1);
                getNode = target.getReference(1, GetNode.class);
            }

            @Override
            public Object execute(Node node, PythonAbstractObject object, HiddenAttr key, Object defaultValue) {
                // Same test as the cached form, but the bit is read from the host node passed in
                // as node.
                int state_ = state.get(node);
                if (state_ != 0) {
                    GetNode getNodeCached = getNode.get(node);
                    if (getNodeCached != null) {
                        return doGeneric(object, key, defaultValue, getNodeCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, object, key, defaultValue);
            }

            /**
             * Same steps as the cached slow path, with every field access redirected to the host
             * node.
             */
            private Object executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, Object defaultValue) {
                int state_ = state.get(node);
                // The child is adopted by the host node, not by this Inlined instance, which is
                // unadoptable.
                GetNode getNodeCached = node.insert(GetNode.create());
                Objects.requireNonNull(getNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getNode.set(node, getNodeCached);
                // Same ordering as the cached form: the child reference is written first and the
                // state bit second.
                state.set(node, state_ = state_ | 0b1);
                return doGeneric(object, key, defaultValue, getNodeCached);
            }
        }

        /**
         * Uncached read with no state and no children. Each call fetches the uncached GetNode, and
         * TruffleBoundary keeps this path out of partial evaluation.
         */
        @GeneratedBy(ReadNode.class)
        @DenyReplace
        private static final class Uncached extends ReadNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node node, PythonAbstractObject object, HiddenAttr key, Object defaultValue) {
                return doGeneric(object, key, defaultValue, GetNode.getUncached());
            }
        }
    }

    /**
     * Object-valued write with two specializations that share one PutNode. Bit 0b1 covers a
     * PythonObject with key HiddenAttr.DICT, handled by doPythonObjectDict with an extra
     * SetShapeFlagsNode; bit 0b10 covers the generic put. For example, a first call with a
     * PythonObject and DICT sets state 0b01, and a later call with another key adds 0b10 to give
     * 0b11, reusing the existing PutNode.
     */
    @GeneratedBy(HiddenAttr.WriteNode.class)
    public static final class WriteNodeGen extends WriteNode {

        private static final WriteNodeGen.Uncached UNCACHED = new WriteNodeGen.Uncached();

        /**
         * Holds one bit per specialization; both can be set at once, and the fast path tests the
         * dictionary case first.
         */
        @CompilationFinal private int state;
        // shared by both specializations
        @Child private PutNode putNode;
        /**
         * Only the dictionary specialization uses this child, so it stays null while only bit 0b10
         * is set.
         */
        @Child private SetShapeFlagsNode setShapeFlagsNode;

        private WriteNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(Node node, PythonAbstractObject object, HiddenAttr key, Object value) {
            int state_ = this.state;
            if (state_ != 0) {
                // The dictionary case needs its bit, a PythonObject receiver, a created
                // SetShapeFlagsNode, a created PutNode and the DICT key; if any of these is
                // missing, control moves on to the generic check.
                if ((state_ & 0b1) != 0 && object instanceof PythonObject) {
                    PythonObject ratherObject = (PythonObject) object;
                    SetShapeFlagsNode setShapeFlagsNodeCached = this.setShapeFlagsNode;
                    if (setShapeFlagsNodeCached != null) {
                        PutNode putNodeCached = this.putNode;
                        if (putNodeCached != null && key == HiddenAttr.DICT) {
                            doPythonObjectDict(ratherObject, key, value, setShapeFlagsNodeCached, putNodeCached);
                            return;
                        }
                    }
                }
                if ((state_ & 0b10) != 0) {
                    PutNode putNodeCached1 = this.putNode;
                    if (putNodeCached1 != null) {
                        // The generic case excludes exactly the inputs with a DICT key for which
                        // isPythonObject(object) holds, leaving those to the dictionary case or to
                        // the slow path.
                        if (!(key == HiddenAttr.DICT && isPythonObject(object))) {
                            WriteNode.doGeneric(object, key, value, putNodeCached1);
                            return;
                        }
                    }
                }
            }
            // Reached when the state is 0 or no enabled case accepts the arguments, for example
            // when only bit 0b1 is set and the key is not DICT.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(node, object, key, value);
        }

        /**
         * Re-tests the arguments in the fast-path order, enables the first case that fits and runs
         * it. A DICT key on an object for which isPythonObject holds but which is not a
         * PythonObject fits neither case and is rejected.
         */
        private void executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, Object value) {
            int state_ = this.state;
            if (object instanceof PythonObject && key == HiddenAttr.DICT) {
                PythonObject ratherObject = (PythonObject) object;
                // Each entry into this case creates a new SetShapeFlagsNode; there is no check for
                // an existing one.
                SetShapeFlagsNode setShapeFlagsNodeCached = this.insert(SetShapeFlagsNode.create());
                Objects.requireNonNull(setShapeFlagsNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.setShapeFlagsNode = setShapeFlagsNodeCached;
                // The PutNode is shared with the generic case, so an existing one is reused and a
                // new one is inserted only if neither case has created it yet.
                PutNode putNodeLocal = this.putNode;
                if (putNodeLocal == null) {
                    putNodeLocal = putNodeLocal = this.insert(PutNode.create());
                    if (putNodeLocal == null) {
                        // Null is reserved to mean not yet created for the shared field, so a
                        // factory result of null cannot be stored and is reported as a broken
                        // invariant.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The shared child is stored only if the field is still empty, so a PutNode
                // already published by the generic case is never replaced.
                if (this.putNode == null) {
                    VarHandle.storeStoreFence();
                    this.putNode = putNodeLocal;
                }
                // The OR keeps any generic bit already set, so 0b10 becomes 0b11.
                this.state = state_ = state_ | 0b1;
                WriteNode.doPythonObjectDict(ratherObject, key, value, setShapeFlagsNodeCached, putNodeLocal);
                return;
            }
            if (key == HiddenAttr.DICT && isPythonObject(object)) {
                // Neither specialization accepts these arguments, so they are reported as
                // unsupported instead of being routed to a case.
                throw new UnsupportedSpecializationException(this, null, new Object[]{node, object, key, value});
            }
            // Reuses the shared PutNode in the same way as the dictionary case.
            PutNode putNodeCached1 = this.putNode;
            if (putNodeCached1 == null) {
                putNodeCached1 = putNodeCached1 = this.insert(PutNode.create());
                if (putNodeCached1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                if (this.putNode == null) {
                    VarHandle.storeStoreFence();
                    this.putNode = putNodeCached1;
                }
            }
            // Enables the generic case: 0 becomes 0b10, and 0b01 becomes 0b11.
            this.state = state_ = state_ | 0b10;
            doGeneric(object, key, value, putNodeCached1);
        }

        /**
         * Builds the exception behind a TruffleBoundary. It is used by the inlined and uncached
         * forms, where node_ is the reporting node and node is the host argument passed to
         * execute.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node_, Object node, Object object, Object key, Object value) {
            return new UnsupportedSpecializationException(node_, null, new Object[]{node, object, key, value});
        }

        @NeverDefault
        public static WriteNode create() {
            // Each call returns a new cached write node with both specializations disabled.
            return new WriteNodeGen();
        }

        @NeverDefault
        public static WriteNode getUncached() {
            return WriteNodeGen.UNCACHED;
        }

        /**
         * The returned node uses two state bits at index 0, the PutNode at index 1 and the
         * SetShapeFlagsNode at index 2, matching the order that the Inlined constructor reads.
         */
        @NeverDefault
        public static WriteNode inline(@RequiredFields({@RequiredField(bits = 2, value = StateField.class), @RequiredField(type = PutNode.class, value = ReferenceField.class), @RequiredField(type = SetShapeFlagsNode.class, value = ReferenceField.class)}) InlineTarget target) {
            return new WriteNodeGen.Inlined(target);
        }

        @GeneratedBy(WriteNode.class)
        @DenyReplace
        private static final class Inlined extends WriteNode implements UnadoptableNode {

            private final StateField state;
            private final ReferenceField<PutNode> putNode;
            private final ReferenceField<SetShapeFlagsNode> setShapeFlagsNode;

            /**
             * The indexes here must match the RequiredFields order in inline; a mismatch would
             * bind the accessors to the wrong host fields.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(WriteNode.class);
                // Claims two bits, one per specialization, at offset 0 of the host's state
                // storage.
                state = target.getState(0, 2);
                putNode = target.getReference(1, PutNode.class);
                setShapeFlagsNode = target.getReference(2, SetShapeFlagsNode.class);
            }

            @Override
            public void execute(Node node, PythonAbstractObject object, HiddenAttr key, Object value) {
                // Mirrors the cached fast path, with every field read through the host node.
                int state_ = state.get(node);
                if (state_ != 0) {
                    if ((state_ & 0b1) != 0 && object instanceof PythonObject) {
                        PythonObject ratherObject = (PythonObject) object;
                        SetShapeFlagsNode setShapeFlagsNodeCached = setShapeFlagsNode.get(node);
                        if (setShapeFlagsNodeCached != null) {
                            PutNode putNodeLocal = putNode.get(node);
                            if (putNodeLocal != null && key == HiddenAttr.DICT) {
                                doPythonObjectDict(ratherObject, key, value, setShapeFlagsNodeCached, putNodeLocal);
                                return;
                            }
                        }
                    }
                    if ((state_ & 0b10) != 0) {
                        PutNode putNodeCached = putNode.get(node);
                        if (putNodeCached != null) {
                            if (!(key == HiddenAttr.DICT && isPythonObject(object))) {
                                WriteNode.doGeneric(object, key, value, putNodeCached);
                                return;
                            }
                        }
                    }
                }
                // As in the cached form, a state of 0 or an unmatched input leads here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, object, key, value);
            }

            private void executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, Object value) {
                int state_ = state.get(node);
                if (object instanceof PythonObject && key == HiddenAttr.DICT) {
                    PythonObject ratherObject = (PythonObject) object;
                    // Inserted into the host node, like every child of the inlined form.
                    SetShapeFlagsNode setShapeFlagsNodeCached = node.insert(SetShapeFlagsNode.create());
                    Objects.requireNonNull(setShapeFlagsNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    setShapeFlagsNode.set(node, setShapeFlagsNodeCached);
                    PutNode putNodeLocal = putNode.get(node);
                    if (putNodeLocal == null) {
                        putNodeLocal = node.insert(PutNode.create());
                        if (putNodeLocal == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Re-reads the host field before publishing, so an existing shared PutNode is
                    // kept.
                    if (putNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        putNode.set(node, putNodeLocal);
                    }
                    state_ = state_ | 0b1;
                    state.set(node, state_);
                    WriteNode.doPythonObjectDict(ratherObject, key, value, setShapeFlagsNodeCached, putNodeLocal);
                    return;
                }
                if (key == HiddenAttr.DICT && isPythonObject(object)) {
                    // Uses the helper so the exception is built behind a TruffleBoundary; the host
                    // node is included among the reported arguments.
                    throw newUnsupportedSpecializationException(this, node, object, key, value);
                }
                PutNode putNodeCached1 = putNode.get(node);
                if (putNodeCached1 == null) {
                    putNodeCached1 = node.insert(PutNode.create());
                    if (putNodeCached1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    if (putNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        putNode.set(node, putNodeCached1);
                    }
                }
                // ORs into the host's two-bit field, so an existing dictionary bit is preserved.
                state_ = state_ | 0b10;
                state.set(node, state_);
                doGeneric(object, key, value, putNodeCached1);
            }
        }

        /**
         * Uncached write with no state, so the case order is evaluated on every call using the
         * uncached SetShapeFlagsNode and PutNode.
         */
        @GeneratedBy(WriteNode.class)
        @DenyReplace
        private static final class Uncached extends WriteNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node node, PythonAbstractObject object, HiddenAttr key, Object value) {
                // Uses the same order as the cached slow path: the dictionary case first, then the
                // rejection, then the generic put.
                if (object instanceof PythonObject && key == HiddenAttr.DICT) {
                    doPythonObjectDict((PythonObject) object, key, value, SetShapeFlagsNode.getUncached(), PutNode.getUncached());
                    return;
                }
                if (key == HiddenAttr.DICT && isPythonObject(object)) {
                    // The same rejected combination raises the same exception as in the cached and
                    // inlined forms.
                    throw newUnsupportedSpecializationException(this, node, object, key, value);
                }
                doGeneric(object, key, value, PutNode.getUncached());
            }
        }
    }

    /**
     * Long-valued read following the same single-specialization pattern as ReadNodeGen; the long
     * argument is forwarded unchanged to doGeneric along with the object, the key and the GetNode.
     */
    @GeneratedBy(HiddenAttr.ReadLongNode.class)
    public static final class ReadLongNodeGen extends ReadLongNode {

        private static final ReadLongNodeGen.Uncached UNCACHED = new ReadLongNodeGen.Uncached();

        /**
         * Bit 0b1 records that the GetNode child exists.
         */
        @CompilationFinal private int state;
        @Child private GetNode getNode;

        private ReadLongNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
            int state_ = this.state;
            if (state_ != 0) {
                GetNode getNodeCached = this.getNode;
                if (getNodeCached != null) {
                    // The result comes back as a primitive long, as declared by execute.
                    return doGeneric(object, key, value, getNodeCached);
                }
            }
            // Falls back to the interpreter when the child is not yet in place.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, object, key, value);
        }

        private long executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
            int state_ = this.state;
            // Each entry into the slow path creates and adopts a new GetNode.
            GetNode getNodeCached = this.insert(GetNode.create());
            Objects.requireNonNull(getNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getNode = getNodeCached;
            // Set after the child is stored, enabling the fast path.
            this.state = state_ = state_ | 0b1;
            return doGeneric(object, key, value, getNodeCached);
        }

        @NeverDefault
        public static ReadLongNode create() {
            return new ReadLongNodeGen();
        }

        @NeverDefault
        public static ReadLongNode getUncached() {
            return ReadLongNodeGen.UNCACHED;
        }

        /**
         * Same layout as ReadNodeGen.inline: one state bit at index 0, then the GetNode reference
         * at index 1.
         */
        @NeverDefault
        public static ReadLongNode inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class), @RequiredField(type = GetNode.class, value = ReferenceField.class)}) InlineTarget target) {
            return new ReadLongNodeGen.Inlined(target);
        }

        @GeneratedBy(ReadLongNode.class)
        @DenyReplace
        private static final class Inlined extends ReadLongNode implements UnadoptableNode {

            private final StateField state;
            private final ReferenceField<GetNode> getNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ReadLongNode.class);
                // Claims 1 bit of state at offset 0 of the host's state storage.
                state = target.getState(0, 1);
                getNode = target.getReference(1, GetNode.class);
            }

            @Override
            public long execute(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
                int state_ = state.get(node);
                if (state_ != 0) {
                    GetNode getNodeCached = getNode.get(node);
                    if (getNodeCached != null) {
                        return doGeneric(object, key, value, getNodeCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, object, key, value);
            }

            private long executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
                int state_ = state.get(node);
                // The child belongs to the host node, because this Inlined instance cannot be
                // adopted.
                GetNode getNodeCached = node.insert(GetNode.create());
                Objects.requireNonNull(getNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getNode.set(node, getNodeCached);
                // Child first, state second, matching the cached form.
                state.set(node, state_ = state_ | 0b1);
                return doGeneric(object, key, value, getNodeCached);
            }
        }

        /**
         * Uncached long read that uses the uncached GetNode on every call, behind a
         * TruffleBoundary.
         */
        @GeneratedBy(ReadLongNode.class)
        @DenyReplace
        private static final class Uncached extends ReadLongNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
                return doGeneric(object, key, value, GetNode.getUncached());
            }
        }
    }

    /**
     * Long-valued write with one specialization that caches one PutNode; it is the write
     * counterpart of ReadLongNodeGen.
     */
    @GeneratedBy(HiddenAttr.WriteLongNode.class)
    public static final class WriteLongNodeGen extends WriteLongNode {

        private static final WriteLongNodeGen.Uncached UNCACHED = new WriteLongNodeGen.Uncached();

        @CompilationFinal private int state;
        /**
         * Null until the first execution, then set once together with bit 0b1.
         */
        @Child private PutNode putNode;

        private WriteLongNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
            int state_ = this.state;
            if (state_ != 0) {
                PutNode putNodeCached = this.putNode;
                // Requires both the bit and the child; otherwise the slow path installs them.
                if (putNodeCached != null) {
                    doGeneric(object, key, value, putNodeCached);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(node, object, key, value);
        }

        private void executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
            int state_ = this.state;
            // Creates and adopts a new PutNode; the long value is handed to doGeneric as a
            // primitive.
            PutNode putNodeCached = this.insert(PutNode.create());
            Objects.requireNonNull(putNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.putNode = putNodeCached;
            // From state 0 this yields 0b1, enabling the fast path.
            this.state = state_ = state_ | 0b1;
            doGeneric(object, key, value, putNodeCached);
        }

        @NeverDefault
        public static WriteLongNode create() {
            return new WriteLongNodeGen();
        }

        @NeverDefault
        public static WriteLongNode getUncached() {
            return WriteLongNodeGen.UNCACHED;
        }

        /**
         * One state bit at index 0 and the PutNode reference at index 1, matching the order the
         * Inlined constructor reads.
         */
        @NeverDefault
        public static WriteLongNode inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class), @RequiredField(type = PutNode.class, value = ReferenceField.class)}) InlineTarget target) {
            return new WriteLongNodeGen.Inlined(target);
        }

        @GeneratedBy(WriteLongNode.class)
        @DenyReplace
        private static final class Inlined extends WriteLongNode implements UnadoptableNode {

            private final StateField state;
            private final ReferenceField<PutNode> putNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(WriteLongNode.class);
                // Claims 1 bit of state at offset 0 of the host's state storage.
                state = target.getState(0, 1);
                putNode = target.getReference(1, PutNode.class);
            }

            @Override
            public void execute(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
                int state_ = state.get(node);
                if (state_ != 0) {
                    PutNode putNodeCached = putNode.get(node);
                    if (putNodeCached != null) {
                        doGeneric(object, key, value, putNodeCached);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, object, key, value);
            }

            private void executeAndSpecialize(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
                int state_ = state.get(node);
                // Inserted into the host node, not into this unadoptable instance.
                PutNode putNodeCached = node.insert(PutNode.create());
                Objects.requireNonNull(putNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                putNode.set(node, putNodeCached);
                // Written after the reference is published, as in the other forms.
                state.set(node, state_ = state_ | 0b1);
                doGeneric(object, key, value, putNodeCached);
            }
        }

        /**
         * Uncached long write with no state; TruffleBoundary keeps it out of partial evaluation.
         */
        @GeneratedBy(WriteLongNode.class)
        @DenyReplace
        private static final class Uncached extends WriteLongNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node node, PythonAbstractObject object, HiddenAttr key, long value) {
                // Uses the uncached PutNode on every call and passes the long value through the
                // same doGeneric as the cached forms.
                doGeneric(object, key, value, PutNode.getUncached());
            }
        }
    }
}
