/*
 * Provides the Truffle node implementations for three datetime operations: reading a datetime's
 * tzinfo, building a datetime from field values, and building one for a class that may or may not
 * be the built-in type. Each node comes in two forms. The uncached singleton re-checks the
 * argument kind on every call and uses uncached helpers. The inlined form keeps its specialization
 * bits and cached child references in fields of a host node supplied through an InlineTarget. An
 * inlined fast path tests its state bits, and on a miss deoptimizes and calls
 * executeAndSpecialize, which creates the caches, publishes them, sets a bit, and then runs the
 * operation. Construction goes from SubclassNewNode through NewNode down to NewUnsafeNode, and
 * each level hands its state bits and reference slots to the next.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.modules.datetime.DateTimeNodes.NewNode;
import com.oracle.graal.python.builtins.modules.datetime.DateTimeNodes.NewUnsafeNode;
import com.oracle.graal.python.builtins.modules.datetime.DateTimeNodes.SubclassNewNode;
import com.oracle.graal.python.builtins.modules.datetime.DateTimeNodes.TzInfoNode;
import com.oracle.graal.python.builtins.modules.datetime.TemporalValueNodes.GetDateTimeValue;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.NativeToPythonInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadObjectNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.NeedsNativeAllocationNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyTZInfoCheckNode;
import com.oracle.graal.python.lib.PyTZInfoCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested factory per node type from DateTimeNodes. Each factory exposes getUncached and,
 * where present, inline(InlineTarget) as its public entry points.
 */
@GeneratedBy(DateTimeNodes.class)
public final class DateTimeNodesFactory {
    /**
     * Chooses how to read the tzinfo of an object. A PDateTime is read directly, a
     * PythonAbstractNativeObject goes through a cached ReadObjectNode, and any other object goes
     * through GetDateTimeValue.
     */
    @GeneratedBy(TzInfoNode.class)
    static final class TzInfoNodeGen {
        /**
         * Updater for the int field getTzInfo2_state_0_ in GetTzInfo2Data. It is resolved once per
         * class, and each TzInfoNode instance supplies its own GetTzInfo2Data object to read or
         * write through it.
         */
        private static final StateField GET_TZ_INFO2_TZ_INFO_NODE_GET_TZ_INFO2_STATE_0_UPDATER;
        static {
            // The field is found by name through GetTzInfo2Data's private lookup, so renaming that
            // field requires changing this string to match.
            GET_TZ_INFO2_TZ_INFO_NODE_GET_TZ_INFO2_STATE_0_UPDATER = StateField.create(GetTzInfo2Data.lookup_(), "getTzInfo2_state_0_");
        }
        /**
         * One shared GetDateTimeValue for every TzInfoNode. It is stateless itself: it keeps its
         * state in bits 0–13 of getTzInfo2_state_0_ and two child slots of GetTzInfo2Data. That
         * works only because the generic path passes the per-instance GetTzInfo2Data (s2_) as its
         * node argument, so each host gets separate storage.
         */
        private static final GetDateTimeValue INLINED_GET_TZ_INFO2_READ_DATE_TIME_VALUE_NODE_ = TemporalValueNodesFactory.GetDateTimeValueNodeGen.inline(InlineTarget.create(GetDateTimeValue.class, GET_TZ_INFO2_TZ_INFO_NODE_GET_TZ_INFO2_STATE_0_UPDATER.subUpdater(0, 14), ReferenceField.create(GetTzInfo2Data.lookup_(), "getTzInfo2_readDateTimeValueNode__field1_", Node.class), ReferenceField.create(GetTzInfo2Data.lookup_(), "getTzInfo2_readDateTimeValueNode__field2_", Node.class)));

