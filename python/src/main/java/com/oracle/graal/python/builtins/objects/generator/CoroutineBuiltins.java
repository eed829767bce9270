/*
 * Defines how coroutine objects behave in Python: read-only attributes that report a coroutine's
 * code, awaited target, frame and execution state, plus the await and repr slots and class
 * subscription. Each node takes the coroutine as a PGenerator and only reads its state or wraps
 * it; none of them resumes or changes it. The node factories returned by getNodeFactories are what
 * register these nodes as builtins of the coroutine type named in @CoreFunctions.
 */
package com.oracle.graal.python.builtins.objects.generator;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.annotations.Builtin;
import com.oracle.graal.python.annotations.Slot;
import com.oracle.graal.python.builtins.CoreFunctions;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.PythonBuiltins;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.PythonBinaryBuiltinNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.runtime.object.PFactory;
import com.oracle.truffle.api.dsl.Bind;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateNodeFactory;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.strings.TruffleString;

import java.util.List;

/**
 * Builtins for {@code types.CoroutineType} objects.
 */
@CoreFunctions(extendClasses = PythonBuiltinClassType.PCoroutine)
public final class CoroutineBuiltins extends PythonBuiltins {
    public static final TpSlots SLOTS = CoroutineBuiltinsSlotsGen.SLOTS;

    @Override
    protected List<? extends NodeFactory<? extends PythonBuiltinBaseNode>> getNodeFactories() {
        // The factories come back in the order fixed by CoroutineBuiltinsFactory.getFactories, one
        // per nested node class here.
        return CoroutineBuiltinsFactory.getFactories();
    }

    @Builtin(name = "cr_code", isGetter = true, minNumOfPositionalArgs = 1)
    @GenerateNodeFactory
    public abstract static class GetCode extends PythonUnaryBuiltinNode {
        @Specialization
        static Object getCode(PGenerator self) {
            // The code object is reached through the function that created the coroutine, not
            // stored on the coroutine itself.
            return self.getGeneratorFunction().getCode();
        }
    }

    @Builtin(name = "cr_await", isGetter = true, minNumOfPositionalArgs = 1)
    @GenerateNodeFactory
    public abstract static class GetAwait extends PythonUnaryBuiltinNode {
        @Specialization
        public Object getAwait(PGenerator self) {
            Object yieldFrom = self.getYieldFrom();
            // A null yield-from target means the coroutine is not currently delegating to another
            // awaitable, and Python code sees None rather than a Java null.
            return yieldFrom != null ? yieldFrom : PNone.NONE;
        }
    }

    @Builtin(name = "cr_frame", isGetter = true, minNumOfPositionalArgs = 1)
    @GenerateNodeFactory
    public abstract static class GetFrame extends PythonUnaryBuiltinNode {
        @Specialization
        public Object getFrame(VirtualFrame frame, PGenerator self,
                        @Cached GeneratorBuiltins.GetFrameNode getFrame) {
            // Delegates to the generator frame getter so coroutines and generators share one frame
            // lookup; the caller's frame is passed through unchanged.
            return getFrame.execute(frame, self);
        }
    }

    @Builtin(name = "cr_running", isGetter = true, minNumOfPositionalArgs = 1)
    @GenerateNodeFactory
    public abstract static class IsRunning extends PythonUnaryBuiltinNode {
        @Specialization
        public boolean isRunning(PGenerator self) {
            return self.isRunning();
        }
    }

    @Builtin(name = "cr_suspended", minNumOfPositionalArgs = 1, isGetter = true)
    @GenerateNodeFactory
    abstract static class GetSuspendedNode extends PythonUnaryBuiltinNode {
        @Specialization
        static boolean suspended(PGenerator self) {
            // All three conditions must hold: a coroutine that was never started gives False, one
            // paused at an await gives True, and one that has returned gives False.
            return self.isStarted() && !self.isRunning() && !self.isFinished();
        }
    }

    @Slot(value = Slot.SlotKind.am_await, isComplex = true)
    @GenerateNodeFactory
    abstract static class AwaitNode extends PythonUnaryBuiltinNode {
        @Specialization
        static Object await(PGenerator self,
                        @Bind PythonLanguage language) {
            // Awaiting yields a new wrapper object around the coroutine, not the coroutine itself,
            // so each await call creates a fresh wrapper.
            return PFactory.createCoroutineWrapper(language, self);
        }
    }

    @Slot(value = Slot.SlotKind.tp_repr, isComplex = true)
    @GenerateNodeFactory
    abstract static class ReprNode extends PythonUnaryBuiltinNode {
        @Specialization
        static TruffleString repr(PGenerator self,
                        @Cached StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode) {
            // The address part is the object hash in lowercase hex without leading zeros, e.g.
            // qualname "f" with hash 255 gives "<coroutine object f at 0xff>".
            return simpleTruffleStringFormatNode.format("<coroutine object %s at 0x%s>", self.getQualname(), Long.toHexString(PythonAbstractObject.objectHashCode(self)));
        }
    }

    @Builtin(name = "__class_getitem__", minNumOfPositionalArgs = 2, isClassmethod = true)
    @GenerateNodeFactory
    public abstract static class ClassGetItemNode extends PythonBinaryBuiltinNode {

        @Specialization
        static Object classGetItem(Object cls, Object key,
                        @Bind PythonLanguage language) {
            // Subscripting the class, e.g. with an int key, builds a generic alias of cls and key;
            // the key is not checked here.
            return PFactory.createGenericAlias(language, cls, key);
        }
    }
}
