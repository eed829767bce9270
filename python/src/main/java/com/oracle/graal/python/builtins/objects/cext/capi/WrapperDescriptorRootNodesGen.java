/*
 * Builds the root nodes through which Python calls reach native C-API slot functions, with one
 * nested class per native call shape, and create picks the class from a PExternalFunctionWrapper
 * value. Each class overrides invokeExternalFunction in the same way. It reads the current
 * PythonContext, calls ensureNativeContext, looks up the thread state and converts each object
 * argument with its own PythonToNativeNode. It then passes everything, together with a per-root
 * CApiTiming and BoundaryCallData, to a single ExternalFunctionInvoker routine. Primitive long and
 * int arguments pass through unconverted, the invoker's long or int result is returned unchanged,
 * and a finally block fences each object argument until the call has returned.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.DelAttrRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.DescrDeleteRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.DescrGetRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.GetAttrFuncRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.GetItemRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.GetterRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.IndexArgFuncRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.IterNextFuncRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethBinaryRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethCallRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethDescrSetRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethInitRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethInquiryRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethLenfuncRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethNewRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethObjObjArgProcRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethObjObjProcRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethRichcmpOpRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethTernaryFuncRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MethUnaryFunc;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.MpDelItemRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PExternalFunctionWrapper;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.RichCmpFuncRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.SetAttrFuncRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.SetAttrOFuncRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.SetItemRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.SetterRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.SqDelItemRootNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.WrapperDescriptorRoot;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTiming;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeNode;
import com.oracle.graal.python.runtime.ExecutionContext.CalleeContext;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.nativeaccess.NativeFunctionPointer;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.ref.Reference;

/**
 * Static holder for the per-signature root classes and the create factory; it declares no fields,
 * so each nested root instance keeps all of its own state.
 */
public final class WrapperDescriptorRootNodesGen {

    /**
     * Private, so the holder cannot be instantiated from outside; callers use the nested classes
     * through the static create method.
     */
    private WrapperDescriptorRootNodesGen() {
    }

    /**
     * Root for a native slot that takes only self and returns a long through invokeUNARYFUNC.
     * IterNextFuncRootNodeGen further down calls the same invoker routine with the same argument
     * list, so the two differ only in the superclass they extend.
     */
    public static final class MethUnaryFuncGen extends MethUnaryFunc {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        /**
         * Left unset here and filled in the constructor through BoundaryCallData.createFor(this),
         * so each root gets an instance created for itself.
         */
        @Node.Child
        private BoundaryCallData boundaryCallData;
        /**
         * Resolves the thread state that is handed to the native call; executeCached receives the
         * context fetched at the start of each invocation.
         */
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        /**
         * Each object argument has its own conversion node, so whatever a converter caches for
         * self never mixes with the conversion of another argument.
         */
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        /**
         * Created once per root from its name in the constructor and then passed, unchanged, into
         * every invocation; final because it is never replaced.
         */
        private final CApiTiming timing;