        /**
         * Single shared instance, returned by getUncached for callers that have no node tree to
         * cache in.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Returns the shared uncached TzInfoNode. It never returns null.
         */
        @NeverDefault
        public static TzInfoNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide 3 state bits (one per specialization), a slot for a
         * ReadObjectNode, and a Node slot that holds the GetTzInfo2Data for the generic path. The
         * order of the annotations sets the indices used by the constructor.
         */
        @NeverDefault
        public static TzInfoNode inline(@RequiredField(bits = 3, value = StateField.class) @RequiredField(type = ReadObjectNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined form. It owns no node state itself: every read and write goes through the host
         * node passed as inliningTarget, so one Inlined object can serve many hosts.
         */
        @GeneratedBy(TzInfoNode.class)
        @DenyReplace
        private static final class Inlined extends TzInfoNode implements UnadoptableNode {

            /**
             * Bit 0b1 enables the PDateTime path, 0b10 the native-object path, and 0b100 the
             * generic path. Bits are only ever added.
             */
            private final StateField state_0_;
            /**
             * Cached reader for the native-object path. It is null until that path has been
             * specialized in this host.
             */
            private final ReferenceField<ReadObjectNode> getTzInfo1_readObjectNode_;
            /**
             * Per-host data node for the generic path. It carries the state and children of the
             * shared inlined GetDateTimeValue.
             */
            private final ReferenceField<GetTzInfo2Data> getTzInfo2_cache;

            /**
             * Indices 0, 1 and 2 follow the order of the RequiredField annotations on inline. A
             * mismatch would bind a slot to the wrong field.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TzInfoNode.class);
                this.state_0_ = target.getState(0, 3);
                this.getTzInfo1_readObjectNode_ = target.getReference(1, ReadObjectNode.class);
                this.getTzInfo2_cache = target.getReference(2, GetTzInfo2Data.class);
            }

            /**
             * Tries the active paths in the same order executeAndSpecialize adds them. Any object
             * that matches no active path, or whose cache slot is still null, drops to
             * respecialization.
             */
            @Override
            public Object execute(Node inliningTarget, Object object) {
                // A state of zero means nothing has been specialized yet, so every check can be
                // skipped.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // The PDateTime test comes first. For an object that is a PDateTime, this path
                    // wins whenever bit 0b1 is set.
                    if ((state_0 & 0b1) != 0 && object instanceof PDateTime) {
                        PDateTime objectCast1 = (PDateTime) object;
                        return TzInfoNode.getTzInfo(objectCast1);
                    }
                    if ((state_0 & 0b10) != 0 && object instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject objectCast2 = (PythonAbstractNativeObject) object;
                        // The null check covers a host whose state bit is visible before its
                        // reference, for example after a race with another thread.
                        ReadObjectNode readObjectNode__ = (this.getTzInfo1_readObjectNode_.get(inliningTarget));
                        if (readObjectNode__ != null) {
                            return TzInfoNode.getTzInfo(objectCast2, readObjectNode__);
                        }
                    }
                    // The generic path has no type guard. Once bit 0b100 is set, any object that
                    // missed the earlier checks is handled here.
                    if ((state_0 & 0b100) != 0) {
                        GetTzInfo2Data s2_ = this.getTzInfo2_cache.get(inliningTarget);
                        if (s2_ != null) {
                            return TzInfoNode.getTzInfo(s2_, object, INLINED_GET_TZ_INFO2_READ_DATE_TIME_VALUE_NODE_);
                        }
                    }
                }
                // Leaves compiled code and discards it, so that recompilation includes the path
                // about to be enabled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * Picks the first matching path, creates its cache, records the bit, and runs it. Bits
             * add up: a PDateTime call gives state 0b1, a later native object makes it 0b11, and a
             * later plain int makes it 0b111.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof PDateTime) {
                    PDateTime objectCast1 = (PDateTime) object;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return TzInfoNode.getTzInfo(objectCast1);
                }
                if (object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject objectCast2 = (PythonAbstractNativeObject) object;
                    // insert adopts the new reader as a child of the host node, which is what
                    // allows it to be stored in a host @Child slot.
                    ReadObjectNode readObjectNode__ = (inliningTarget.insert((CStructAccessFactory.ReadObjectNodeGen.create())));
                    // A null cache would look like an unfilled slot to execute, and the node would
                    // respecialize on every call.
                    readObjectNode__ = Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Ensures the reader is fully built before its reference can be seen by
                    // another thread that reads the slot.
                    VarHandle.storeStoreFence();
                    // The reference is stored before the state bit. A thread that sees 0b10 then
                    // almost always finds the reader, and the null check in execute covers the
                    // rest.
                    this.getTzInfo1_readObjectNode_.set(inliningTarget, readObjectNode__);
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return TzInfoNode.getTzInfo(objectCast2, readObjectNode__);
                }
                // Reached for any object that is neither a PDateTime nor a native object. The data
                // node is inserted so that its child slots are adopted into the host's tree.
                GetTzInfo2Data s2_ = inliningTarget.insert(new GetTzInfo2Data());
                VarHandle.storeStoreFence();
                this.getTzInfo2_cache.set(inliningTarget, s2_);
                state_0 = state_0 | 0b100;
                state_0_.set(inliningTarget, state_0);
                // s2_ is passed as the node for the shared inlined GetDateTimeValue, so that
                // helper works on this host's fields.
                return TzInfoNode.getTzInfo(s2_, object, INLINED_GET_TZ_INFO2_READ_DATE_TIME_VALUE_NODE_);
            }
        }

