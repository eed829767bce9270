/*
 * Converts an object to a filesystem-path value by dispatching it to one of six handlers:
 * TruffleString, PString and PBytes handlers, string-subtype and bytes-subtype handlers chosen by
 * the unicode and bytes check nodes, and a fallback that gets nodes to look up the object's class
 * and a special method, call it, check the result and raise. The Inlined variant keeps its state
 * in fields of the host node and records in state bits which handlers have been used. Compiled
 * code then tests only those handlers, and any miss goes to executeAndSpecialize, which adds a
 * bit. The Uncached singleton runs the same checks on every call with no state. FallbackData holds
 * the fields that the fallback's inlined helper nodes read and write.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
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

/**
 * Holder for the three execution strategies of PyOSFSPathNode and the shared static helper nodes
 * the fallback handler uses.
 */
@GeneratedBy(PyOSFSPathNode.class)
public final class PyOSFSPathNodeGen {

    /**
     * Treats FallbackData.fallback_state_0_ as one int split into bit ranges: 0-11 class lookup,
     * 12-17 special-method lookup, 18-21 unicode check, 22-24 bytes check, 25 raise, so 26 bits
     * are used.
     */
    private static final InlineSupport.StateField FALLBACK_PY_OS_FS_PATH_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * These helper nodes are static and shared by every Inlined instance; they hold no state
     * themselves and read and write the fields of whichever FallbackData is passed to them as the
     * node.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_OS_FS_PATH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final LookupSpecialMethodNode.Dynamic INLINED_FALLBACK_LOOKUP_FS_PATH_ = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, FALLBACK_PY_OS_FS_PATH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 6), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupFSPath__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lookupFSPath__field2_", LookupAttributeInMRONode.Dynamic.class)));
    private static final PyUnicodeCheckNode INLINED_FALLBACK_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, FALLBACK_PY_OS_FS_PATH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(18, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_unicodeCheckNode__field1_", Node.class)));
    private static final PyBytesCheckNode INLINED_FALLBACK_BYTES_CHECK_NODE_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, FALLBACK_PY_OS_FS_PATH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(22, 3), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_bytesCheckNode__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_OS_FS_PATH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(25, 1)));

    /**
     * One stateless instance serves every caller that has no host node to keep state in.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyOSFSPathNode getUncached() {
        return UNCACHED;
    }

    /**
     * The five required fields must be supplied in this order, because the Inlined constructor
     * reads them by index 0 to 4: two state ranges, then three references.
     */
    @NeverDefault
    public static PyOSFSPathNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = BuiltinClassProfiles.IsBuiltinObjectProfile.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * State bits in state_0: {@code 0x1} doString, {@code 0x2} doPString, {@code 0x4} doBytes,
     * {@code 0x8} doStringSubtype active, {@code 0x10} string subtype check initialized,
     * {@code 0x20} doBytesSubtype active, {@code 0x40} bytes subtype check initialized,
     * {@code 0x80} fallback active.
     */
    @GeneratedBy(PyOSFSPathNode.class)
    @DenyReplace
    private static final class Inlined extends PyOSFSPathNode implements UnadoptableNode {

        /**
         * Eight bits laid out as in the class comment; bits 0x10 and 0x40 mark a check node as set
         * up and do not count as active handlers.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Seven bits shared by the two subtype check nodes: bits 0-3 for the unicode check and
         * bits 4-6 for the bytes check.
         */
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.ReferenceField<Node> stringSubtype_unicodeCheckNode__field1_;
        private final InlineSupport.ReferenceField<BuiltinClassProfiles.IsBuiltinObjectProfile> bytesSubtype_bytesCheckNode__field1_;
        /**
         * Set once the fallback handler is first used, and read before that handler runs.
         */
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;
        private final PyUnicodeCheckNode stringSubtype_unicodeCheckNode_;
        private final PyBytesCheckNode bytesSubtype_bytesCheckNode_;

        private Inlined(InlineSupport.InlineTarget $inlineTarget) {
            // Guards against binding this node to fields declared for an unrelated target class.
            assert $inlineTarget.getTargetClass().isAssignableFrom(PyOSFSPathNode.class);
            this.state_0_ = $inlineTarget.getState(0, 8);
            this.state_1_ = $inlineTarget.getState(1, 7);
            this.stringSubtype_unicodeCheckNode__field1_ = $inlineTarget.getReference(2, Node.class);
            this.bytesSubtype_bytesCheckNode__field1_ = $inlineTarget.getReference(3, BuiltinClassProfiles.IsBuiltinObjectProfile.class);
            this.fallback_cache = $inlineTarget.getReference(4, FallbackData.class);
            // Both subtype check nodes are bound here to sub-ranges of state_1_ and to their
            // reference fields, so they cost no separate child nodes.
            this.stringSubtype_unicodeCheckNode_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, state_1_.subUpdater(0, 4), stringSubtype_unicodeCheckNode__field1_));
            this.bytesSubtype_bytesCheckNode_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, state_1_.subUpdater(4, 3), bytesSubtype_bytesCheckNode__field1_));
        }

        /**
         * Returns true only when no other handler could claim obj. A type whose handler is not yet
         * active returns false, which sends the call to executeAndSpecialize so that handler is
         * added. For example, with state_0 = 0x80 and a TruffleString argument, the first test
         * returns false and 0x1 is then added. A subtype check that has not been set up (0x10 or
         * 0x40 clear) also returns false, because the guard cannot yet tell whether obj belongs to
         * it.
         */
        private boolean fallbackGuard_(int state_0, Node $node, Object obj) {
            if ((state_0 & 0b1) == 0 /* is-not doString(TruffleString) */ && obj instanceof TruffleString) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not doPString(PString) */ && obj instanceof PString) {
                return false;
            }
            if ((state_0 & 0b100) == 0 /* is-not doBytes(PBytes) */ && obj instanceof PBytes) {
                return false;
            }
            PyUnicodeCheckNode unicodeCheckNode__ = this.stringSubtype_unicodeCheckNode_;
            if ((state_0 & 0b1000) == 0 /* is-not doStringSubtype */
                    && ((state_0 & 0b10000) == 0 /* string subtype check not initialized */
                            || unicodeCheckNode__ == null
                            ||  unicodeCheckNode__.execute($node, obj))) {
                return false;
            }
            PyBytesCheckNode bytesCheckNode__ = this.bytesSubtype_bytesCheckNode_;
            if ((state_0 & 0b100000) == 0 /* is-not doBytesSubtype */
                    && ((state_0 & 0b1000000) == 0 /* bytes subtype check not initialized */
                            || bytesCheckNode__ == null
                            ||  bytesCheckNode__.execute($node, obj))) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Frame frameValue, Node $node, Object obj) {
            // Read once, so all tests below see the same snapshot even if specialization changes
            // the field.
            int state_0 = state_0_.get($node);
            // Mask 0xAF covers every active-handler bit and leaves out the two set-up bits, so a
            // state that has only 0x10 or 0x40 set still goes straight to specialization.
            if ((state_0 & 0b10101111) != 0 /* is-active doString || doPString || doBytes || doStringSubtype || doBytesSubtype || fallback */) {
                if ((state_0 & 0b1) != 0 /* is-active doString(TruffleString) */ && obj instanceof TruffleString) {
                    TruffleString obj1 = (TruffleString) obj;
                    return doString(obj1);
                }
                if ((state_0 & 0b10) != 0 /* is-active doPString(PString) */ && obj instanceof PString) {
                    PString obj2 = (PString) obj;
                    return doPString(obj2);
                }
                if ((state_0 & 0b100) != 0 /* is-active doBytes(PBytes) */ && obj instanceof PBytes) {
                    PBytes obj3 = (PBytes) obj;
                    return doBytes(obj3);
                }
                // Mask 0xA8 skips all three subtype and fallback tests when only exact-type
                // handlers are active.
                if ((state_0 & 0b10101000) != 0 /* is-active doStringSubtype || doBytesSubtype || fallback */) {
                    if ((state_0 & 0b1000) != 0 /* is-active doStringSubtype */) {
                        if (this.stringSubtype_unicodeCheckNode_.execute($node, obj)) {
                            // Checks that the check node's fields really belong to $node; an
                            // inlined node bound to the wrong host would corrupt state.
                            assert (InlineSupport.validate($node, this.state_1_, this.stringSubtype_unicodeCheckNode__field1_));
                            return PyOSFSPathNode.doStringSubtype($node, obj, this.stringSubtype_unicodeCheckNode_);
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active doBytesSubtype */) {
                        if (this.bytesSubtype_bytesCheckNode_.execute($node, obj)) {
                            assert (InlineSupport.validate($node, this.state_1_, this.bytesSubtype_bytesCheckNode__field1_));
                            return PyOSFSPathNode.doBytesSubtype($node, obj, this.bytesSubtype_bytesCheckNode_);
                        }
                    }
                    if ((state_0 & 0b10000000) != 0 /* is-active fallback */) {
                        // The null check covers a state bit that is seen before the cache
                        // reference is visible.
                        FallbackData s7_ = this.fallback_cache.get($node);
                        if (s7_ != null) {
                            // Without the guard, an object that a newer handler should take would
                            // keep being sent to the fallback.
                            if (fallbackGuard_(state_0, $node, obj)) {
                                // s7_ is passed as the node so the shared static helper nodes work
                                // on this FallbackData's fields.
                                return PyOSFSPathNode.callFspath(((VirtualFrame) frameValue), s7_, obj, PyOSFSPathNodeGen.INLINED_FALLBACK_GET_CLASS_NODE_, PyOSFSPathNodeGen.INLINED_FALLBACK_LOOKUP_FS_PATH_, s7_.callFSPath_, PyOSFSPathNodeGen.INLINED_FALLBACK_UNICODE_CHECK_NODE_, PyOSFSPathNodeGen.INLINED_FALLBACK_BYTES_CHECK_NODE_, PyOSFSPathNodeGen.INLINED_FALLBACK_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // The state is about to change, so compiled code built on the old bits is thrown away
            // and execution continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, $node, obj);
        }

        /**
         * Tests the handlers in the same order as execute, so an object always lands on the first
         * matching handler. Exact Java types come first and need no check node.
         */
        private Object executeAndSpecialize(Frame frameValue, Node $node, Object obj) {
            int state_0 = state_0_.get($node);
            if (obj instanceof TruffleString) {
                TruffleString obj1 = (TruffleString) obj;
                state_0 = state_0 | 0b1 /* add-active doString(TruffleString) */;
                state_0_.set($node, state_0);
                return doString(obj1);
            }
            if (obj instanceof PString) {
                PString obj2 = (PString) obj;
                state_0 = state_0 | 0b10 /* add-active doPString(PString) */;
                state_0_.set($node, state_0);
                return doPString(obj2);
            }
            if (obj instanceof PBytes) {
                PBytes obj3 = (PBytes) obj;
                state_0 = state_0 | 0b100 /* add-active doBytes(PBytes) */;
                state_0_.set($node, state_0);
                return doBytes(obj3);
            }
            // Set when the string-subtype handler is already active and matches, so no new state
            // bit is needed.
            boolean StringSubtype_duplicateFound_ = false;
            if ((state_0 & 0b1000) != 0 /* doStringSubtype */) {
                if (this.stringSubtype_unicodeCheckNode_.execute($node, obj)) {
                    StringSubtype_duplicateFound_ = true;
                }
            }
            if (!StringSubtype_duplicateFound_) {
                // The set-up bit is written before the check node runs, so fallbackGuard_ can
                // consult that node on later calls.
                if ((state_0 & 0b10000) == 0 /* string subtype check not initialized */) {
                    state_0_.set($node, state_0 = state_0 | 0b10000 /* mark string subtype check initialized */);
                }
                // The active bit is added only when the check accepts obj; otherwise the set-up
                // bit alone remains, which lets the fallback guard reject objects for this
                // handler.
                if (this.stringSubtype_unicodeCheckNode_.execute($node, obj) && (state_0 & 0b1000) == 0) {
                    state_0 = state_0 | 0b1000 /* add-active doStringSubtype */;
                    state_0_.set($node, state_0);
                    StringSubtype_duplicateFound_ = true;
                }
            }
            if (StringSubtype_duplicateFound_) {
                // Compares against the old value so the shared state field is written only when a
                // bit actually changes.
                int state_0_previous = state_0;
                state_0 = state_0 | 0b1000 /* add-active doStringSubtype */;
                if ((state_0_previous != state_0)) {
                    state_0_.set($node, state_0);
                }
                assert (InlineSupport.validate($node, this.state_1_, this.stringSubtype_unicodeCheckNode__field1_));
                return PyOSFSPathNode.doStringSubtype($node, obj, this.stringSubtype_unicodeCheckNode_);
            }
            // Same steps as the string-subtype block, using bits 0x20 (active) and 0x40 (set up)
            // and the bytes check node.
            boolean BytesSubtype_duplicateFound_ = false;
            if ((state_0 & 0b100000) != 0 /* doBytesSubtype */) {
                if (this.bytesSubtype_bytesCheckNode_.execute($node, obj)) {
                    BytesSubtype_duplicateFound_ = true;
                }
            }
            if (!BytesSubtype_duplicateFound_) {
                if ((state_0 & 0b1000000) == 0 /* bytes subtype check not initialized */) {
                    state_0_.set($node, state_0 = state_0 | 0b1000000 /* mark bytes subtype check initialized */);
                }
                if (this.bytesSubtype_bytesCheckNode_.execute($node, obj) && (state_0 & 0b100000) == 0) {
                    state_0 = state_0 | 0b100000 /* add-active doBytesSubtype */;
                    state_0_.set($node, state_0);
                    BytesSubtype_duplicateFound_ = true;
                }
            }
            if (BytesSubtype_duplicateFound_) {
                int state_0_previous = state_0;
                state_0 = state_0 | 0b100000 /* add-active doBytesSubtype */;
                if ((state_0_previous != state_0)) {
                    state_0_.set($node, state_0);
                }
                assert (InlineSupport.validate($node, this.state_1_, this.bytesSubtype_bytesCheckNode__field1_));
                return PyOSFSPathNode.doBytesSubtype($node, obj, this.bytesSubtype_bytesCheckNode_);
            }
            FallbackData s7_;
            // insert adopts the new holder as a child of $node; it replaces any earlier holder
            // stored in fallback_cache.
            s7_ = $node.insert(new FallbackData());
            // The call node is adopted under s7_, not $node, so it moves with that holder.
            CallUnaryMethodNode callFSPathNode = ((CallUnaryMethodNode) s7_.insert((CallUnaryMethodNode.create())));
            s7_.callFSPath_ = Objects.requireNonNull(callFSPathNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the stores into s7_ visible before s7_ is published, so a thread that reads
            // fallback_cache sees a fully built holder.
            VarHandle.storeStoreFence();
            this.fallback_cache.set($node, s7_);
            // The fallback bit is set after the cache is published, matching the null check in
            // execute.
            state_0 = state_0 | 0b10000000 /* add-active fallback */;
            state_0_.set($node, state_0);
            // Uses the local callFSPathNode, not s7_.callFSPath_, because the local value is
            // already known to be non-null.
            return PyOSFSPathNode.callFspath(((VirtualFrame) frameValue), s7_, obj, PyOSFSPathNodeGen.INLINED_FALLBACK_GET_CLASS_NODE_, PyOSFSPathNodeGen.INLINED_FALLBACK_LOOKUP_FS_PATH_, callFSPathNode, PyOSFSPathNodeGen.INLINED_FALLBACK_UNICODE_CHECK_NODE_, PyOSFSPathNodeGen.INLINED_FALLBACK_BYTES_CHECK_NODE_, PyOSFSPathNodeGen.INLINED_FALLBACK_RAISE_NODE_);
        }

    }
    /**
     * Child node that owns every per-host field the fallback's inlined helpers use. The fields are
     * found by name through lookup_, so renaming any of them breaks the static field descriptors
     * above.
     */
    @GeneratedBy(PyOSFSPathNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Compilation-final, so compiled code treats the helpers' state bits as constants and is
         * invalidated when they change.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lookupFSPath__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private LookupAttributeInMRONode.Dynamic fallback_lookupFSPath__field2_;
        /**
         * The only non-inlined helper; execute passes it directly to the fallback handler.
         */
        @Node.Child CallUnaryMethodNode callFSPath_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_unicodeCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fallback_bytesCheckNode__field1_;

        FallbackData() {
        }

        /**
         * Gives InlineSupport private access to the fields above.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Keeps no state: the same type tests run on every call, in the same order as the Inlined
     * variant, so both variants pick the same handler for a given object.
     */
    @GeneratedBy(PyOSFSPathNode.class)
    @DenyReplace
    private static final class Uncached extends PyOSFSPathNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node $node, Object obj) {
            // Keeps this path out of compiled code: if compiled code reaches it, that code is
            // invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (obj instanceof TruffleString) {
                TruffleString obj1 = (TruffleString) obj;
                return doString(obj1);
            }
            if (obj instanceof PString) {
                PString obj2 = (PString) obj;
                return doPString(obj2);
            }
            if (obj instanceof PBytes) {
                PBytes obj3 = (PBytes) obj;
                return doBytes(obj3);
            }
            // The uncached check node is passed both as the test and to the handler, so the
            // handler uses the same stateless instance.
            if (PyUnicodeCheckNodeGen.getUncached().execute($node, obj)) {
                return PyOSFSPathNode.doStringSubtype($node, obj, PyUnicodeCheckNodeGen.getUncached());
            }
            if (PyBytesCheckNodeGen.getUncached().execute($node, obj)) {
                return PyOSFSPathNode.doBytesSubtype($node, obj, PyBytesCheckNodeGen.getUncached());
            }
            // $node stands in as the inlining host, because uncached helper nodes never touch host
            // fields.
            return PyOSFSPathNode.callFspath(((VirtualFrame) frameValue), $node, obj, GetClassNode.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), CallUnaryMethodNode.getUncached(), PyUnicodeCheckNodeGen.getUncached(), PyBytesCheckNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
