/*
 * Provides one specializing node class for each of several module-related C-API builtins. Each
 * class extends an abstract node from PythonCextModuleBuiltins and forwards its arguments to that
 * class's static methods once their runtime types match. Every node follows the same path: execute
 * reads its state bits and, if an active specialization's type tests and cached children all hold,
 * calls the matching method directly; otherwise it leaves compiled code and calls
 * executeAndSpecialize. executeAndSpecialize creates and adopts the cached child nodes, publishes
 * each after a store-store fence, sets the specialization bit and then makes the call; in every
 * node except the filename one it throws UnsupportedSpecializationException when nothing applies.
 * Several nodes embed shared static inlined GetClassNode, PyUnicodeCheckNode or PRaiseNode
 * instances, whose state lives in spare bits of the host's int fields and whose children live in
 * host fields bound by name.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Serves only as a container: each nested class is package-private and has a private constructor,
 * so callers get instances only through its static create method and see them as the abstract node
 * types declared in PythonCextModuleBuiltins.
 */
@GeneratedBy(PythonCextModuleBuiltins.class)
public final class PythonCextModuleBuiltinsFactory {

    /**
     * Node with a single specialization: module must be a PythonModule, and doc is passed through
     * untouched together with a SetattrNode that is created on the first matching call.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_SetDocString.class)
    static final class PyModule_SetDocStringNodeGen extends PythonCextModuleBuiltins.PyModule_SetDocString {

        /**
         * Bit 0 set means the PythonModule specialization is active and setattrNode_ is installed;
         * zero means nothing has specialized yet. CompilationFinal lets compiled code treat the
         * value as a constant, which is why every change to it happens only after leaving compiled
         * code.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Stays null until the first PythonModule call; execute checks it as well as the bit, so a
         * state where the bit is seen but the child is not falls back to the slow path instead of
         * passing null to run.
         */
        @Child private ObjectBuiltins.SetattrNode setattrNode_;

        private PyModule_SetDocStringNodeGen() {
            super();
        }