        /**
         * super receives all three arguments first; timing and boundaryCallData are set only
         * afterwards, since Java allows createFor(this) only once super has returned.
         */
        public MethUnaryFuncGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Performs one native call and returns the invoker's long result as is. The context comes
         * from this node, and the native function pointer is already bound by the caller. Only
         * self is converted, because this slot shape has no other argument.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                // Java evaluates arguments left to right, so ensureNativeContext runs before the
                // thread state lookup, and both run before self is converted; if one of them
                // throws, the later steps and the native call never happen.
                return ExternalFunctionInvoker.invokeUNARYFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self));
            } finally {
                // reachabilityFence keeps self strongly reachable up to this point, so the garbage
                // collector cannot reclaim it while native code may still be using its converted
                // value; placing it in finally keeps that guarantee when the invoker throws.
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for a native object-creation slot: self and kwds are converted, while argsTuplePtr is a
     * primitive long that goes to invokeNEWFUNC untouched. The native result comes back as a long.
     */
    public static final class MethNewRootGen extends MethNewRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        /**
         * kwds has its own converter, separate from the one used for self, so the two conversions
         * are cached independently.
         */
        @Node.Child
        private PythonToNativeNode convertkwds = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethNewRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * The invoker receives self, argsTuplePtr and kwds in parameter order, with both objects
         * converted right before the call, and the long it returns is passed back unchanged.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long argsTuplePtr, Object kwds) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeNEWFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), argsTuplePtr, convertkwds.execute(kwds));
            } finally {
                // Both converted objects are fenced; argsTuplePtr is a primitive and needs no
                // fence to stay valid.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(kwds);
            }
        }
    }

    /**
     * Takes the same parameters as MethNewRootGen but goes through invokeTERNARYFUNC, the routine
     * MethTernaryFuncRootGen also uses; here the middle argument is the raw long argsTuplePtr
     * rather than a converted object.
     */
    public static final class MethCallRootGen extends MethCallRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertkwds = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethCallRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Converted self, raw argsTuplePtr and converted kwds reach invokeTERNARYFUNC in that
         * order; the long result is returned without inspection.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long argsTuplePtr, Object kwds) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeTERNARYFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), argsTuplePtr, convertkwds.execute(kwds));
            } finally {
                // Fences the two object arguments so that their converted forms stay backed until
                // the native call has finished, including when it throws.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(kwds);
            }
        }
    }

    /**
     * Same inputs as MethNewRootGen, but invokeINITPROC yields an int, so this override is
     * declared to return int rather than long.
     */
    public static final class MethInitRootGen extends MethInitRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertkwds = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethInitRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * The invoker gets self, argsTuplePtr and kwds in parameter order, and its int status is
         * handed back to the superclass as is.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long argsTuplePtr, Object kwds) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeINITPROC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), argsTuplePtr, convertkwds.execute(kwds));
            } finally {
                // Both objects stay reachable through the call; the primitive argsTuplePtr is not
                // fenced.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(kwds);
            }
        }
    }

    /**
     * Root for a slot that takes only self and reports an int through invokeINQUIRY; the int
     * return type is what sets it apart from the unary roots that return long.
     */
    public static final class MethInquiryRootGen extends MethInquiryRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethInquiryRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Only self is converted; the int from invokeINQUIRY is returned unchanged.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeINQUIRY(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self));
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for a slot taking self and a long index: only self is converted, and i reaches
     * invokeSSIZEARGFUNC as given. GetItemRootNodeGen calls the same routine with the same
     * parameters.
     */
    public static final class IndexArgFuncRootNodeGen extends IndexArgFuncRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public IndexArgFuncRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * i is forwarded without any range or sign check here, so it reaches native code exactly
         * as the caller computed it.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long i) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSSIZEARGFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), i);
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for an attribute lookup whose key arrives as a primitive long and goes to
     * invokeGETATTRFUNC untouched, unlike SetAttrOFuncRootNodeGen, where the name is an object
     * that must be converted.
     */
    public static final class GetAttrFuncRootNodeGen extends GetAttrFuncRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public GetAttrFuncRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Only self needs conversion, because key is already a long; the long result is returned
         * as is.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long key) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeGETATTRFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), key);
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for an attribute store with a raw long key and an object value; value is converted by
     * convertvalue, and invokeSETATTRFUNC returns an int status.
     */
    public static final class SetAttrFuncRootNodeGen extends SetAttrFuncRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public SetAttrFuncRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Argument order is self, key, value; only the two objects pass through converters.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long key, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSETATTRFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), key, convertvalue.execute(value));
            } finally {
                // Both object arguments are fenced; key is primitive and needs no fence.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root whose three arguments are all objects, each converted by its own node before
     * invokeSETATTROFUNC; DelAttrRootNodeGen reuses this same routine with obj in the name
     * position.
     */
    public static final class SetAttrOFuncRootNodeGen extends SetAttrOFuncRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertname = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public SetAttrOFuncRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Conversion happens in argument order (self, name, value) after the context and thread
         * state have been obtained, and the int result is returned unchanged.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object name, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSETATTROFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self), convertname.execute(name), convertvalue.execute(value));
            } finally {
                // All three objects stay reachable until the native call has returned or thrown.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(name);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root for a comparison slot: self and the second object, named name here and converted by
     * convertname, go with a raw int op to invokeRICHCMPFUNC, the routine MethRichcmpOpRootNodeGen
     * also uses.
     */
    public static final class RichCmpFuncRootNodeGen extends RichCmpFuncRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertname = PythonToNativeNode.create();

        private final CApiTiming timing;

        public RichCmpFuncRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * op is forwarded as is, so whatever int the caller supplies is what native code sees; the
         * long result comes straight back.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object name, int op) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeRICHCMPFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertname.execute(name), op);
            } finally {
                // Fences self and name; op is a primitive int.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(name);
            }
        }
    }

    /**
     * Same native call as IndexArgFuncRootNodeGen: self converted, long i passed through
     * invokeSSIZEARGFUNC, long result returned; only the superclass differs.
     */
    public static final class GetItemRootNodeGen extends GetItemRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public GetItemRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Only self is converted; i is handed to native code unchanged.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long i) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSSIZEARGFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self),
                        i);
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for an indexed store: converted self, raw long i and converted value go to
     * invokeSSIZEOBJARGPROC, which yields an int status.
     */
    public static final class SetItemRootNodeGen extends SetItemRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public SetItemRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * The index sits between the two objects in the invoker call, matching the parameter
         * order.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long i, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSSIZEOBJARGPROC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), i, convertvalue.execute(value));
            } finally {
                // Fences both objects; i needs no fence.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Uses the same invoker and argument layout as SetItemRootNodeGen, with the long key in the
     * index position and value still converted and passed, whatever the caller supplies for it.
     */
    public static final class SqDelItemRootNodeGen extends SqDelItemRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public SqDelItemRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Converted self, raw key and converted value reach invokeSSIZEOBJARGPROC in that order;
         * its int is returned as is.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long key, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSSIZEOBJARGPROC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), key, convertvalue.execute(value));
            } finally {
                // Both objects stay reachable until the native call ends.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root for a descriptor read: self, obj and type are each converted by a separate node and
     * passed to invokeDESCRGETFUNC, which returns a long.
     */
    public static final class DescrGetRootNodeGen extends DescrGetRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertobj = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode converttype = PythonToNativeNode.create();

        private final CApiTiming timing;

        public DescrGetRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Conversions run left to right (self, obj, type) just before the native call; the result
         * is returned without checks.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object obj, Object type) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeDESCRGETFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertobj.execute(obj), converttype.execute(type));
            } finally {
                // Fences all three objects, since each one's converted value is live during the
                // native call.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(obj);
                Reference.reachabilityFence(type);
            }
        }
    }

    /**
     * Shares invokeDESCRSETFUNC with MethDescrSetRootGen: self, obj and value are all converted,
     * and an int status comes back.
     */
    public static final class DescrDeleteRootNodeGen extends DescrDeleteRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertobj = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public DescrDeleteRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * The value argument is converted and forwarded like any other object, so what native code
         * receives depends only on what the caller passes.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object obj, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeDESCRSETFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertobj.execute(obj), convertvalue.execute(value));
            } finally {
                // All three object arguments are fenced until the call completes.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(obj);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Calls invokeSETATTROFUNC, the routine SetAttrOFuncRootNodeGen uses, with obj in the
     * attribute name position and value converted as the third argument.
     */
    public static final class DelAttrRootNodeGen extends DelAttrRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertobj = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public DelAttrRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Three conversions in argument order, then one native call whose int result is returned
         * unchanged.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object obj, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSETATTROFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertobj.execute(obj), convertvalue.execute(value));
            } finally {
                // Keeps self, obj and value reachable across the native call.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(obj);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Shares invokeOBJOBJARGPROC with MethObjObjArgProcRootGen: self, key and value are all
     * converted objects, and the result is an int.
     */
    public static final class MpDelItemRootNodeGen extends MpDelItemRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertkey = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MpDelItemRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * key is converted here because it is an object, unlike the long keys of
         * GetAttrFuncRootNodeGen and SqDelItemRootNodeGen.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object key, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeOBJOBJARGPROC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertkey.execute(key), convertvalue.execute(value));
            } finally {
                // All three objects are fenced until the native call returns.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(key);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root for three-object slots returning a long; create uses it for both TERNARYFUNC and
     * TERNARYFUNC_R, and the provider passed to the constructor is the only value that tells those
     * instances apart.
     */
    public static final class MethTernaryFuncRootGen extends MethTernaryFuncRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertother = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertthird = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethTernaryFuncRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * self, other and third are converted in order and passed to invokeTERNARYFUNC; this
         * override does not reorder them, whichever provider created the root.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object other, Object third) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeTERNARYFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertother.execute(other), convertthird.execute(third));
            } finally {
                // Fences each of the three object arguments.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(other);
                Reference.reachabilityFence(third);
            }
        }
    }

    /**
     * Root shared by the GT, GE, LE, LT, EQ and NE providers; the comparison code arrives as the
     * int op and is forwarded as is to invokeRICHCMPFUNC.
     */
    public static final class MethRichcmpOpRootNodeGen extends MethRichcmpOpRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertother = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethRichcmpOpRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Only self and other are converted; op reaches native code unchanged and the long result
         * comes back.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object other, int op) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeRICHCMPFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertother.execute(other), op);
            } finally {
                // Both compared objects stay reachable until the native call ends.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(other);
            }
        }
    }

    /**
     * Same native call as MethUnaryFuncGen: only self is converted, invokeUNARYFUNC is used, and a
     * long comes back.
     */
    public static final class IterNextFuncRootNodeGen extends IterNextFuncRootNode {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public IterNextFuncRootNodeGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * The long from the native call is returned unchanged; interpreting it is left to the
         * superclass.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeUNARYFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self));
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for a getter slot: self is converted, the long closure is passed through untouched, and
     * invokeGETTER returns a long.
     */
    public static final class GetterRootGen extends GetterRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public GetterRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * closure stays a primitive long all the way to native code, so it is neither converted
         * nor fenced.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, long closure) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeGETTER(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self),
                        closure);
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for a setter slot: self and value are converted, the long closure goes through raw, and
     * invokeSETTER returns an int status.
     */
    public static final class SetterRootGen extends SetterRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public SetterRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Argument order is self, value, closure, matching the parameter order; the int result is
         * returned as is.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object value, long closure) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeSETTER(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self),
                        convertvalue.execute(value), closure);
            } finally {
                // Fences the two objects; closure is primitive.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root shared by LENFUNC and HASHFUNC in create: only self is converted and invokeLENFUNC
     * returns a long, so both kinds go through the same native call.
     */
    public static final class MethLenfuncRootGen extends MethLenfuncRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethLenfuncRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * A single converted argument and a direct long return; there is no per-provider branching
         * in this override.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeLENFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction, convertself.execute(self));
            } finally {
                Reference.reachabilityFence(self);
            }
        }
    }

    /**
     * Root for a two-object slot with an int result through invokeOBJOBJPROC; value is converted
     * by its own node.
     */
    public static final class MethObjObjProcRootGen extends MethObjObjProcRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethObjObjProcRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * self and then value are converted, and the int from invokeOBJOBJPROC is returned
         * unchanged.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeOBJOBJPROC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertvalue.execute(value));
            } finally {
                // Both objects are fenced so their converted forms stay valid during the call.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root for a three-object slot with an int result through invokeOBJOBJARGPROC;
     * MpDelItemRootNodeGen makes the same call.
     */
    public static final class MethObjObjArgProcRootGen extends MethObjObjArgProcRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertkey = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethObjObjArgProcRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * self, key and value are converted in order just before the native call.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object key, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeOBJOBJARGPROC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertkey.execute(key), convertvalue.execute(value));
            } finally {
                // All three object arguments stay reachable until the native call has returned.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(key);
                Reference.reachabilityFence(value);
            }
        }
    }

    /**
     * Root shared by BINARYFUNC, BINARYFUNC_L and BINARYFUNC_R; self and other are converted in
     * that order and sent to invokeBINARYFUNC, which returns a long.
     */
    public static final class MethBinaryRootGen extends MethBinaryRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertother = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethBinaryRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * This override always passes self first and other second; nothing here swaps them for the
         * _L or _R providers.
         */
        @Override
        protected long invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object other) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeBINARYFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertother.execute(other));
            } finally {
                // Fences both operands until the native call ends.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(other);
            }
        }
    }

    /**
     * Root for a descriptor store: self, instance and value are converted separately and passed to
     * invokeDESCRSETFUNC, which returns an int; DescrDeleteRootNodeGen uses the same routine.
     */
    public static final class MethDescrSetRootGen extends MethDescrSetRoot {
        @Node.Child
        private CalleeContext calleeContext = CalleeContext.create();
        @Node.Child
        private BoundaryCallData boundaryCallData;
        @Node.Child
        private PythonContext.GetThreadStateNode getThreadStateNode = PythonContext.GetThreadStateNode.create();
        @Node.Child
        private PythonToNativeNode convertself = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertinstance = PythonToNativeNode.create();
        @Node.Child
        private PythonToNativeNode convertvalue = PythonToNativeNode.create();

        private final CApiTiming timing;

        public MethDescrSetRootGen(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
            super(language, name, provider);
            this.timing = CApiTiming.create(true, name);
            this.boundaryCallData = BoundaryCallData.createFor(this);
        }

        /**
         * Three conversions in parameter order, one native call, and its int status returned
         * unchanged.
         */
        @Override
        protected int invokeExternalFunction(VirtualFrame frame, NativeFunctionPointer boundFunction, Object self, Object instance, Object value) {
            PythonContext pythonContext = PythonContext.get(this);
            try {
                return ExternalFunctionInvoker.invokeDESCRSETFUNC(frame, timing, pythonContext.ensureNativeContext(), boundaryCallData, getThreadStateNode.executeCached(pythonContext), boundFunction,
                        convertself.execute(self), convertinstance.execute(instance), convertvalue.execute(value));
            } finally {
                // Fences all three object arguments for the duration of the call.
                Reference.reachabilityFence(self);
                Reference.reachabilityFence(instance);
                Reference.reachabilityFence(value);
            }
        }
    }

    @TruffleBoundary
    public static WrapperDescriptorRoot create(PythonLanguage language, TruffleString name, PExternalFunctionWrapper provider) {
        // Several providers map to one class; the provider is still passed to each constructor, so
        // a shared class receives its exact kind through super.
        return switch (provider) {
            case UNARYFUNC -> new MethUnaryFuncGen(language, name, provider);
            case NEW -> new MethNewRootGen(language, name, provider);
            case CALL -> new MethCallRootGen(language, name, provider);
            case INIT -> new MethInitRootGen(language, name, provider);
            case INQUIRYPRED -> new MethInquiryRootGen(language, name, provider);
            case INDEXARGFUNC -> new IndexArgFuncRootNodeGen(language, name, provider);
            case GETATTR -> new GetAttrFuncRootNodeGen(language, name, provider);
            case SETATTR -> new SetAttrFuncRootNodeGen(language, name, provider);
            case SETATTRO -> new SetAttrOFuncRootNodeGen(language, name, provider);
            case RICHCMP -> new RichCmpFuncRootNodeGen(language, name, provider);
            case SQ_ITEM -> new GetItemRootNodeGen(language, name, provider);
            case SQ_SETITEM -> new SetItemRootNodeGen(language, name, provider);
            case SQ_DELITEM -> new SqDelItemRootNodeGen(language, name, provider);
            case DESCR_GET -> new DescrGetRootNodeGen(language, name, provider);
            case DESCR_DELETE -> new DescrDeleteRootNodeGen(language, name, provider);
            case DELATTRO -> new DelAttrRootNodeGen(language, name, provider);
            case MP_DELITEM -> new MpDelItemRootNodeGen(language, name, provider);
            // Both ternary variants share one root; for example, TERNARYFUNC_R builds a
            // MethTernaryFuncRootGen whose super receives TERNARYFUNC_R.
            case TERNARYFUNC, TERNARYFUNC_R -> new MethTernaryFuncRootGen(language, name, provider);
            // The six comparison kinds share one root, since the comparison itself is carried by
            // the int op at call time.
            case GT, GE, LE, LT, EQ, NE -> new MethRichcmpOpRootNodeGen(language, name, provider);
            case ITERNEXT -> new IterNextFuncRootNodeGen(language, name, provider);
            case GETTER -> new GetterRootGen(language, name, provider);
            case SETTER -> new SetterRootGen(language, name, provider);
            // LENFUNC and HASHFUNC share the one-argument, long-returning root.
            case LENFUNC, HASHFUNC -> new MethLenfuncRootGen(language, name, provider);
            case OBJOBJPROC -> new MethObjObjProcRootGen(language, name, provider);
            case OBJOBJARGPROC -> new MethObjObjArgProcRootGen(language, name, provider);
            // All three binary variants share MethBinaryRootGen; for example, BINARYFUNC_L yields
            // a MethBinaryRootGen created with BINARYFUNC_L.
            case BINARYFUNC, BINARYFUNC_L, BINARYFUNC_R -> new MethBinaryRootGen(language, name, provider);
            case DESCR_SET -> new MethDescrSetRootGen(language, name, provider);
            // Any provider without a case above gets no root; shouldNotReachHere builds an error
            // naming the provider, and throwing it ends creation.
            default -> throw CompilerDirectives.shouldNotReachHere("no root node for wrapper " + provider);
        };
    }

}