        /**
         * Uncached form. It checks the argument kind on every call and keeps no state, which lets
         * one instance be shared.
         */
        @GeneratedBy(TzInfoNode.class)
        @DenyReplace
        private static final class Uncached extends TzInfoNode implements UnadoptableNode {

            /**
             * Behind a TruffleBoundary, the type dispatch and the uncached helpers are not
             * partially evaluated into callers.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, Object object) {
                if (object instanceof PDateTime) {
                    PDateTime objectCast1 = (PDateTime) object;
                    return TzInfoNode.getTzInfo(objectCast1);
                }
                if (object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject objectCast2 = (PythonAbstractNativeObject) object;
                    // Uses the uncached ReadObjectNode in place of a cached child.
                    return TzInfoNode.getTzInfo(objectCast2, (ReadObjectNode.getUncached()));
                }
                // With no data node available, the caller's inliningTarget is passed through
                // together with the uncached GetDateTimeValue.
                return TzInfoNode.getTzInfo(inliningTarget, object, TemporalValueNodesFactory.GetDateTimeValueNodeGen.getUncached());
            }

        }

        /**
         * Per-host storage for the generic tzinfo path. The shared inlined GetDateTimeValue reads
         * and writes these fields through updaters.
         */
        @GeneratedBy(TzInfoNode.class)
        @DenyReplace
        private static final class GetTzInfo2Data extends Node implements SpecializationDataNode {

            /**
             * State bits of the inlined GetDateTimeValue. CompilationFinal lets compiled code
             * treat the value as a constant, and changes go through deoptimization.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int getTzInfo2_state_0_;
            /**
             * Child slots that hold the inlined helper's cached nodes. They are reached by name
             * through ReferenceField.
             */
            @Child @UnsafeAccessedField private Node getTzInfo2_readDateTimeValueNode__field1_;
            @Child @UnsafeAccessedField private Node getTzInfo2_readDateTimeValueNode__field2_;

            GetTzInfo2Data() {
            }