        /**
         * Fast path: with bit 0 set and a PythonModule argument it calls run with the cached
         * setattr node. Any other case, such as the very first call or a non-module argument,
         * drops to executeAndSpecialize.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object module, Object doc) {
            // The state is read once into a local, so every test below sees one consistent value
            // even if another thread specializes this node meanwhile.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active PyModule_SetDocString(PythonModule, Object, SetattrNode) */) {
                if (module instanceof PythonModule) {
                    PythonModule pythonModule0 = (PythonModule) module;
                    if (setattrNode_ != null) {
                        return PythonCextModuleBuiltins.PyModule_SetDocString.run(pythonModule0, doc, setattrNode_);
                    }
                }
            }
            // Invalidates compiled code for this node before the state changes, so machine code
            // built on the old constant state is discarded and can later be recompiled with the
            // new bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module, doc);
        }

        /**
         * Slow path: for a PythonModule it creates the SetattrNode, adopts it, stores it, sets bit
         * 0 and calls run with the local copy. Any other module value, for example a Python int,
         * throws UnsupportedSpecializationException carrying both arguments.
         */
        private int executeAndSpecialize(Object module, Object doc) {
            int state_0 = state_0_;
            if (module instanceof PythonModule) {
                PythonModule pythonModule0 = (PythonModule) module;
                // insert adopts the new child into this node's tree so it gets this node as its
                // parent; assigning a fresh node to the field without adoption would leave it
                // detached from the tree.
                ObjectBuiltins.SetattrNode setattrNode__ = (ObjectBuiltins.SetattrNode) insert((ObjectBuiltins.SetattrNode.create()));
                // The cached child must never be null, because a null setattrNode_ is exactly what
                // marks the cache as not yet filled.
                Objects.requireNonNull(setattrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's construction writes before the field write, so a thread that
                // reads setattrNode_ as non-null also sees a fully built node.
                VarHandle.storeStoreFence();
                setattrNode_ = setattrNode__;
                // The bit is set only after the child is stored, the same order in which execute
                // tests them.
                state_0 = state_0 | 0b1 /* add-active PyModule_SetDocString(PythonModule, Object, SetattrNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_SetDocString.run(pythonModule0, doc, setattrNode__);
            }
            // Reached only when module is not a PythonModule; neither the state nor any child is
            // written, so a later valid call can still specialize normally.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module, doc});
        }

        /**
         * NeverDefault declares to the DSL that this factory method never returns null, so callers
         * can cache its result without a null check.
         */
        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_SetDocString create() {
            return new PyModule_SetDocStringNodeGen();
        }

    }

    /**
     * Node for PyModule_NewObject with one specialization that requires the name to be a
     * TruffleString and supplies a cached CallNode. Other name types, for example a Java String,
     * are rejected rather than converted.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_NewObject.class)
    static final class PyModule_NewObjectNodeGen extends PythonCextModuleBuiltins.PyModule_NewObject {

        /**
         * Only bit 0 is used: set once the TruffleString specialization is active and callNode_ is
         * stored.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Null until the first TruffleString call installs it; afterwards reused on every call of
         * this node.
         */
        @Child private CallNode callNode_;

        private PyModule_NewObjectNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object name) {
            int state_0 = state_0_;
            // Needs the bit, the TruffleString type and a non-null callNode_ together; failing any
            // one of them takes the slow path.
            if ((state_0 & 0b1) != 0 /* is-active PyModule_NewObject(TruffleString, CallNode) */) {
                if (name instanceof TruffleString) {
                    TruffleString pName0 = (TruffleString) name;
                    if (callNode_ != null) {
                        return PythonCextModuleBuiltins.PyModule_NewObject.run(pName0, callNode_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(name);
        }

        /**
         * Installs callNode_ before setting bit 0, then runs with the local copy. A name of any
         * other type throws UnsupportedSpecializationException whose argument array holds just the
         * name.
         */
        private Object executeAndSpecialize(Object name) {
            int state_0 = state_0_;
            if (name instanceof TruffleString) {
                TruffleString pName0 = (TruffleString) name;
                CallNode callNode__ = (CallNode) insert((CallNode.create()));
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNode_ = callNode__;
                state_0 = state_0 | 0b1 /* add-active PyModule_NewObject(TruffleString, CallNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_NewObject.run(pName0, callNode__);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{name});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_NewObject create() {
            return new PyModule_NewObjectNodeGen();
        }

    }

    /**
     * Node with one specialization that needs six children at once: a call node, a setattr node
     * and four string helpers for code point length, prefix or suffix testing, last index of a
     * code point and substring. All six are created together on the first TruffleString call and
     * handed to the inherited run method.
     */
    @GeneratedBy(PythonCextModuleBuiltins.GraalPyPrivate_Module_CreateInitialized_PyModule_New.class)
    static final class GraalPyPrivate_Module_CreateInitialized_PyModule_NewNodeGen extends PythonCextModuleBuiltins.GraalPyPrivate_Module_CreateInitialized_PyModule_New {

        /**
         * Bit 0 is set only after all six children are stored, so a set bit implies all of them
         * are present; execute still checks each before using it.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child private CallNode callNode_;
        @Child private ObjectBuiltins.SetattrNode setattrNode_;
        @Child private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Child private StringBuiltins.PrefixSuffixNode prefixSuffixNode_;
        @Child private TruffleString.LastIndexOfCodePointNode lastIndexNode_;
        @Child private TruffleString.SubstringNode substringNode_;

        private GraalPyPrivate_Module_CreateInitialized_PyModule_NewNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object name) {
            int state_0 = state_0_;
            // Takes the fast path only if bit 0 is set, the name is a TruffleString and each of
            // the six children is non-null; a null at any level falls through to the slow path.
            if ((state_0 & 0b1) != 0 /* is-active GraalPyPrivate_Module_CreateInitialized_PyModule_New(TruffleString, CallNode, SetattrNode, CodePointLengthNode, PrefixSuffixNode, LastIndexOfCodePointNode, SubstringNode) */) {
                if (name instanceof TruffleString) {
                    TruffleString pName0 = (TruffleString) name;
                    if (callNode_ != null) {
                        if (setattrNode_ != null) {
                            if (codePointLengthNode_ != null) {
                                if (prefixSuffixNode_ != null) {
                                    if (lastIndexNode_ != null) {
                                        if (substringNode_ != null) {
                                            return run(pName0, callNode_, setattrNode_, codePointLengthNode_, prefixSuffixNode_, lastIndexNode_, substringNode_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(name);
        }

        /**
         * Creates the children in a fixed order (call, setattr, code point length, prefix/suffix,
         * last index, substring), each fenced and stored before the next, then sets bit 0 and
         * calls run with the local copies rather than rereading the fields.
         */
        private Object executeAndSpecialize(Object name) {
            int state_0 = state_0_;
            if (name instanceof TruffleString) {
                TruffleString pName0 = (TruffleString) name;
                CallNode callNode__ = (CallNode) insert((CallNode.create()));
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNode_ = callNode__;
                ObjectBuiltins.SetattrNode setattrNode__ = (ObjectBuiltins.SetattrNode) insert((ObjectBuiltins.SetattrNode.create()));
                Objects.requireNonNull(setattrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                setattrNode_ = setattrNode__;
                TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
                Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                codePointLengthNode_ = codePointLengthNode__;
                // Unlike the other children, this one is created through StringBuiltinsFactory's
                // PrefixSuffixNodeGen.create instead of a create method on the node type itself.
                StringBuiltins.PrefixSuffixNode prefixSuffixNode__ = (StringBuiltins.PrefixSuffixNode) insert((StringBuiltinsFactory.PrefixSuffixNodeGen.create()));
                Objects.requireNonNull(prefixSuffixNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                prefixSuffixNode_ = prefixSuffixNode__;
                TruffleString.LastIndexOfCodePointNode lastIndexNode__ = (TruffleString.LastIndexOfCodePointNode) insert((TruffleString.LastIndexOfCodePointNode.create()));
                Objects.requireNonNull(lastIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                lastIndexNode_ = lastIndexNode__;
                TruffleString.SubstringNode substringNode__ = (TruffleString.SubstringNode) insert((TruffleString.SubstringNode.create()));
                Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                substringNode_ = substringNode__;
                state_0 = state_0 | 0b1 /* add-active GraalPyPrivate_Module_CreateInitialized_PyModule_New(TruffleString, CallNode, SetattrNode, CodePointLengthNode, PrefixSuffixNode, LastIndexOfCodePointNode, SubstringNode) */;
                state_0_ = state_0;
                return run(pName0, callNode__, setattrNode__, codePointLengthNode__, prefixSuffixNode__, lastIndexNode__, substringNode__);
            }
            // Only a non-TruffleString name gets here, and in that case none of the six children
            // is created.
            throw new UnsupportedSpecializationException(this, null, new Object[]{name});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.GraalPyPrivate_Module_CreateInitialized_PyModule_New create() {
            return new GraalPyPrivate_Module_CreateInitialized_PyModule_NewNodeGen();
        }

    }

    /**
     * Node whose single specialization accepts a PythonModule and calls getName with the current
     * PythonContext, an ensure-Python-object node, an inlined unicode check, and read and write
     * attribute nodes.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_GetNameObject.class)
    static final class PyModule_GetNameObjectNodeGen extends PythonCextModuleBuiltins.PyModule_GetNameObject {

        /**
         * Bit 0 is this node's own specialization; the higher bits belong to the inlined unicode
         * check, which is why execute masks with 0b1 instead of comparing the whole int to zero.
         * UnsafeAccessedField marks that the field is also written through InlineSupport's
         * updater.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private CExtNodes.EnsurePythonObjectNode ensureNode_;
        /**
         * Child slot owned by the inlined PyUnicodeCheckNode and bound by name in
         * INLINED_PY_UNICODE_CHECK_NODE; this class never reads or writes it directly.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node pyUnicodeCheckNode__field1_;
        /**
         * The read and write attribute nodes are installed together with ensureNode_ on the first
         * PythonModule call and passed unchanged to getName.
         */
        @Child private ReadAttributeFromModuleNode read_;
        @Child private WriteAttributeToObjectNode write_;

        private PyModule_GetNameObjectNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object module) {
            int state_0 = state_0_;
            // Requires bit 0, a PythonModule and all three cached children; the inlined check is
            // not tested because its storage is always present in this node's fields.
            if ((state_0 & 0b1) != 0 /* is-active PyModule_GetNameObject(PythonModule, Node, PythonContext, EnsurePythonObjectNode, PyUnicodeCheckNode, ReadAttributeFromModuleNode, WriteAttributeToObjectNode) */) {
                if (module instanceof PythonModule) {
                    PythonModule pythonModule0 = (PythonModule) module;
                    if (ensureNode_ != null) {
                        if (read_ != null) {
                            if (write_ != null) {
                                // The node itself is the inlining target: the shared inlined check
                                // finds its per-node state through this object's fields.
                                Node inliningTarget = this;
                                // Looked up on every call rather than held in a field, so the node
                                // keeps no reference to a particular context.
                                PythonContext context = PythonContext.get(this);
                                // INLINED_PY_UNICODE_CHECK_NODE is one static instance for all
                                // nodes of this class; what makes each call per-node is the
                                // inliningTarget passed alongside it.
                                return PythonCextModuleBuiltins.PyModule_GetNameObject.getName(pythonModule0, inliningTarget, context, ensureNode_, INLINED_PY_UNICODE_CHECK_NODE, read_, write_);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module);
        }

        /**
         * Installs the ensure, read and write children in that order and sets bit 0 before calling
         * getName; the inlined unicode check needs no setup here.
         */
        private Object executeAndSpecialize(Object module) {
            int state_0 = state_0_;
            // Both start as null and are assigned only inside the PythonModule branch; the
            // exception below does not use them.
            Node inliningTarget = null;
            PythonContext context = null;
            if (module instanceof PythonModule) {
                PythonModule pythonModule0 = (PythonModule) module;
                inliningTarget = this;
                context = PythonContext.get(this);
                CExtNodes.EnsurePythonObjectNode ensureNode__ = (CExtNodes.EnsurePythonObjectNode) insert((CExtNodes.EnsurePythonObjectNode.create()));
                Objects.requireNonNull(ensureNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                ensureNode_ = ensureNode__;
                ReadAttributeFromModuleNode read__ = (ReadAttributeFromModuleNode) insert((ReadAttributeFromModuleNode.create()));
                Objects.requireNonNull(read__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                read_ = read__;
                WriteAttributeToObjectNode write__ = (WriteAttributeToObjectNode) insert((WriteAttributeToObjectNodeGen.create()));
                Objects.requireNonNull(write__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                write_ = write__;
                state_0 = state_0 | 0b1 /* add-active PyModule_GetNameObject(PythonModule, Node, PythonContext, EnsurePythonObjectNode, PyUnicodeCheckNode, ReadAttributeFromModuleNode, WriteAttributeToObjectNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_GetNameObject.getName(pythonModule0, inliningTarget, context, ensureNode__, INLINED_PY_UNICODE_CHECK_NODE, read__, write__);
            }
            // Thrown for any module that is not a PythonModule; no child or state bit is written
            // first.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_GetNameObject create() {
            return new PyModule_GetNameObjectNodeGen();
        }

        /**
         * Updater over the whole state_0_ field, from which subUpdater carves out the bit range
         * handed to the inlined check.
         */
        private static final InlineSupport.StateField STATE_0_PyModule_GetNameObjectNodeGen_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        // the inlined unicode check keeps its state in bits 1..4 of state_0_
        private static final PyUnicodeCheckNode INLINED_PY_UNICODE_CHECK_NODE = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_PyModule_GetNameObjectNodeGen_UPDATER.subUpdater(1, 4),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeCheckNode__field1_", Node.class)}));

    }

    /**
     * Node with two specializations chosen by isModuleSubtype: addObject when the module's class
     * is a module subtype and name is a TruffleString, pop when the class is not a module subtype.
     * Both share one IsSubtypeNode and the inlined GetClassNode, so the guard is evaluated with
     * the same helpers on either path.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_AddObjectRef.class)
    static final class PyModule_AddObjectRefNodeGen extends PythonCextModuleBuiltins.PyModule_AddObjectRef {

        /**
         * Bit 0 is addObject and bit 1 is pop; both can be set once the node has seen both kinds
         * of module argument. Only these two bits live here, so execute may test state_0 != 0 as a
         * quick check that anything is active.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Holds only the inlined GetClassNode's state, in bits 0..11, kept apart from the
         * specialization bits in state_0_.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * This slot and the next are the inlined GetClassNode's child fields, bound by name in
         * INLINED_GET_CLASS_NODE and never touched directly here.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by both specializations: whichever installs first stores it, and the other reuses
         * that instance instead of creating a second one.
         */
        @Child private IsSubtypeNode isSubtypeNode_;
        /**
         * Used only by addObject; the pop specialization needs no child of its own besides the
         * shared ones.
         */
        @Child private WriteAttributeToObjectNode addObjectWriteAttrNode_;

        private PyModule_AddObjectRefNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object module, Object name, Object value) {
            int state_0 = state_0_;
            // A zero state means no specialization yet, so the slow path is taken at once.
            if (state_0 != 0 /* is-active addObject(Object, TruffleString, Object, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) || pop(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active addObject(Object, TruffleString, Object, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) */) {
                    if (name instanceof TruffleString) {
                        TruffleString pName0 = (TruffleString) name;
                        if (isSubtypeNode_ != null) {
                            if (addObjectWriteAttrNode_ != null) {
                                Node inliningTarget = this;
                                // The guard is evaluated on every call; if this module is not a
                                // module subtype, control moves on to the pop check instead of
                                // calling addObject.
                                if (PythonCextModuleBuiltins.isModuleSubtype(inliningTarget, module, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                    return PythonCextModuleBuiltins.PyModule_AddObjectRef.addObject(module, pName0, value, inliningTarget, INLINED_GET_CLASS_NODE, isSubtypeNode_, addObjectWriteAttrNode_);
                                }
                            }
                        }
                    }
                }
                // pop is tried second and does not require a TruffleString name; it receives name
                // and value untyped.
                if ((state_0 & 0b10) != 0 /* is-active pop(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                    if (isSubtypeNode_ != null) {
                        Node inliningTarget1 = this;
                        // Negated guard: pop applies only when the module's class is not a module
                        // subtype, so for a given module at most one of the two branches matches.
                        if (!(PythonCextModuleBuiltins.isModuleSubtype(inliningTarget1, module, INLINED_GET_CLASS_NODE, isSubtypeNode_))) {
                            return PythonCextModuleBuiltins.PyModule_AddObjectRef.pop(module, name, value, INLINED_GET_CLASS_NODE, isSubtypeNode_, inliningTarget1);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module, name, value);
        }

        /**
         * Tries addObject first, then pop. Example: a module subtype with a TruffleString name
         * sets bit 0; a non-module object with any name sets bit 1; a module subtype with a name
         * that is not a TruffleString fails both guards and throws.
         */
        private Object executeAndSpecialize(Object module, Object name, Object value) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            if (name instanceof TruffleString) {
                TruffleString pName0 = (TruffleString) name;
                inliningTarget = this;
                // Reuses the shared IsSubtypeNode if an earlier specialization stored one;
                // otherwise a new one is adopted here but kept only in a local.
                IsSubtypeNode isSubtypeNode__shared = this.isSubtypeNode_;
                IsSubtypeNode isSubtypeNode__ = null;
                if (isSubtypeNode__shared != null) {
                    isSubtypeNode__ = isSubtypeNode__shared;
                } else {
                    // The node is held in a local so it is published only if the guard below
                    // succeeds and this specialization is really taken.
                    isSubtypeNode__ = (IsSubtypeNode) super.insert((IsSubtypeNode.create()));
                    // A null here could not be told apart from the unset shared field, so it is
                    // reported as an error instead of being cached.
                    if (isSubtypeNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (PythonCextModuleBuiltins.isModuleSubtype(inliningTarget, module, INLINED_GET_CLASS_NODE, isSubtypeNode__)) {
                    // Stores the shared node only if no path has stored one yet, so the first
                    // published instance is kept.
                    if (this.isSubtypeNode_ == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode_ = isSubtypeNode__;
                    }
                    // The write node is created only once addObject's guard has passed, so a
                    // pop-only node never allocates it.
                    WriteAttributeToObjectNode addObjectWriteAttrNode__ = (WriteAttributeToObjectNode) insert((WriteAttributeToObjectNodeGen.create()));
                    Objects.requireNonNull(addObjectWriteAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    addObjectWriteAttrNode_ = addObjectWriteAttrNode__;
                    state_0 = state_0 | 0b1 /* add-active addObject(Object, TruffleString, Object, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) */;
                    state_0_ = state_0;
                    return PythonCextModuleBuiltins.PyModule_AddObjectRef.addObject(module, pName0, value, inliningTarget, INLINED_GET_CLASS_NODE, isSubtypeNode__, addObjectWriteAttrNode__);
                }
            }
            // Reached when name is not a TruffleString or the module is not a module subtype. A
            // node inserted above but not stored is not reused, so this block may insert another.
            Node inliningTarget1 = null;
            IsSubtypeNode isSubtypeNode__shared1 = this.isSubtypeNode_;
            IsSubtypeNode isSubtypeNode__1 = isSubtypeNode__shared1;
            if (isSubtypeNode__shared1 == null) {
                isSubtypeNode__1 = (IsSubtypeNode) super.insert((IsSubtypeNode.create()));
                if (isSubtypeNode__1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            inliningTarget1 = this;
            // Calls isModuleSubtype again with the possibly new shared node; only a failed
            // module-subtype test selects pop.
            if (!(PythonCextModuleBuiltins.isModuleSubtype(inliningTarget1, module, INLINED_GET_CLASS_NODE, isSubtypeNode__1))) {
                if (isSubtypeNode_ == null) {
                    VarHandle.storeStoreFence();
                    isSubtypeNode_ = isSubtypeNode__1;
                }
                // Bit 1 is ORed into the state read at entry, so an already set bit 0 is kept.
                state_0 = state_0 | 0b10 /* add-active pop(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_AddObjectRef.pop(module, name, value, INLINED_GET_CLASS_NODE, isSubtypeNode__1, inliningTarget1);
            }
            // Reached when the module is a module subtype but name is not a TruffleString; neither
            // the state nor the shared node is stored.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module, name, value});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_AddObjectRef create() {
            return new PyModule_AddObjectRefNodeGen();
        }

        /**
         * Updater over state_1_, giving the inlined GetClassNode sole use of that int.
         */
        private static final InlineSupport.StateField STATE_1_PyModule_AddObjectRefNodeGen_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

        /**
         * Static and shared by all instances; it reaches per-node state only through the
         * inliningTarget argument, using bits 0..11 of state_1_ and the two getClassNode_field
         * slots.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                        new InlineSupport.InlinableField[]{STATE_1_PyModule_AddObjectRefNodeGen_UPDATER.subUpdater(0, 12),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)}));

    }

    /**
     * Same shape as the AddObjectRef node, but addObject also requires the value to be a boxed
     * Long and unboxes it. Example: a module subtype, a TruffleString key and Long 5 take
     * addObject; an Integer 5 fails that test, and since the module is a module subtype pop's
     * guard fails too, so the call throws.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_AddIntConstant.class)
    static final class PyModule_AddIntConstantNodeGen extends PythonCextModuleBuiltins.PyModule_AddIntConstant {

        /**
         * Bit 0 is addObject and bit 1 is pop; the inlined GetClassNode keeps its bits in state_1_
         * instead.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared between both specializations in the same way as in the AddObjectRef node: first
         * to install stores it, the other reuses it.
         */
        @Child private IsSubtypeNode isSubtypeNode_;
        @Child private WriteAttributeToObjectNode addObjectWriteAttrNode_;

        private PyModule_AddIntConstantNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object module, Object key, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active addObject(Object, TruffleString, long, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) || pop(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active addObject(Object, TruffleString, long, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) */) {
                    if (key instanceof TruffleString) {
                        TruffleString pKey0 = (TruffleString) key;
                        // The value must arrive as a Long; it is unboxed to long before addObject,
                        // so no other numeric box reaches that specialization.
                        if (value instanceof Long) {
                            long pValue1 = (long) value;
                            if (isSubtypeNode_ != null) {
                                if (addObjectWriteAttrNode_ != null) {
                                    Node inliningTarget = this;
                                    if (PythonCextModuleBuiltins.isModuleSubtype(inliningTarget, module, INLINED_GET_CLASS_NODE2, isSubtypeNode_)) {
                                        return PythonCextModuleBuiltins.PyModule_AddIntConstant.addObject(module, pKey0, pValue1, inliningTarget, INLINED_GET_CLASS_NODE2, isSubtypeNode_, addObjectWriteAttrNode_);
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active pop(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                    if (isSubtypeNode_ != null) {
                        Node inliningTarget1 = this;
                        // As in AddObjectRef, pop applies only when the module's class is not a
                        // module subtype, whatever the key and value types are.
                        if (!(PythonCextModuleBuiltins.isModuleSubtype(inliningTarget1, module, INLINED_GET_CLASS_NODE2, isSubtypeNode_))) {
                            return PythonCextModuleBuiltins.PyModule_AddIntConstant.pop(module, key, value, INLINED_GET_CLASS_NODE2, isSubtypeNode_, inliningTarget1);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module, key, value);
        }

        /**
         * The key and value types are checked before the IsSubtypeNode is looked up or created, so
         * a wrong key or value skips directly to the pop attempt.
         */
        private Object executeAndSpecialize(Object module, Object key, Object value) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            if (key instanceof TruffleString) {
                TruffleString pKey0 = (TruffleString) key;
                if (value instanceof Long) {
                    long pValue1 = (long) value;
                    inliningTarget = this;
                    IsSubtypeNode isSubtypeNode__shared = this.isSubtypeNode_;
                    IsSubtypeNode isSubtypeNode__ = null;
                    if (isSubtypeNode__shared != null) {
                        isSubtypeNode__ = isSubtypeNode__shared;
                    } else {
                        isSubtypeNode__ = (IsSubtypeNode) super.insert((IsSubtypeNode.create()));
                        if (isSubtypeNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (PythonCextModuleBuiltins.isModuleSubtype(inliningTarget, module, INLINED_GET_CLASS_NODE2, isSubtypeNode__)) {
                        if (this.isSubtypeNode_ == null) {
                            VarHandle.storeStoreFence();
                            this.isSubtypeNode_ = isSubtypeNode__;
                        }
                        WriteAttributeToObjectNode addObjectWriteAttrNode__ = (WriteAttributeToObjectNode) insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(addObjectWriteAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        addObjectWriteAttrNode_ = addObjectWriteAttrNode__;
                        state_0 = state_0 | 0b1 /* add-active addObject(Object, TruffleString, long, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) */;
                        state_0_ = state_0;
                        return PythonCextModuleBuiltins.PyModule_AddIntConstant.addObject(module, pKey0, pValue1, inliningTarget, INLINED_GET_CLASS_NODE2, isSubtypeNode__, addObjectWriteAttrNode__);
                    }
                }
            }
            // Pop attempt, reached for a wrong key or value type or when addObject's guard fails;
            // it may insert a fresh IsSubtypeNode when the one created above was not stored.
            Node inliningTarget2 = null;
            IsSubtypeNode isSubtypeNode__shared1 = this.isSubtypeNode_;
            IsSubtypeNode isSubtypeNode__1 = isSubtypeNode__shared1;
            if (isSubtypeNode__shared1 == null) {
                isSubtypeNode__1 = (IsSubtypeNode) super.insert((IsSubtypeNode.create()));
                if (isSubtypeNode__1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            inliningTarget2 = this;
            if (!(PythonCextModuleBuiltins.isModuleSubtype(inliningTarget2, module, INLINED_GET_CLASS_NODE2, isSubtypeNode__1))) {
                if (isSubtypeNode_ == null) {
                    VarHandle.storeStoreFence();
                    isSubtypeNode_ = isSubtypeNode__1;
                }
                state_0 = state_0 | 0b10 /* add-active pop(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_AddIntConstant.pop(module, key, value, INLINED_GET_CLASS_NODE2, isSubtypeNode__1, inliningTarget2);
            }
            // Thrown when the module is a module subtype but the key is not a TruffleString or the
            // value not a Long; nothing is stored first.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module, key, value});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_AddIntConstant create() {
            return new PyModule_AddIntConstantNodeGen();
        }

        private static final InlineSupport.StateField STATE_1_PyModule_AddIntConstantNodeGen_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

        /**
         * Bound through its own MethodHandles lookup to this class's state_1_ and
         * getClassNode_field slots, so it reads and writes only this node class's fields.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE2 = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                        new InlineSupport.InlinableField[]{STATE_1_PyModule_AddIntConstantNodeGen_UPDATER.subUpdater(0, 12),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)}));

    }

    /**
     * Node with a PythonModule specialization that calls getFilename with a read node, an inlined
     * unicode check and an inlined raise node, plus a fallback that sends every other argument to
     * error. Unlike the other nodes here, it never throws UnsupportedSpecializationException
     * itself.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_GetFilenameObject.class)
    static final class PyModule_GetFilenameObjectNodeGen extends PythonCextModuleBuiltins.PyModule_GetFilenameObject {

        /**
         * Bits 0 and 1 are this node's getFilename and error specializations; the inlined nodes
         * own the higher bits, hence the 0b11 mask in execute.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private ReadAttributeFromModuleNode getFilenameRead_;
        /**
         * Child slot of the inlined unicode check; the inlined raise node needs only a state bit
         * and no reference field.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node getFilename_check__field1_;

        private PyModule_GetFilenameObjectNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object module) {
            int state_0 = state_0_;
            // Tests only this node's two bits; a zero result means neither specialization is
            // active yet.
            if ((state_0 & 0b11) != 0 /* is-active PyModule_GetFilenameObject(PythonModule, Node, ReadAttributeFromModuleNode, PyUnicodeCheckNode, PRaiseNode) || PyModule_GetFilenameObject(Object, Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active PyModule_GetFilenameObject(PythonModule, Node, ReadAttributeFromModuleNode, PyUnicodeCheckNode, PRaiseNode) */) {
                    if (module instanceof PythonModule) {
                        PythonModule pythonModule0 = (PythonModule) module;
                        if (getFilenameRead_ != null) {
                            Node inliningTarget = this;
                            return PythonCextModuleBuiltins.PyModule_GetFilenameObject.getFilename(pythonModule0, inliningTarget, getFilenameRead_, INLINED_GET_FILENAME_CHECK, INLINED_GET_FILENAME_RAISE_NODE);
                        }
                    }
                }
                // The fallback runs only if fallbackGuard__ agrees that the argument is not one
                // the main specialization should take.
                if ((state_0 & 0b10) != 0 /* is-active PyModule_GetFilenameObject(Object, Node) */) {
                    Node errorInliningTarget = this;
                    if (fallbackGuard__(state_0, module)) {
                        return PythonCextModuleBuiltins.PyModule_GetFilenameObject.error(module, errorInliningTarget);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module);
        }

        /**
         * Any PythonModule installs the read node and sets bit 0; every other value sets bit 1 and
         * goes straight to error without creating any child, so this method always ends in a call
         * rather than an exception of its own.
         */
        private Object executeAndSpecialize(Object module) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            if (module instanceof PythonModule) {
                PythonModule pythonModule0 = (PythonModule) module;
                inliningTarget = this;
                ReadAttributeFromModuleNode getFilenameRead__ = (ReadAttributeFromModuleNode) insert((ReadAttributeFromModuleNode.create()));
                Objects.requireNonNull(getFilenameRead__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getFilenameRead_ = getFilenameRead__;
                state_0 = state_0 | 0b1 /* add-active PyModule_GetFilenameObject(PythonModule, Node, ReadAttributeFromModuleNode, PyUnicodeCheckNode, PRaiseNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_GetFilenameObject.getFilename(pythonModule0, inliningTarget, getFilenameRead__, INLINED_GET_FILENAME_CHECK, INLINED_GET_FILENAME_RAISE_NODE);
            }
            Node errorInliningTarget = null;
            errorInliningTarget = this;
            state_0 = state_0 | 0b10 /* add-active PyModule_GetFilenameObject(Object, Node) */;
            state_0_ = state_0;
            return PythonCextModuleBuiltins.PyModule_GetFilenameObject.error(module, errorInliningTarget);
        }

        /**
         * Returns false only for a PythonModule while bit 0 is still unset. Example: if the first
         * call passed an int, only bit 1 is set; a later PythonModule makes this false, so execute
         * respecializes and sets bit 0 instead of sending the module to error.
         */
        private boolean fallbackGuard__(int state_0, Object module) {
            if ((state_0 & 0b1) == 0 /* is-not-active PyModule_GetFilenameObject(PythonModule, Node, ReadAttributeFromModuleNode, PyUnicodeCheckNode, PRaiseNode) */  && module instanceof PythonModule) {
                return false;
            }
            return true;
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_GetFilenameObject create() {
            return new PyModule_GetFilenameObjectNodeGen();
        }

        /**
         * Updater over state_0_ shared by both inlined nodes; their ranges start at bit 2, leaving
         * bits 0 and 1 to this node's own specializations.
         */
        private static final InlineSupport.StateField STATE_0_PyModule_GetFilenameObjectNodeGen_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        // the inlined unicode check uses bits 2..5 of state_0_, the inlined raise node bit 6
        private static final PyUnicodeCheckNode INLINED_GET_FILENAME_CHECK = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_PyModule_GetFilenameObjectNodeGen_UPDATER.subUpdater(2, 4),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFilename_check__field1_", Node.class)}));

        /**
         * Shared by all instances like the check above; its per-node state comes through the
         * inliningTarget that getFilename receives.
         */
        private static final PRaiseNode INLINED_GET_FILENAME_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_PyModule_GetFilenameObjectNodeGen_UPDATER.subUpdater(6, 1)}));

    }

}
