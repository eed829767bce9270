/*
 * Reports an unraisable Python error by handing the object, message and module name to
 * writeUnraisable, in one of two forms: a per-site node that specializes itself on first use, and
 * one shared uncached instance. The per-site node starts empty, so its first call goes through
 * executeAndSpecialize. That call creates and adopts a CallNode and a CopyToByteArrayNode, then
 * sets bit 0 of state0_, and later calls take the fast path in executeInternal. Attribute lookup,
 * class lookup and traceback retrieval are inlined helpers: their state sits in bit ranges of
 * state0_ and state1_ and in this node's own fields, reached through the static descriptors. Both
 * forms end in the same writeUnraisable call and differ only in which helper instances they pass.
 */
package com.oracle.graal.python.nodes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetTracebackNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetTracebackNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Sole cached form; its inlined helpers keep all their state in the fields declared below, so one
 * instance serves one call site.
 */
@GeneratedBy(WriteUnraisableNode.class)
public final class WriteUnraisableNodeGen extends WriteUnraisableNode {

    /**
     * Handle on state0_. Bit 0 marks this node active, bits 1 to 17 belong to the inlined lookup,
     * and bits 18 to 29 belong to the inlined class lookup.
     */
    private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state0_");

    /**
     * Inlined attribute lookup. subUpdater(1, 17) gives it 17 bits starting at bit 1, that is bits
     * 1 to 17, and the named fields are found by their string names, so renaming a field breaks
     * this descriptor.
     */
    private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class,
                    new InlinableField[]{STATE_0_UPDATER.subUpdater(1, 17), ReferenceField.create(MethodHandles.lookup(), "readAttributeNode_",
                                    ReadAttributeFromObjectNode.class), ReferenceField.create(MethodHandles.lookup(), "codePointLengthNode_", TruffleString.CodePointLengthNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "codePointAtIndexNode_", TruffleString.CodePointAtIndexUTF32Node.class), ReferenceField.create(
                                                    MethodHandles.lookup(), "lookupChild4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupChild5_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "lookupChild6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupChild7_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "lookupChild8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupChild9_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "registeredClassNode_", GetRegisteredClassNode.class)}));

    /**
     * Inlined class lookup. subUpdater(18, 12) gives it bits 18 to 29, right after the lookup's
     * range, so the two never overlap with each other or with the active bit.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class,
                    new InlinableField[]{STATE_0_UPDATER.subUpdater(18, 12), ReferenceField.create(MethodHandles.lookup(), "getClassChild1_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "getClassRegisteredNode_", GetRegisteredClassNode.class)}));

    /**
     * Separate state word, used only by the inlined traceback helper.
     */
    private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state1_");

    /**
     * Inlined traceback helper, with bits 0 to 4 of state1_ plus its own long, int and child
     * fields.
     */
    private static final GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = GetTracebackNodeGen.inline(InlineTarget.create(GetTracebackNode.class,
                    new InlinableField[]{STATE_1_UPDATER.subUpdater(0, 5), LongField.create(MethodHandles.lookup(), "tracebackLong_"), IntField.create(MethodHandles.lookup(), "tracebackInt_"),
                                    ReferenceField.create(MethodHandles.lookup(), "tracebackChild_", Node.class)}));

    /**
     * One shared instance, returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Read once per call into a local, so the active check works on a single consistent value.
     */
    @CompilationFinal @UnsafeAccessedField private int state0_;
    @CompilationFinal @UnsafeAccessedField private int state1_;
    /**
     * This field and the fields through registeredClassNode_ are storage for INLINED_LOOKUP_ and
     * are accessed only through its descriptor.
     */
    @Child @UnsafeAccessedField private ReadAttributeFromObjectNode readAttributeNode_;
    @Child @UnsafeAccessedField private CodePointLengthNode codePointLengthNode_;
    @Child @UnsafeAccessedField private CodePointAtIndexUTF32Node codePointAtIndexNode_;
    @Child @UnsafeAccessedField private Node lookupChild4_;
    @Child @UnsafeAccessedField private Node lookupChild5_;
    @Child @UnsafeAccessedField private Node lookupChild6_;
    @Child @UnsafeAccessedField private Node lookupChild7_;
    @Child @UnsafeAccessedField private Node lookupChild8_;
    @Child @UnsafeAccessedField private Node lookupChild9_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode registeredClassNode_;
    /**
     * Plain cached child, set once by executeAndSpecialize and read on every fast-path call.
     */
    @Child private CallNode callNode_;
    /**
     * Storage for INLINED_GET_CLASS_NODE_.
     */
    @Child @UnsafeAccessedField private Node getClassChild1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getClassRegisteredNode_;
    /**
     * Storage for INLINED_GET_TRACEBACK_NODE_, together with the two fields that follow.
     */
    @CompilationFinal @UnsafeAccessedField private long tracebackLong_;
    @CompilationFinal @UnsafeAccessedField private int tracebackInt_;
    @Child @UnsafeAccessedField private Node tracebackChild_;
    @Child private CopyToByteArrayNode copyToByteArrayNode_;

    /**
     * Private so that callers obtain instances through create().
     */
    private WriteUnraisableNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    protected void executeInternal(Frame frame, Object obj, TruffleString errorMsg, Object moduleName) {
        int state0 = state0_;
        // Fast path needs the active bit and both cached children to be present. If any is
        // missing, control falls through to specialization.
        if ((state0 & 0b1) != 0 /* is-active */) {
            CallNode callNodeCached = callNode_;
            if (callNodeCached != null) {
                CopyToByteArrayNode copyToByteArrayNodeCached = copyToByteArrayNode_;
                if (copyToByteArrayNodeCached != null) {
                    // Passing this as the inlining target lets the static inlined helpers find
                    // their state in this node's fields.
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    writeUnraisable((VirtualFrame) frame, obj, errorMsg, moduleName, inliningTarget, INLINED_LOOKUP_, callNodeCached, INLINED_GET_CLASS_NODE_, language, INLINED_GET_TRACEBACK_NODE_,
                                    copyToByteArrayNodeCached);
                    return;
                }
            }
        }
        // Throws away any compiled code before the node's state changes, so that code is rebuilt
        // against the new state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, obj, errorMsg, moduleName);
    }

    private void executeAndSpecialize(Frame frame, Object obj, TruffleString errorMsg, Object moduleName) {
        int state0 = state0_;
        PythonLanguage language = null;
        Node inliningTarget = null;
        inliningTarget = this;
        // insert adopts the new node as a child of this one, which a node must be before it can
        // execute in the tree.
        CallNode callNodeInt = (CallNode) this.insert((CallNode.create()));
        Objects.requireNonNull(callNodeInt, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Makes the fully built child visible before the field store that publishes it, so a
        // reader that sees the field also sees a complete node.
        VarHandle.storeStoreFence();
        callNode_ = callNodeInt;
        language = PythonLanguage.get(this);
        CopyToByteArrayNode copyToByteArrayNodeInt = (CopyToByteArrayNode) this.insert((CopyToByteArrayNode.create()));
        Objects.requireNonNull(copyToByteArrayNodeInt, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        copyToByteArrayNode_ = copyToByteArrayNodeInt;
        // Set only after both caches are stored, so the fast path sees the bit only once its
        // children exist.
        state0 = state0 | 0b1 /* add-active */;
        state0_ = state0;
        // The first call is completed here with the fresh children, so it never goes through
        // executeInternal's fast path.
        writeUnraisable((VirtualFrame) frame, obj, errorMsg, moduleName, inliningTarget, INLINED_LOOKUP_, callNodeInt, INLINED_GET_CLASS_NODE_, language, INLINED_GET_TRACEBACK_NODE_,
                        copyToByteArrayNodeInt);
    }

    /**
     * Each call returns a new, separate node that keeps its own state.
     */
    @NeverDefault
    public static WriteUnraisableNode create() {
        return new WriteUnraisableNodeGen();
    }

    /**
     * Always returns the same shared instance, which can be used where no node tree is available.
     */
    @NeverDefault
    public static WriteUnraisableNode getUncached() {
        return UNCACHED;
    }

    /**
     * Cannot be replaced or adopted into a tree, which is what allows UNCACHED to be shared by
     * many callers.
     */
    @GeneratedBy(WriteUnraisableNode.class)
    @DenyReplace
    private static final class Uncached extends WriteUnraisableNode implements UnadoptableNode {

        @Override
        protected void executeInternal(Frame frame, Object obj, TruffleString errorMsg, Object moduleName) {
            // Every call drops to the interpreter, so this form always runs uncompiled.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Same call as the cached form, but every helper is its uncached variant, and this
            // node itself serves as the inlining target.
            writeUnraisable((VirtualFrame) frame, obj, errorMsg, moduleName, this, PyObjectLookupAttr.getUncached(), CallNode.getUncached(), GetClassNode.getUncached(),
                            PythonLanguage.get(this), GetTracebackNodeGen.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
        }
    }

}
