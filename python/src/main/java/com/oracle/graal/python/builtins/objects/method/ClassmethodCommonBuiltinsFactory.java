/*
 * Supplies nodes for the classmethod call slot and for turning a callable into a bound method.
 * CallNodeFactory creates a node that accepts only PDecoratedMethod callees and hands them to
 * doIt. MakeMethodNodeGen offers an inlined node and an uncached node. Both pick method,
 * methodBuiltin, methodBuiltinWithDeclaringType or generic by the type of the callable. The
 * inlined node keeps four state bits in its host node, one per case already seen. The first call
 * for a new case goes through executeAndSpecialize, which sets that bit, and later calls only test
 * bits.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.util.List;

@GeneratedBy(ClassmethodCommonBuiltins.class)
public final class ClassmethodCommonBuiltinsFactory {

    @GeneratedBy(ClassmethodCommonBuiltins.CallNode.class)
    static final class CallNodeFactory implements NodeFactory<ClassmethodCommonBuiltins.CallNode> {
        private static final CallNodeFactory CALL_NODE_FACTORY_INSTANCE = new CallNodeFactory();

        @GeneratedBy(ClassmethodCommonBuiltins.CallNode.class)
        static final class CallNodeGen extends ClassmethodCommonBuiltins.CallNode {

            private CallNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object calleeValue, Object[] argumentsValue,
                    PKeyword[] keywordsValue) {
                // Only a PDecoratedMethod callee is handled. Any other callee deoptimizes and
                // throws UnsupportedSpecializationException carrying the callee, arguments and
                // keywords.
                if ((calleeValue instanceof PDecoratedMethod)) {
                    PDecoratedMethod calleeValue_ = (PDecoratedMethod) calleeValue;
                    return doIt(frameValue, calleeValue_, argumentsValue, keywordsValue);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] { calleeValue, argumentsValue, keywordsValue });
            }

        }

        private CallNodeFactory() {
        }

        @Override
        public Class<ClassmethodCommonBuiltins.CallNode> getNodeClass() {
            return ClassmethodCommonBuiltins.CallNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, which matches createNode accepting only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public ClassmethodCommonBuiltins.CallNode createNode(Object... arguments) {
            // For example, createNode() returns a fresh CallNodeGen, while createNode(x) with any
            // argument throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ClassmethodCommonBuiltins.CallNode> getInstance() {
            return CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassmethodCommonBuiltins.CallNode create() {
            return new CallNodeGen();
        }

    }

    @GeneratedBy(ClassmethodCommonBuiltins.MakeMethodNode.class)
    static final class MakeMethodNodeGen {
        /**
         * One stateless instance is shared by every caller of getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ClassmethodCommonBuiltins.MakeMethodNode inline(@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static ClassmethodCommonBuiltins.MakeMethodNode getUncached() {
            return UNCACHED;
        }

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0Value, Object arg1Value, Object arg2Value) {
            return (new UnsupportedSpecializationException(node, null, new Object[] { arg0Value, arg1Value, arg2Value }));
        }

        @GeneratedBy(ClassmethodCommonBuiltins.MakeMethodNode.class)
        @DenyReplace
        private static final class Inlined extends ClassmethodCommonBuiltins.MakeMethodNode implements UnadoptableNode {

            /**
             * Bit 0b1 marks method, 0b10 marks methodBuiltin, 0b100 marks
             * methodBuiltinWithDeclaringType and 0b1000 marks generic. All four bits live in the
             * host node's state, not in this object.
             */
            private final InlineSupport.StateField stateField;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ClassmethodCommonBuiltins.MakeMethodNode.class);
                stateField = target.getState(0, 4);
            }

            @Override
            Object execute(Node inliningTarget, Object self, Object callable) {
                int stateValue = stateField.get(inliningTarget);
                // A state of zero means no case has been taken yet, so the call falls straight
                // through to executeAndSpecialize.
                if (stateValue != 0) {
                    // For example, with state 0b0001 a PFunction goes to method. A
                    // PBuiltinFunction at that same state passes none of these checks, so
                    // executeAndSpecialize adds 0b10 and the state becomes 0b0011.
                    if ((stateValue & 0b1) != 0 /* is-active method(PFunction) */ && (callable instanceof PFunction)) {
                        PFunction callableAsPFunction = (PFunction) callable;
                        PythonLanguage language = PythonLanguage.get(inliningTarget);
                        return method(self, callableAsPFunction, language);
                    }
                    // Testing both builtin bits together skips the instanceof check when neither
                    // builtin case is active.
                    if ((stateValue & 0b110) != 0 /* is-active methodBuiltin or methodBuiltinWithDeclaringType */) {
                        if (callable instanceof PBuiltinFunction) {
                            PBuiltinFunction callableAsPBuiltinFunction = (PBuiltinFunction) callable;
                            if ((stateValue & 0b10) != 0 /* is-active methodBuiltin(PBuiltinFunction) */ && !callableAsPBuiltinFunction.needsDeclaringType()) {
                                PythonLanguage language = PythonLanguage.get(inliningTarget);
                                return methodBuiltin(self, callableAsPBuiltinFunction, language);
                            }
                            if ((stateValue & 0b100) != 0 /* is-active methodBuiltinWithDeclaringType(PBuiltinFunction) */ && callableAsPBuiltinFunction.needsDeclaringType()) {
                                PythonLanguage declaringTypeLanguage = PythonLanguage.get(inliningTarget);
                                return methodBuiltinWithDeclaringType(self, callableAsPBuiltinFunction, declaringTypeLanguage);
                            }
                        }
                    }
                    // Any callable that PGuards.isFunction accepts is kept out of generic, so it
                    // can only match one of the typed cases above.
                    if ((stateValue & 0b1000) != 0 /* is-active generic(Object) */ && !PGuards.isFunction(callable)) {
                        PythonLanguage language = PythonLanguage.get(inliningTarget);
                        return generic(self, callable, language);
                    }
                }
                // Invalidates compiled code before the state changes, because that code was built
                // for the old set of active bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, self, callable);
            }

            /**
             * Tries the cases in the same order as the fast path. The first match ORs in its bit,
             * writes the state back and then runs the case. Bits are only ever added, so a node
             * that has seen several callable types keeps testing all of them.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object self, Object callable) {
                int state_0 = stateField.get(inliningTarget);
                int oldState_0 = state_0;
                try {
                    PythonLanguage language;
                    if ((callable instanceof PFunction)) {
                        PFunction callableAsPFunction = (PFunction) callable;
                        language = null;
                        language = PythonLanguage.get(inliningTarget);
                        state_0 = state_0 | 0b1 /* add-active method(PFunction) */;
                        stateField.set(inliningTarget, state_0);
                        return method(self, callableAsPFunction, language);
                    }
                    if ((callable instanceof PBuiltinFunction)) {
                        PBuiltinFunction callableAsPBuiltinFunction = (PBuiltinFunction) callable;
                        language = null;
                        if (!callableAsPBuiltinFunction.needsDeclaringType()) {
                            language = PythonLanguage.get(inliningTarget);
                            state_0 = state_0 | 0b10 /* add-active methodBuiltin(PBuiltinFunction) */;
                            stateField.set(inliningTarget, state_0);
                            return methodBuiltin(self, callableAsPBuiltinFunction, language);
                        }
                        language = null;
                        if (callableAsPBuiltinFunction.needsDeclaringType()) {
                            language = PythonLanguage.get(inliningTarget);
                            state_0 = state_0 | 0b100 /* add-active methodBuiltinWithDeclaringType(PBuiltinFunction) */;
                            stateField.set(inliningTarget, state_0);
                            return methodBuiltinWithDeclaringType(self, callableAsPBuiltinFunction, language);
                        }
                    }
                    language = null;
                    if (!(PGuards.isFunction(callable))) {
                        language = PythonLanguage.get(inliningTarget);
                        state_0 = state_0 | 0b1000 /* add-active generic(Object) */;
                        stateField.set(inliningTarget, state_0);
                        return generic(self, callable, language);
                    } else {
                        UnsupportedSpecializationException unsupportedSpecializationException_ = newUnsupportedSpecializationException(this, inliningTarget, self, callable);
                        throw unsupportedSpecializationException_;
                    }
                } finally {
                    // Polymorphism is checked only when the node already had some state, so the
                    // first specialization of a fresh node is not reported.
                    if (oldState_0 != 0) {
                        checkForPolymorphicSpecialize(inliningTarget, oldState_0);
                    }
                }
            }

            private void checkForPolymorphicSpecialize(Node inliningTarget, int oldState_0) {
                int state_0 = stateField.get(inliningTarget);
                int newState_0 = state_0;
                // XOR is non-zero when this call added a bit. For example, old 0b0001 against new
                // 0b0011 gives 0b0010, which reports a polymorphic specialization to the runtime.
                if ((oldState_0 ^ newState_0) != 0) {
                    inliningTarget.reportPolymorphicSpecialize();
                }
            }

        }

        @GeneratedBy(ClassmethodCommonBuiltins.MakeMethodNode.class)
        @DenyReplace
        private static final class Uncached extends ClassmethodCommonBuiltins.MakeMethodNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            Object execute(Node inliningTarget, Object self, Object callable) {
                if ((callable instanceof PFunction)) {
                    PFunction callableAsPFunction = (PFunction) callable;
                    return this.method(self, callableAsPFunction, PythonLanguage.get(this));
                }
                if ((callable instanceof PBuiltinFunction)) {
                    PBuiltinFunction callableAsPBuiltinFunction = (PBuiltinFunction) callable;
                    if (!callableAsPBuiltinFunction.needsDeclaringType()) {
                        return this.methodBuiltin(self, callableAsPBuiltinFunction, PythonLanguage.get(this));
                    }
                    if (callableAsPBuiltinFunction.needsDeclaringType()) {
                        return this.methodBuiltinWithDeclaringType(self, callableAsPBuiltinFunction, PythonLanguage.get(this));
                    }
                }
                if (!(PGuards.isFunction(callable))) {
                    return this.generic(self, callable, PythonLanguage.get(this));
                } else {
                    UnsupportedSpecializationException unsupportedSpecializationException_ = newUnsupportedSpecializationException(this, inliningTarget, self, callable);
                    throw unsupportedSpecializationException_;
                }
            }

        }

    }

    /**
     * Only the call node factory is listed here. MakeMethodNode is obtained through inline or
     * getUncached instead.
     */
    public static List<NodeFactory<ClassmethodCommonBuiltins.CallNode>> getFactories() {
        return List.of(CallNodeFactory.getInstance());
    }

}
