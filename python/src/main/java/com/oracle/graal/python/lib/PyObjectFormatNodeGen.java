/*
 * Dispatches Python formatting of a value with a format spec in two layers. The outer node uses
 * bits 0 and 1 of state_ to record whether the doNone path (spec is the no-value marker) or the
 * doOthers path has run. It lends bits 2 to 4 of the same int, along with implField, to an inlined
 * PyObjectFormatStr. That inner node picks doString for a string value with an empty string spec,
 * doGeneric for any other string spec, and doNonStringFormat for the rest. doGeneric's helper
 * nodes live in a GenericData child that is created on first use. Each cached execute tries the
 * paths already active and otherwise drops to the interpreter to specialize. The Uncached variants
 * test the same guards on every call and use uncached helpers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode.Dynamic;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNodeGen.DynamicNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectFormat.class)
public final class PyObjectFormatNodeGen extends PyObjectFormat {

    private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_");
    /**
     * subUpdater(2, 3) hands the inner node bits 2 to 4 of state_, leaving bits 0 and 1 for this
     * node. Because INLINED_IMPL is static, its per-node data is read from whichever host is
     * passed as inliningTarget.
     */
    private static final PyObjectFormatStr INLINED_IMPL = PyObjectFormatStrNodeGen.inline(InlineTarget.create(PyObjectFormatStr.class, STATE_UPDATER.subUpdater(2, 3), ReferenceField.create(MethodHandles.lookup(), "implField", Node.class)));
    private static final Uncached UNCACHED = new Uncached();

    /**
     * CompilationFinal means compiled code treats this value as constant. The cached path
     * therefore reaches executeAndSpecialize only after transferToInterpreterAndInvalidate.
     */
    @CompilationFinal @UnsafeAccessedField private int state_;
    @Child @UnsafeAccessedField private Node implField;

    private PyObjectFormatNodeGen() {
        super();
    }

    /**
     * Returns true exactly when doNone's guard fails. A spec of PNone.NO_VALUE gives false; a
     * string spec or a PNone that isn't the no-value marker gives true and goes to doOthers.
     */
    private boolean fallbackGuard_(Object value, Object formatSpec) {
        if (formatSpec instanceof PNone noValue && PGuards.isNoValue(noValue)) {
            return false;
        }
        return true;
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frame, Object value, Object formatSpec) {
        int stateValue = this.state_;
        // On the first call both bits are clear, so both tests are skipped and control goes
        // straight to specialization.
        if ((stateValue & 0b11) != 0 /* is-active_ (doNone(VirtualFrame, Object, PNone, Node, PyObjectFormatStr), doOthers(VirtualFrame, Object, Object, Node, PyObjectFormatStr)) */) {
            if ((stateValue & 0b1) != 0 /* is-active_ doNone(VirtualFrame, Object, PNone, Node, PyObjectFormatStr) */) {
                // A set bit only records that this path has been seen, so the guard is tested
                // again against the current spec.
                if (formatSpec instanceof PNone noValue && PGuards.isNoValue(noValue)) {
                    Node inliningTarget = this;
                    return doNone((VirtualFrame) frame, value, noValue, inliningTarget, INLINED_IMPL);
                }
            }
            if ((stateValue & 0b10) != 0 /* is-active_ doOthers(VirtualFrame, Object, Object, Node, PyObjectFormatStr) */) {
                Node inliningTarget = this;
                // Even when only bit 1 is set, a no-value spec fails this guard and goes to
                // specialization, which then adds bit 0.
                if (fallbackGuard_(value, formatSpec)) {
                    return doOthers((VirtualFrame) frame, value, formatSpec, inliningTarget, INLINED_IMPL);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, value, formatSpec);
    }

    private Object executeAndSpecialize(Frame frame, Object value, Object formatSpec) {
        int stateValue = this.state_;
        Node inliningTarget = null;
        // doNone is tested first. Once both bits are set, execute also tries doNone before
        // doOthers.
        if (formatSpec instanceof PNone noValue && PGuards.isNoValue(noValue)) {
            inliningTarget = this;
            stateValue = stateValue | 0b1 /* add-active_ doNone(VirtualFrame, Object, PNone, Node, PyObjectFormatStr) */;
            this.state_ = stateValue;
            return doNone((VirtualFrame) frame, value, noValue, inliningTarget, INLINED_IMPL);
        }
        // No guard is needed here: reaching this point means the no-value test above failed.
        Node inliningTargetOthers = null;
        {
            inliningTargetOthers = this;
            stateValue = stateValue | 0b10 /* add-active_ doOthers(VirtualFrame, Object, Object, Node, PyObjectFormatStr) */;
            this.state_ = stateValue;
        }
        return doOthers((VirtualFrame) frame, value, formatSpec, inliningTargetOthers, INLINED_IMPL);
    }

    @NeverDefault
    public static PyObjectFormat create() {
        // Each call returns a fresh node whose state_ is zero, so it specializes on its own first
        // call.
        return new PyObjectFormatNodeGen();
    }

    @NeverDefault
    public static PyObjectFormat getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PyObjectFormat.class)
    @DenyReplace
    private static final class Uncached extends PyObjectFormat implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Object value, Object formatSpec) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (formatSpec instanceof PNone noValue && PGuards.isNoValue(noValue)) {
                return doNone((VirtualFrame) frame, value, noValue, this, PyObjectFormatStrNodeGen.getUncached());
            }
            return doOthers((VirtualFrame) frame, value, formatSpec, this, PyObjectFormatStrNodeGen.getUncached());
        }
    }

    @GeneratedBy(PyObjectFormat.PyObjectFormatStr.class)
    public static final class PyObjectFormatStrNodeGen {

        /**
         * The handle is made from GenericData's own lookup so it can reach that class's private
         * generic_state_ field.
         */
        private static final StateField GENERIC_STATE_UPDATER = StateField.create(GenericData.lookup(), "generic_state_");
        /**
         * generic_state_ is split among the inlined helpers: bits 0 to 11 go to the class lookup,
         * bits 12 to 17 to the format lookup and bit 18 to the raise node. These ranges do not
         * overlap.
         */
        private static final GetClassNode INLINED_GENERIC_GET_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, GENERIC_STATE_UPDATER.subUpdater(0, 12), ReferenceField.create(GenericData.lookup(), "generic_getClassNode__field1_", Node.class),
                        ReferenceField.create(GenericData.lookup(), "generic_getClassNode__field2_", GetRegisteredClassNode.class)));
        private static final Dynamic INLINED_GENERIC_LOOKUP_FORMAT = DynamicNodeGen.inline(InlineTarget.create(Dynamic.class, GENERIC_STATE_UPDATER.subUpdater(12, 6), ReferenceField.create(GenericData.lookup(), "generic_lookupFormat__field1_", Node.class),
                        ReferenceField.create(GenericData.lookup(), "generic_lookupFormat__field2_", LookupAttributeInMRONode.Dynamic.class)));
        private static final PRaiseNode INLINED_GENERIC_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, GENERIC_STATE_UPDATER.subUpdater(18, 1)));

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyObjectFormatStr getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static PyObjectFormatStr inline(@RequiredField(bits = 3, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyObjectFormat.PyObjectFormatStr.class)
        @DenyReplace
        private static final class Inlined extends PyObjectFormatStr implements UnadoptableNode {

            private final StateField state;
            /**
             * This slot holds the GenericData node. It stays null until a string spec first
             * reaches specialization.
             */
            private final ReferenceField<GenericData> genericCache;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(PyObjectFormatStr.class);
                this.state = target.getState(0, 3);
                this.genericCache = target.getReference(1, GenericData.class);
            }

            /**
             * Returns false when an earlier path should take the arguments. For example, value
             * "abc" with spec "" belongs to doString. A string spec while doGeneric is not active
             * belongs to specialization, which installs doGeneric. Once doGeneric is active, the
             * string test is skipped, because execute tries doGeneric before this guard.
             */
            private boolean fallbackGuard(int stateValue, Node inliningTarget, Object value, Object formatSpec) {
                if (value instanceof TruffleString && formatSpec instanceof TruffleString formatSpecStr && formatSpecStr.isEmpty()) {
                    return false;
                }
                if ((stateValue & 0b10) == 0 /* is-not-active_ doGeneric(VirtualFrame, GenericData, Object, Object, GetClassNode, Dynamic, CallBinaryMethodNode, PRaiseNode) */ && PGuards.isString(formatSpec)) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(Frame frame, Node inliningTarget, Object value, Object formatSpec) {
                {
                    int stateValue = state.get(inliningTarget);
                    // A zero state means no path has been specialized yet.
                    if (stateValue != 0) /* is-not-0 adoption-enabled doNonStringFormat(Object, Object, Node), doString(TruffleString, TruffleString), doGeneric(VirtualFrame, GenericData, Object, Object, GetClassNode, Dynamic, CallBinaryMethodNode, PRaiseNode) */ {
                        if ((stateValue & 0b1) != 0 /* is-active_ doString(TruffleString, TruffleString) */) {
                            if (value instanceof TruffleString valueStr) {
                                // doString needs both a string value and an empty string spec.
                                // Value "abc" with spec ">5" fails here and is left to doGeneric.
                                if (formatSpec instanceof TruffleString formatSpecStr && formatSpecStr.isEmpty()) {
                                    return doString(valueStr, formatSpecStr);
                                }
                            }
                        }
                        if ((stateValue & 0b110) != 0 /* is-active_ doGeneric(VirtualFrame, GenericData, Object, Object, GetClassNode, Dynamic, CallBinaryMethodNode, PRaiseNode), doNonStringFormat(Object, Object, Node) */) {
                            if ((stateValue & 0b10) != 0 /* is-active_ doGeneric(VirtualFrame, GenericData, Object, Object, GetClassNode, Dynamic, CallBinaryMethodNode, PRaiseNode) */) {
                                {
                                    GenericData genericData;
                                    // A null GenericData means this host has not yet installed
                                    // doGeneric's helpers, so doGeneric cannot run here.
                                    if (((genericData = genericCache.get(inliningTarget))) != null) {
                                        if (PGuards.isString(formatSpec)) {
                                            return doGeneric((VirtualFrame) frame, genericData, value, formatSpec, INLINED_GENERIC_GET_CLASS_NODE, INLINED_GENERIC_LOOKUP_FORMAT, genericData.callFormat, INLINED_GENERIC_RAISE_NODE);
                                        }
                                    }
                                }
                            }
                            if ((stateValue & 0b100) != 0 /* is-active_ doNonStringFormat(Object, Object, Node) */) {
                                Node inliningTarget1 = inliningTarget;
                                if (fallbackGuard(stateValue, inliningTarget, value, formatSpec)) {
                                    return doNonStringFormat(value, formatSpec, inliningTarget1);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, value, formatSpec);
            }

            private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object value, Object formatSpec) {
                int stateValue = state.get(inliningTarget);
                // Specialization tests the paths in a fixed order: doString, then doGeneric for
                // any string spec, then doNonStringFormat for everything left.
                if (value instanceof TruffleString valueStr) {
                    if (formatSpec instanceof TruffleString formatSpecStr && formatSpecStr.isEmpty()) {
                        stateValue = stateValue | 0b1 /* add-is-active_ doString(TruffleString, TruffleString) */;
                        state.set(inliningTarget, stateValue);
                        return doString(valueStr, formatSpecStr);
                    }
                }
                if (PGuards.isString(formatSpec)) {
                    GenericData genericData = null;
                    {
                        // GenericData is inserted as a child of the host node, so the helper nodes
                        // it holds join that tree.
                        genericData = (GenericData) inliningTarget.insert((new GenericData()));
                    }
                    CallBinaryMethodNode callFormat = null;
                    {
                        // callFormat is adopted by GenericData rather than by the host.
                        callFormat = (CallBinaryMethodNode) genericData.insert((CallBinaryMethodNode.create()));
                        Objects.requireNonNull(callFormat, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        genericData.callFormat = callFormat;
                        // The fence makes callFormat visible before genericData is published
                        // through the reference slot.
                        VarHandle.storeStoreFence();
                        this.genericCache.set(inliningTarget, genericData);
                        // Bit 1 is set only after genericCache holds the data, so the fast path
                        // that checks the bit finds GenericData.
                        stateValue = stateValue | 0b10 /* add-is-active_ doGeneric(VirtualFrame, GenericData, Object, Object, GetClassNode, Dynamic, CallBinaryMethodNode, PRaiseNode) */;
                        state.set(inliningTarget, stateValue);
                    }
                    return doGeneric((VirtualFrame) frame, genericData, value, formatSpec, INLINED_GENERIC_GET_CLASS_NODE, INLINED_GENERIC_LOOKUP_FORMAT, callFormat, INLINED_GENERIC_RAISE_NODE);
                }
                // Only specs that PGuards.isString rejects reach this point.
                Node inliningTarget1 = null;
                {
                    inliningTarget1 = inliningTarget;
                    stateValue = stateValue | 0b100 /* add-is-active_ doNonStringFormat(Object, Object, Node) */;
                    state.set(inliningTarget, stateValue);
                }
                return doNonStringFormat(value, formatSpec, inliningTarget1);

            }
        }

        @GeneratedBy(PyObjectFormat.PyObjectFormatStr.class)
        @DenyReplace
        private static final class Uncached extends PyObjectFormatStr implements UnadoptableNode {

            @Override
            public Object execute(Frame frame, Node inliningTarget, Object value, Object formatSpec) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (value instanceof TruffleString valueStr) {
                    if (formatSpec instanceof TruffleString formatSpecStr && formatSpecStr.isEmpty()) {
                        return doString(valueStr, formatSpecStr);
                    }
                }
                if (PGuards.isString(formatSpec)) {
                    // This passes the caller's inlining target where the cached path passes its
                    // GenericData node, and passes uncached helpers in place of the inlined ones.
                    return doGeneric((VirtualFrame) frame, inliningTarget, value, formatSpec, GetClassNode.getUncached(), DynamicNodeGen.getUncached(), CallBinaryMethodNode.getUncached(), PRaiseNode.getUncached());
                }
                // Unlike the paths above, this passes the uncached node itself as the node
                // argument, not inliningTarget.
                return doNonStringFormat(value, formatSpec, this);
            }
        }

        @GeneratedBy(PyObjectFormat.PyObjectFormatStr.class)
        @DenyReplace
        private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

            private static java.lang.invoke.MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

            @CompilationFinal @UnsafeAccessedField private int generic_state_;
            @Child @UnsafeAccessedField private Node generic_getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode generic_getClassNode__field2_;
            @Child @UnsafeAccessedField private Node generic_lookupFormat__field1_;
            @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic generic_lookupFormat__field2_;
            @Child CallBinaryMethodNode callFormat;

            GenericData() {
                super();
            }

        }
    }
}
