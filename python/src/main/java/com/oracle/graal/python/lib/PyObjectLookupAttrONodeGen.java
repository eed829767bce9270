/*
 * Provides two ways to run PyObjectLookupAttrO: one shared uncached instance, and an inlined
 * variant that keeps its cached state in fields of a host node described by an InlineTarget. Both
 * delegate to PyObjectLookupAttrO.getDynamicAttr and pass it helper nodes for class lookup, cached
 * slot lookup, calling the getattr slot, a builtin-class error profile, and two TruffleString code
 * point operations. The inlined variant packs its own flag and its children's state into two bit
 * fields and fifteen reference fields. Its first execute creates the two string nodes, stores them
 * and sets an active bit, so later calls take the fast path.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectLookupAttrO.class)
public final class PyObjectLookupAttrONodeGen {

    /**
     * It holds no per-call state, so a single instance serves every caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Returns the same instance on every call, never null.
     */
    @NeverDefault
    public static PyObjectLookupAttrO getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PyObjectLookupAttrO.class)
    @DenyReplace
    private static final class Uncached extends PyObjectLookupAttrO implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object attrName) {
            // Every call transfers to the interpreter, so compiled code that reaches this path
            // deoptimizes instead of running it compiled.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Each helper is passed as its uncached variant, so nothing is remembered between
            // calls.
            return PyObjectLookupAttrO.getDynamicAttr(frameValue, inliningTarget, object, attrName, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotGetAttrFactory.CallSlotGetAttrONodeGen.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), TruffleString.CodePointLengthNode.getUncached(),
                            TruffleString.CodePointAtIndexUTF32Node.getUncached());
        }

    }

    /**
     * Holds no cached values in its own fields; each field is an accessor into the host node
     * passed as inliningTarget, so one instance can serve many hosts.
     */
    @GeneratedBy(PyObjectLookupAttrO.class)
    @DenyReplace
    private static final class Inlined extends PyObjectLookupAttrO implements UnadoptableNode {

        /**
         * 21 bits: bit 0 is this node's active flag for getDynamicAttr, bits 1 to 12 belong to
         * getClass_ and bits 13 to 20 to getSlotsNode_ (1 + 12 + 8 = 21).
         */
        private final InlineSupport.StateField state_0_;
        /**
         * 30 bits: bits 0 to 12 belong to callGetattribute_ and bits 13 to 29 to errorProfile_ (13
         * + 17 = 30).
         */
        private final InlineSupport.StateField state_1_;
        /**
         * Reference fields named after a child are handed to that child when it is inlined; this
         * node never reads them itself except in the validation asserts.
         */
        private final InlineSupport.ReferenceField<Node> getClass__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClass__field2_;
        private final InlineSupport.ReferenceField<Object> getSlotsNode__field1_;
        private final InlineSupport.ReferenceField<Node> callGetattribute__field1_;
        private final InlineSupport.ReferenceField<Node> callGetattribute__field2_;
        private final InlineSupport.ReferenceField<Node> callGetattribute__field3_;
        private final InlineSupport.ReferenceField<CallNode> callGetattribute__field4_;
        private final InlineSupport.ReferenceField<Node> callGetattribute__field5_;
        private final InlineSupport.ReferenceField<Node> callGetattribute__field6_;
        private final InlineSupport.ReferenceField<Node> callGetattribute__field7_;
        private final InlineSupport.ReferenceField<Node> errorProfile__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> errorProfile__field2_;
        private final InlineSupport.ReferenceField<IsSubtypeNode> errorProfile__field3_;
        /**
         * Null until the first specialization stores it; execute treats null as "not yet
         * specialized".
         */
        private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
        private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexUTF32Node> codePointAtIndexNode_;
        /**
         * Inlined children bound to slices of the host's state and reference fields, created once
         * in the constructor.
         */
        private final GetClassNode getClass_;
        private final TpSlots.GetCachedTpSlotsNode getSlotsNode_;
        private final TpSlotGetAttr.CallSlotGetAttrONode callGetattribute_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile errorProfile_;

        /**
         * Indexes 0 to 16 must follow the order of the RequiredField entries on inline(), so a
         * change to one list needs the same change to the other.
         */
        private Inlined(InlineSupport.InlineTarget inliningTarget) {
            assert inliningTarget.getTargetClass().isAssignableFrom(PyObjectLookupAttrO.class);
            // Asks the host for a state field of exactly 21 bits, matching the first
            // RequiredField.
            state_0_ = inliningTarget.getState(0, 21);
            state_1_ = inliningTarget.getState(1, 30);
            getClass__field1_ = inliningTarget.getReference(2, Node.class);
            getClass__field2_ = inliningTarget.getReference(3, GetRegisteredClassNode.class);
            getSlotsNode__field1_ = inliningTarget.getReference(4, Object.class);
            callGetattribute__field1_ = inliningTarget.getReference(5, Node.class);
            callGetattribute__field2_ = inliningTarget.getReference(6, Node.class);
            callGetattribute__field3_ = inliningTarget.getReference(7, Node.class);
            callGetattribute__field4_ = inliningTarget.getReference(8, CallNode.class);
            callGetattribute__field5_ = inliningTarget.getReference(9, Node.class);
            callGetattribute__field6_ = inliningTarget.getReference(10, Node.class);
            callGetattribute__field7_ = inliningTarget.getReference(11, Node.class);
            errorProfile__field1_ = inliningTarget.getReference(12, Node.class);
            errorProfile__field2_ = inliningTarget.getReference(13, GetRegisteredClassNode.class);
            errorProfile__field3_ = inliningTarget.getReference(14, IsSubtypeNode.class);
            codePointLengthNode_ = inliningTarget.getReference(15, TruffleString.CodePointLengthNode.class);
            codePointAtIndexNode_ = inliningTarget.getReference(16, TruffleString.CodePointAtIndexUTF32Node.class);
            // Offset 1 and width 12: bit 0 stays reserved for this node's own active flag.
            getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 12), getClass__field1_, getClass__field2_}));
            // Starts at bit 13, right after the 12 bits given to getClass_.
            getSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                            new InlineSupport.InlinableField[]{state_0_.subUpdater(13, 8), getSlotsNode__field1_}));
            // The getattr slot caller takes bits 0 to 12 of the second state word plus seven
            // reference fields.
            callGetattribute_ = TpSlotGetAttrFactory.CallSlotGetAttrONodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallSlotGetAttrONode.class, new InlineSupport.InlinableField[]{
                            state_1_.subUpdater(0, 13), callGetattribute__field1_, callGetattribute__field2_, callGetattribute__field3_,
                            callGetattribute__field4_, callGetattribute__field5_, callGetattribute__field6_,
                            callGetattribute__field7_}));
            // Bits 13 to 29, ending at the last of the 30 bits requested for state_1_.
            errorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            new InlineSupport.InlinableField[]{state_1_.subUpdater(13, 17), errorProfile__field1_, errorProfile__field2_, errorProfile__field3_}));
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object attrName) {
            // State is read from the host node on each call, since the same Inlined instance can
            // be bound to several hosts.
            int state_0 = state_0_.get(inliningTarget);
            // The fast path needs the active bit set and both string nodes present; each node is
            // read once into a local so the checked value is the one passed on.
            if (((state_0 & 0b1)) != 0 /* is-active getDynamicAttr */) {
                TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) codePointLengthNode_.get(inliningTarget);
                // Even with the bit set, a null node falls through to specialization instead of
                // passing null onward.
                if (codePointLengthNode__ != null) {
                    {
                        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) codePointAtIndexNode_.get(inliningTarget);
                        if (codePointAtIndexNode__ != null) {
                            // Only with assertions enabled, checks that inliningTarget is a host
                            // these inlined fields can be used with before delegating.
                            assert InlineSupport.validate(inliningTarget, state_0_, getClass__field1_,
                                            new InlineSupport.InlinableField[]{getClass__field2_, state_0_, getSlotsNode__field1_, state_1_,
                                                            callGetattribute__field1_, callGetattribute__field2_, callGetattribute__field3_, callGetattribute__field4_,
                                                            callGetattribute__field5_, callGetattribute__field6_, callGetattribute__field7_, state_1_,
                                                            errorProfile__field1_, errorProfile__field2_, errorProfile__field3_});
                            return PyObjectLookupAttrO.getDynamicAttr(frameValue, inliningTarget, object, attrName, getClass_, getSlotsNode_, callGetattribute_, errorProfile_, codePointLengthNode__,
                                            codePointAtIndexNode__);
                        }
                    }
                }
            }
            // Reached on the first call, or whenever a cached node is missing; compiled code is
            // invalidated because the node's state is about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object, attrName);
        }

        /**
         * Creates the two string nodes, publishes them on the host and sets the active bit, then
         * performs the same delegation as the fast path.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object, Object attrName) {
            int state_0 = state_0_.get(inliningTarget);
            // insert adopts the new node under the host, giving it a parent in the tree.
            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) inliningTarget.insert(TruffleString.CodePointLengthNode.create());
            // A null here would look like "not yet specialized" to execute and send every call
            // back to this method.
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the new node's initialization writes visible before its reference is
            // published, so a thread that reads the field sees a fully built node.
            VarHandle.storeStoreFence();
            codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
            TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) inliningTarget.insert(TruffleString.CodePointAtIndexUTF32Node.create());
            Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            // Stored before the active bit is set, so a reader that sees the bit can also find
            // both nodes.
            codePointAtIndexNode_.set(inliningTarget, codePointAtIndexNode__);
            // Sets only bit 0; the children's bits in state_0 are kept as read above.
            state_0 = state_0 | 0b1 /* add-active getDynamicAttr */;
            // Writes back the whole state word read at the start of this method.
            state_0_.set(inliningTarget, state_0);

            // Only with assertions enabled, repeats the host check used on the fast path.
            assert InlineSupport.validate(inliningTarget, state_0_, getClass__field1_,
                            new InlineSupport.InlinableField[]{getClass__field2_, state_0_, getSlotsNode__field1_, state_1_,
                                            callGetattribute__field1_, callGetattribute__field2_, callGetattribute__field3_,
                                            callGetattribute__field4_, callGetattribute__field5_, callGetattribute__field6_,
                                            callGetattribute__field7_, state_1_, errorProfile__field1_, errorProfile__field2_,
                                            errorProfile__field3_});
            // The first call's result comes from the same delegation as the fast path, using the
            // nodes just created.
            return PyObjectLookupAttrO.getDynamicAttr(frameValue, inliningTarget, object, attrName, getClass_, getSlotsNode_, callGetattribute_, errorProfile_, codePointLengthNode__,
                            codePointAtIndexNode__);
        }

    }

    /**
     * Requires two state fields of 21 and 30 bits and fifteen reference fields, whose order must
     * match the indexes read in the Inlined constructor.
     */
    @NeverDefault
    public static PyObjectLookupAttrO inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 21), @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 30), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IsSubtypeNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.CodePointLengthNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.CodePointAtIndexUTF32Node.class)}) InlineSupport.InlineTarget inliningTarget) {
        // Each call builds a new accessor bound to the given target; any cached state lives in the
        // host's fields.
        return new Inlined(inliningTarget);
    }

}
