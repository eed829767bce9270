/*
 * Performs the attribute step of a from-import by calling doImport with a module object and a
 * name. doImport also receives an inlined attribute lookup, a BoundaryCallData child and an
 * inlined branch profile. There is a single specialization. On the first call, the node creates,
 * inserts and publishes the BoundaryCallData and then sets bit 0 of state_0_. Later calls take the
 * fast path while that bit is set and the child is non-null. The lookup keeps its state in bits
 * 1–17 of the same int and its nodes in the ten lookupAttrField slots, and the profile uses bit
 * 18. Uncached passes the uncached form of every helper.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ImportFromNode.class)
public final class ImportFromNodeGen extends ImportFromNode {

    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Reserves bits 1–17 of state_0_ for the lookup. Its reference fields are named by string, so
     * the names and types here must match the field declarations below.
     */
    private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR = PyObjectLookupAttrNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_UPDATER.subUpdater(1, 17),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField1", ReadAttributeFromObjectNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField2", TruffleString.CodePointLengthNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField3", TruffleString.CodePointAtIndexUTF32Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField4", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField5", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField6", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField7", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField8", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField9", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrField10", GetRegisteredClassNode.class)));
    /**
     * The branch profile needs only one bit, bit 18, which sits directly above the lookup's range.
     */
    private static final InlinedBranchProfile INLINED_MAYBE_CIRCULAR_PROFILE = InlinedBranchProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(18, 1)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 is the active flag of doImport, and the higher bits belong to the inlined helpers.
     * Compiled code treats this value as a constant.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttrField1;
    @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttrField2;
    @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttrField3;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttrField4;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttrField5;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttrField6;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttrField7;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttrField8;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttrField9;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttrField10;
    /**
     * This is an ordinary child rather than inlined storage. It stays null until the first
     * specialization runs.
     */
    @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData;

    private ImportFromNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frameValue, Object module, TruffleString name) {
        int state_0 = state_0_;
        // Both checks are needed. A thread that sees the bit set still requires the child field to
        // be non-null before it uses the field.
        if ((state_0 & 0b1) != 0 /* is-active doImport(VirtualFrame, Object, TruffleString, Node, PyObjectLookupAttr, BoundaryCallData, InlinedBranchProfile) */ && boundaryCallData != null) {
            // The cast requires callers to pass a VirtualFrame. Any other Frame type fails here
            // with a ClassCastException.
            VirtualFrame frame = (VirtualFrame) frameValue;
            Node inliningTarget = this;
            return doImport(frame, module, name, inliningTarget, INLINED_LOOKUP_ATTR, boundaryCallData, INLINED_MAYBE_CIRCULAR_PROFILE);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, module, name);
    }

    private Object executeAndSpecialize(Frame frameValue, Object module, TruffleString name) {
        int state_0 = state_0_;
        VirtualFrame frame = (VirtualFrame) frameValue;
        Node inliningTarget = this;
        // insert adopts the new BoundaryCallData as a child of this node before it is stored.
        IndirectCallData.BoundaryCallData newBoundaryCallData = super.insert((IndirectCallData.BoundaryCallData.createFor(this)));
        // If createFor returns null, this throws a NullPointerException carrying the message
        // below. A null child is never cached.
        Objects.requireNonNull(newBoundaryCallData,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the writes made while building the child ahead of publishing it, so another
        // thread that reads the field sees a fully built object.
        VarHandle.storeStoreFence();
        this.boundaryCallData = newBoundaryCallData;
        // Sets the active bit only after the child is stored, and uses OR so the helpers' bits are
        // kept.
        this.state_0_ = state_0 = state_0 | 0b1 /* add-active doImport(VirtualFrame, Object, TruffleString, Node, PyObjectLookupAttr, BoundaryCallData, InlinedBranchProfile) */;
        return doImport(frame, module, name, inliningTarget, INLINED_LOOKUP_ATTR, newBoundaryCallData, INLINED_MAYBE_CIRCULAR_PROFILE);
    }

    @NeverDefault
    public static ImportFromNode create() {
        return new ImportFromNodeGen();
    }

    @NeverDefault
    public static ImportFromNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(ImportFromNode.class)
    @DenyReplace
    private static final class Uncached extends ImportFromNode implements UnadoptableNode {
        @Override
        public Object execute(Frame frameValue, Object module, TruffleString name) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            {
                VirtualFrame frame = (VirtualFrame) frameValue;
                // Performs the same cast as the cached path. Each call passes fresh uncached
                // helpers, so no state is kept between calls.
                return doImport(frame, module, name, this, PyObjectLookupAttr.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), InlinedBranchProfile.getUncached());
            }
        }
    }
}