            /**
             * Gives StateField and ReferenceField access to this class's private fields. Every
             * field-name string above depends on it.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Factory for NewNode. Its only path hands the raw constructor arguments to
     * NewNode.newDateTime together with an int conversion node, a NewUnsafeNode, a tzinfo check
     * node and a raise node.
     */
    @GeneratedBy(NewNode.class)
    public static final class NewNodeGen {
        /**
         * Shared uncached instance, used by SubclassNewNode's uncached form among others.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static NewNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide three state fields of 31, 30 and 21 bits and 15 reference slots.
         * These are split between the four inlined helpers in the constructor.
         */
        @NeverDefault
        public static NewNode inline(@RequiredField(bits = 31, value = StateField.class) @RequiredField(bits = 30, value = StateField.class) @RequiredField(bits = 21, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetInstanceShape.class, value = ReferenceField.class) @RequiredField(type = PyObjectCheckFunctionResultNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetTypeFlagsNode.class, value = ReferenceField.class) @RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(NewNode.class)
        @DenyReplace
        private static final class Inlined extends NewNode implements UnadoptableNode {

            /**
             * 31 bits: 0–15 for PyLongAsIntNode, 16–29 for PyTZInfoCheckNode, and 30 for
             * PRaiseNode. That is 16 + 14 + 1 = 31.
             */
            private final StateField state_0_;
            /**
             * All 30 bits go to NewUnsafeNode as its first state field.
             */
            private final StateField state_1_;
            /**
             * All 21 bits go to NewUnsafeNode as its second state field.
             */
            private final StateField state_2_;
            private final ReferenceField<Node> asIntNode__field1_;
            /**
             * Slots field2 through field13 are the 12 references NewUnsafeNode's inline method
             * asks for, passed in the same order.
             */
            private final ReferenceField<Node> newUnsafeNode__field2_;
            private final ReferenceField<Node> newUnsafeNode__field3_;
            private final ReferenceField<GetInstanceShape> newUnsafeNode__field4_;
            private final ReferenceField<PyObjectCheckFunctionResultNode> newUnsafeNode__field5_;
            private final ReferenceField<Node> newUnsafeNode__field6_;
            private final ReferenceField<Node> newUnsafeNode__field7_;
            private final ReferenceField<Node> newUnsafeNode__field8_;
            private final ReferenceField<Object> newUnsafeNode__field9_;
            private final ReferenceField<Object> newUnsafeNode__field10_;
            private final ReferenceField<Node> newUnsafeNode__field11_;
            private final ReferenceField<GetTypeFlagsNode> newUnsafeNode__field12_;
            private final ReferenceField<FromNativePointerWithCompactionUTF32Node> newUnsafeNode__field13_;
            private final ReferenceField<Node> tzInfoCheckNode__field1_;
            private final ReferenceField<Node> tzInfoCheckNode__field2_;
            /**
             * Inlined helpers are built once per Inlined object. They hold only updaters into the
             * host, not state of their own.
             */
            private final PyLongAsIntNode asIntNode_;
            private final NewUnsafeNode newUnsafeNode_;
            private final PyTZInfoCheckNode tzInfoCheckNode_;
            private final PRaiseNode raiseNode_;

            /**
             * Reference indices 3 to 17 follow the three state fields in the order the inline
             * annotations list them.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(NewNode.class);
                this.state_0_ = target.getState(0, 31);
                this.state_1_ = target.getState(1, 30);
                this.state_2_ = target.getState(2, 21);
                this.asIntNode__field1_ = target.getReference(3, Node.class);
                this.newUnsafeNode__field2_ = target.getReference(4, Node.class);
                this.newUnsafeNode__field3_ = target.getReference(5, Node.class);
                this.newUnsafeNode__field4_ = target.getReference(6, GetInstanceShape.class);
                this.newUnsafeNode__field5_ = target.getReference(7, PyObjectCheckFunctionResultNode.class);
                this.newUnsafeNode__field6_ = target.getReference(8, Node.class);
                this.newUnsafeNode__field7_ = target.getReference(9, Node.class);
                this.newUnsafeNode__field8_ = target.getReference(10, Node.class);
                this.newUnsafeNode__field9_ = target.getReference(11, Object.class);
                this.newUnsafeNode__field10_ = target.getReference(12, Object.class);
                this.newUnsafeNode__field11_ = target.getReference(13, Node.class);
                this.newUnsafeNode__field12_ = target.getReference(14, GetTypeFlagsNode.class);
                this.newUnsafeNode__field13_ = target.getReference(15, FromNativePointerWithCompactionUTF32Node.class);
                this.tzInfoCheckNode__field1_ = target.getReference(16, Node.class);
                this.tzInfoCheckNode__field2_ = target.getReference(17, Node.class);
                // The int conversion gets bits 0–15 and one reference. The tzinfo check begins at
                // bit 16, so these ranges must not overlap.
                this.asIntNode_ = PyLongAsIntNodeGen.inline(InlineTarget.create(PyLongAsIntNode.class, state_0_.subUpdater(0, 16), asIntNode__field1_));
                // The full 30- and 21-bit fields and 12 slots are passed on unchanged, so
                // NewUnsafeNode lays out its own bits inside them.
                this.newUnsafeNode_ = NewUnsafeNodeGen.inline(InlineTarget.create(NewUnsafeNode.class, state_1_.subUpdater(0, 30), state_2_.subUpdater(0, 21), newUnsafeNode__field2_, newUnsafeNode__field3_, newUnsafeNode__field4_, newUnsafeNode__field5_, newUnsafeNode__field6_, newUnsafeNode__field7_, newUnsafeNode__field8_, newUnsafeNode__field9_, newUnsafeNode__field10_, newUnsafeNode__field11_, newUnsafeNode__field12_, newUnsafeNode__field13_));
                // The tzinfo check takes bits 16–29, leaving bit 30 for the raise node.
                this.tzInfoCheckNode_ = PyTZInfoCheckNodeGen.inline(InlineTarget.create(PyTZInfoCheckNode.class, state_0_.subUpdater(16, 14), tzInfoCheckNode__field1_, tzInfoCheckNode__field2_));
                // PRaiseNode needs only a single bit.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(30, 1)));
            }

            /**
             * No specialization of its own. Each call forwards to NewNode.newDateTime with the
             * helpers built in the constructor.
             */
            @Override
            public Object execute(Node inliningTarget, Object cls, Object year, Object month, Object day, Object hour, Object minute, Object second, Object usec, Object tzInfo, Object fold) {
                // Assertion-time check that all of these fields belong to the class of
                // inliningTarget. It catches a host that was wired with the wrong InlineTarget.
                assert InlineSupport.validate(inliningTarget, state_0_, asIntNode__field1_, new InlinableField[]{state_1_, state_2_, newUnsafeNode__field2_, newUnsafeNode__field3_, newUnsafeNode__field4_, newUnsafeNode__field5_, newUnsafeNode__field6_, newUnsafeNode__field7_, newUnsafeNode__field8_, newUnsafeNode__field9_, newUnsafeNode__field10_, newUnsafeNode__field11_, newUnsafeNode__field12_, newUnsafeNode__field13_, state_0_, tzInfoCheckNode__field1_, tzInfoCheckNode__field2_, state_0_});
                // execute has no frame parameter, so null is passed in the first position.
                return NewNode.newDateTime(null, inliningTarget, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, asIntNode_, newUnsafeNode_, tzInfoCheckNode_, raiseNode_);
            }
        }

        /**
         * Uncached form. It passes the uncached version of each helper.
         */
        @GeneratedBy(NewNode.class)
        @DenyReplace
        private static final class Uncached extends NewNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, Object cls, Object year, Object month, Object day, Object hour, Object minute, Object second, Object usec, Object tzInfo, Object fold) {
                return NewNode.newDateTime(null, inliningTarget, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, PyLongAsIntNodeGen.getUncached(), NewUnsafeNode.getUncached(), PyTZInfoCheckNodeGen.getUncached(), PRaiseNode.getUncached());
            }

        }
    }

    /**
     * Factory for NewUnsafeNode. It takes fields that are already ints and runs
     * NewUnsafeNode.newDateTime with the tzinfo check, instance-shape lookup, native-allocation
     * test, function-result check, and the conversions to and from native.
     */
    @GeneratedBy(NewUnsafeNode.class)
    public static final class NewUnsafeNodeGen {
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static NewUnsafeNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide a 30-bit and a 21-bit state field and 12 reference slots. NewNode
         * passes exactly these.
         */
        @NeverDefault
        public static NewUnsafeNode inline(@RequiredField(bits = 30, value = StateField.class) @RequiredField(bits = 21, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetInstanceShape.class, value = ReferenceField.class) @RequiredField(type = PyObjectCheckFunctionResultNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetTypeFlagsNode.class, value = ReferenceField.class) @RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(NewUnsafeNode.class)
        @DenyReplace
        private static final class Inlined extends NewUnsafeNode implements UnadoptableNode {

            /**
             * 30 bits: 0 marks the single specialization, 1 the raise node, 2–15 the tzinfo check,
             * 16–20 needsNativeAllocation, and 21–29 toNative.
             */
            private final StateField state_0_;
            /**
             * All 21 bits go to the inlined NativeToPythonInternalNode.
             */
            private final StateField state_1_;
            private final ReferenceField<Node> tzInfoCheckNode__field1_;
            private final ReferenceField<Node> tzInfoCheckNode__field2_;
            /**
             * Ordinary cached child, not inlined. It is null until executeAndSpecialize fills it.
             */
            private final ReferenceField<GetInstanceShape> getInstanceShape_;
            /**
             * Ordinary cached child, filled together with getInstanceShape_.
             */
            private final ReferenceField<PyObjectCheckFunctionResultNode> checkFunctionResultNode_;
            private final ReferenceField<Node> toNativeNode__field1_;
            private final ReferenceField<Node> toNativeNode__field2_;
            private final ReferenceField<Node> toNativeNode__field3_;
            private final ReferenceField<Object> fromNativeNode__field1_;
            private final ReferenceField<Object> fromNativeNode__field2_;
            private final ReferenceField<Node> fromNativeNode__field3_;
            private final ReferenceField<GetTypeFlagsNode> fromNativeNode__field4_;
            private final ReferenceField<FromNativePointerWithCompactionUTF32Node> fromNativeNode__field5_;
            private final PRaiseNode raiseNode_;
            private final PyTZInfoCheckNode tzInfoCheckNode_;
            private final NeedsNativeAllocationNode needsNativeAllocationNode_;
            private final PythonToNativeInternalNode toNativeNode_;
            private final NativeToPythonInternalNode fromNativeNode_;

            /**
             * Indices 2 to 13 line up with the 12 reference slots listed by inline, after the two
             * state fields at 0 and 1.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(NewUnsafeNode.class);
                this.state_0_ = target.getState(0, 30);
                this.state_1_ = target.getState(1, 21);
                this.tzInfoCheckNode__field1_ = target.getReference(2, Node.class);
                this.tzInfoCheckNode__field2_ = target.getReference(3, Node.class);
                this.getInstanceShape_ = target.getReference(4, GetInstanceShape.class);
                this.checkFunctionResultNode_ = target.getReference(5, PyObjectCheckFunctionResultNode.class);
                this.toNativeNode__field1_ = target.getReference(6, Node.class);
                this.toNativeNode__field2_ = target.getReference(7, Node.class);
                this.toNativeNode__field3_ = target.getReference(8, Node.class);
                this.fromNativeNode__field1_ = target.getReference(9, Object.class);
                this.fromNativeNode__field2_ = target.getReference(10, Object.class);
                this.fromNativeNode__field3_ = target.getReference(11, Node.class);
                this.fromNativeNode__field4_ = target.getReference(12, GetTypeFlagsNode.class);
                this.fromNativeNode__field5_ = target.getReference(13, FromNativePointerWithCompactionUTF32Node.class);
                // Bit 0 is taken by this node's own specialization flag, so the inlined helpers
                // start at bit 1.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(1, 1)));
                this.tzInfoCheckNode_ = PyTZInfoCheckNodeGen.inline(InlineTarget.create(PyTZInfoCheckNode.class, state_0_.subUpdater(2, 14), tzInfoCheckNode__field1_, tzInfoCheckNode__field2_));
                this.needsNativeAllocationNode_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineTarget.create(NeedsNativeAllocationNode.class, state_0_.subUpdater(16, 5)));
                // Bits 21–29 end exactly at the 30-bit limit of state_0_.
                this.toNativeNode_ = PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class, state_0_.subUpdater(21, 9), toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_));
                // The conversion from native gets its own field, because the 30 bits of state_0_
                // are already full.
                this.fromNativeNode_ = NativeToPythonInternalNodeGen.inline(InlineTarget.create(NativeToPythonInternalNode.class, state_1_.subUpdater(0, 21), fromNativeNode__field1_, fromNativeNode__field2_, fromNativeNode__field3_, fromNativeNode__field4_, fromNativeNode__field5_));
            }

            /**
             * There is one path, guarded by bit 0b1 and by both cached children being present. If
             * either child is null, the node respecializes even when the bit is set.
             */
            @Override
            public Object execute(Node inliningTarget, Object cls, int year, int month, int day, int hour, int minute, int second, int usec, Object tzArg, int fold) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0) {
                    GetInstanceShape getInstanceShape__ = (this.getInstanceShape_.get(inliningTarget));
                    if (getInstanceShape__ != null) {
                        PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (this.checkFunctionResultNode_.get(inliningTarget));
                        if (checkFunctionResultNode__ != null) {
                            assert InlineSupport.validate(inliningTarget, state_0_, state_0_, new InlinableField[]{tzInfoCheckNode__field1_, tzInfoCheckNode__field2_, state_0_, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_1_, fromNativeNode__field1_, fromNativeNode__field2_, fromNativeNode__field3_, fromNativeNode__field4_, fromNativeNode__field5_});
                            return NewUnsafeNode.newDateTime(inliningTarget, cls, year, month, day, hour, minute, second, usec, tzArg, fold, raiseNode_, tzInfoCheckNode_, getInstanceShape__, needsNativeAllocationNode_, checkFunctionResultNode__, toNativeNode_, fromNativeNode_);
                        }
                    }
                }
                // Deoptimizes so that compiled code is rebuilt once the cached children exist.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, cls, year, month, day, hour, minute, second, usec, tzArg, fold);
            }

            /**
             * Creates both cached children, publishes each behind a fence, and only then sets bit
             * 0b1. A thread that sees the bit therefore almost always finds both references, and
             * the null checks in execute cover any gap.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object cls, int year, int month, int day, int hour, int minute, int second, int usec, Object tzArg, int fold) {
                int state_0 = state_0_.get(inliningTarget);
                // insert adopts the node into the host so that it can live in a host child slot.
                GetInstanceShape getInstanceShape__ = (inliningTarget.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create())));
                getInstanceShape__ = Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_.set(inliningTarget, getInstanceShape__);
                PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (inliningTarget.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create())));
                checkFunctionResultNode__ = Objects.requireNonNull(checkFunctionResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.checkFunctionResultNode_.set(inliningTarget, checkFunctionResultNode__);
                // The bit is set last, after both references are stored.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                // Same field-ownership assertion as on the fast path, repeated here because this
                // path also calls newDateTime.
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_, new InlinableField[]{tzInfoCheckNode__field1_, tzInfoCheckNode__field2_, state_0_, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_1_, fromNativeNode__field1_, fromNativeNode__field2_, fromNativeNode__field3_, fromNativeNode__field4_, fromNativeNode__field5_});
                return NewUnsafeNode.newDateTime(inliningTarget, cls, year, month, day, hour, minute, second, usec, tzArg, fold, raiseNode_, tzInfoCheckNode_, getInstanceShape__, needsNativeAllocationNode_, checkFunctionResultNode__, toNativeNode_, fromNativeNode_);
            }
        }

        /**
         * Uncached form. Each helper is the uncached singleton, including GetInstanceShape and
         * NeedsNativeAllocationNode.
         */
        @GeneratedBy(NewUnsafeNode.class)
        @DenyReplace
        private static final class Uncached extends NewUnsafeNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, Object cls, int year, int month, int day, int hour, int minute, int second, int usec, Object tzArg, int fold) {
                return NewUnsafeNode.newDateTime(inliningTarget, cls, year, month, day, hour, minute, second, usec, tzArg, fold, PRaiseNode.getUncached(), PyTZInfoCheckNodeGen.getUncached(), (TypeNodes.GetInstanceShape.getUncached()), (TypeNodesFactory.NeedsNativeAllocationNodeGen.getUncached()), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Factory for SubclassNewNode. When isBuiltinClass(cls) holds, it builds through an inlined
     * NewNode; for any other class it calls cls through a CallNode.
     */
    @GeneratedBy(SubclassNewNode.class)
    public static final class SubclassNewNodeGen {
        /**
         * The three updaters address NewDateTimeBuiltInData's int fields. Together they supply the
         * 31-, 30- and 21-bit state the inlined NewNode requires.
         */
        private static final StateField NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_0_UPDATER;
        static {
            NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_0_UPDATER = StateField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_state_0_");
        }
        private static final StateField NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_1_UPDATER;
        static {
            NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_1_UPDATER = StateField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_state_1_");
        }
        private static final StateField NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_2_UPDATER;
        static {
            NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_2_UPDATER = StateField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_state_2_");
        }
        /**
         * One NewNode shared by all SubclassNewNode instances. All of its state lives in a
         * NewDateTimeBuiltInData, which the built-in path passes as the node argument. The 15
         * slots, field3 through field17, match NewNode's reference list in order and type.
         */
        private static final NewNode INLINED_NEW_DATE_TIME_BUILT_IN_NEW_NODE_ = NewNodeGen.inline(InlineTarget.create(NewNode.class, NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_0_UPDATER.subUpdater(0, 31), NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_1_UPDATER.subUpdater(0, 30), NEW_DATE_TIME_BUILT_IN_SUBCLASS_NEW_NODE_NEW_DATE_TIME_BUILT_IN_STATE_2_UPDATER.subUpdater(0, 21), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field3_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field4_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field5_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field6_", GetInstanceShape.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field7_", PyObjectCheckFunctionResultNode.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field8_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field9_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field10_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field11_", Object.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field12_", Object.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field13_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field14_", GetTypeFlagsNode.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field15_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field16_", Node.class), ReferenceField.create(NewDateTimeBuiltInData.lookup_(), "newDateTimeBuiltIn_newNode__field17_", Node.class)));

        /**
         * Shared uncached instance for callers without a node tree.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static SubclassNewNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide 2 state bits (built-in path and generic path), a slot for the
         * NewDateTimeBuiltInData, and a CallNode slot.
         */
        @NeverDefault
        public static SubclassNewNode inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SubclassNewNode.class)
        @DenyReplace
        private static final class Inlined extends SubclassNewNode implements UnadoptableNode {

            /**
             * Bit 0b1 enables the built-in path and 0b10 the generic call.
             */
            private final StateField state_0_;
            /**
             * Per-host data node. It carries the whole inlined NewNode state for the built-in
             * path.
             */
            private final ReferenceField<NewDateTimeBuiltInData> newDateTimeBuiltIn_cache;
            /**
             * CallNode for classes that are not built in. It is null until the generic path is
             * specialized.
             */
            private final ReferenceField<CallNode> fallback_callNode_;

            /**
             * Slot indices 0, 1 and 2 follow the annotations on inline.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SubclassNewNode.class);
                this.state_0_ = target.getState(0, 2);
                this.newDateTimeBuiltIn_cache = target.getReference(1, NewDateTimeBuiltInData.class);
                this.fallback_callNode_ = target.getReference(2, CallNode.class);
            }

            /**
             * Blocks the generic path for a built-in class while the built-in path is not yet
             * active, which forces respecialization. For example, with state 0b10 and a built-in
             * cls it returns false, and executeAndSpecialize then adds 0b1, giving 0b11.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object cls, Object year, Object month, Object day, Object hour, Object minute, Object second, Object usec, Object tzInfo, Object fold) {
                if ((state_0 & 0b1) == 0 && SubclassNewNode.isBuiltinClass(cls)) {
                    return false;
                }
                return true;
            }

            /**
             * Checks the built-in path first, so once bit 0b1 is set a built-in cls never goes
             * through the CallNode.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object cls, Object year, Object month, Object day, Object hour, Object minute, Object second, Object usec, Object tzInfo, Object fold) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        NewDateTimeBuiltInData s0_ = this.newDateTimeBuiltIn_cache.get(inliningTarget);
                        if (s0_ != null) {
                            // The class test is repeated on every call, because a host that has
                            // both bits set serves both kinds of class.
                            if (SubclassNewNode.isBuiltinClass(cls)) {
                                return SubclassNewNode.newDateTimeBuiltIn(s0_, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, INLINED_NEW_DATE_TIME_BUILT_IN_NEW_NODE_);
                            }
                        }
                    }
                    // Reached for a class that is not built in, or for a built-in class whose data
                    // node is not yet visible.
                    if ((state_0 & 0b10) != 0) {
                        CallNode callNode__ = (this.fallback_callNode_.get(inliningTarget));
                        // fallbackGuard_ returns true whenever 0b1 is set. In that case a built-in
                        // cls reaches this point only if s0_ was null, and it is then served
                        // through the call.
                        if (callNode__ != null && fallbackGuard_(state_0, inliningTarget, cls, year, month, day, hour, minute, second, usec, tzInfo, fold)) {
                            return SubclassNewNode.newDateTimeGeneric(frameValue, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, callNode__);
                        }
                    }
                }
                // Deoptimizes before adding a path, so the compiled code is rebuilt to include it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, cls, year, month, day, hour, minute, second, usec, tzInfo, fold);
            }

            /**
             * Adds the path matching cls. The built-in path needs a fresh data node, and the
             * generic path needs a fresh CallNode. Each is published behind a fence before its bit
             * is set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object cls, Object year, Object month, Object day, Object hour, Object minute, Object second, Object usec, Object tzInfo, Object fold) {
                int state_0 = state_0_.get(inliningTarget);
                if (SubclassNewNode.isBuiltinClass(cls)) {
                    // The data node is inserted so that the inlined NewNode's child slots are
                    // adopted into the host's tree.
                    NewDateTimeBuiltInData s0_ = inliningTarget.insert(new NewDateTimeBuiltInData());
                    VarHandle.storeStoreFence();
                    this.newDateTimeBuiltIn_cache.set(inliningTarget, s0_);
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    // s0_ stands in for the node argument, so the shared inlined NewNode works on
                    // this host's fields.
                    return SubclassNewNode.newDateTimeBuiltIn(s0_, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, INLINED_NEW_DATE_TIME_BUILT_IN_NEW_NODE_);
                }
                // Reached only for a class that is not built in. The call is made with the current
                // frame.
                CallNode callNode__ = (inliningTarget.insert((CallNode.create())));
                callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_callNode_.set(inliningTarget, callNode__);
                state_0 = state_0 | 0b10;
                state_0_.set(inliningTarget, state_0);
                return SubclassNewNode.newDateTimeGeneric(frameValue, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, callNode__);
            }
        }

        /**
         * Uncached form. It decides between the two paths on every call and keeps no state.
         */
        @GeneratedBy(SubclassNewNode.class)
        @DenyReplace
        private static final class Uncached extends SubclassNewNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object cls, Object year, Object month, Object day, Object hour, Object minute, Object second, Object usec, Object tzInfo, Object fold) {
                // Called before dispatching on every uncached call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (SubclassNewNode.isBuiltinClass(cls)) {
                    // With no data node, the caller's inliningTarget is passed together with the
                    // uncached NewNode.
                    return SubclassNewNode.newDateTimeBuiltIn(inliningTarget, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, NewNodeGen.getUncached());
                }
                // The generic path uses the uncached CallNode with the frame it was given.
                return SubclassNewNode.newDateTimeGeneric(frameValue, cls, year, month, day, hour, minute, second, usec, tzInfo, fold, CallNode.getUncached());
            }
        }

        /**
         * Per-host storage for the inlined NewNode on the built-in path. Its field names must
         * match the strings in the updaters above.
         */
        @GeneratedBy(SubclassNewNode.class)
        @DenyReplace
        private static final class NewDateTimeBuiltInData extends Node implements SpecializationDataNode {

            /**
             * The three state ints for the inlined NewNode, sized by their updaters at 31, 30 and
             * 21 bits. CompilationFinal makes compiled code treat them as constants.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int newDateTimeBuiltIn_state_0_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int newDateTimeBuiltIn_state_1_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int newDateTimeBuiltIn_state_2_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field3_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field4_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field5_;
            @Child @UnsafeAccessedField private GetInstanceShape newDateTimeBuiltIn_newNode__field6_;
            @Child @UnsafeAccessedField private PyObjectCheckFunctionResultNode newDateTimeBuiltIn_newNode__field7_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field8_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field9_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field10_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object newDateTimeBuiltIn_newNode__field11_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object newDateTimeBuiltIn_newNode__field12_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field13_;
            @Child @UnsafeAccessedField private GetTypeFlagsNode newDateTimeBuiltIn_newNode__field14_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node newDateTimeBuiltIn_newNode__field15_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field16_;
            @Child @UnsafeAccessedField private Node newDateTimeBuiltIn_newNode__field17_;

            NewDateTimeBuiltInData() {
            }

            /**
             * Lets StateField and ReferenceField reach this class's private fields. Every updater
             * in SubclassNewNodeGen is created through it.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
