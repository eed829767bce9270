/*
 * Converts a value to java.math.BigInteger through a self-specializing Truffle node. Each execute
 * overload reads a five-bit state mask and runs the first enabled case that matches the value:
 * Boolean, Integer, Long, PInt, then a generic path. When no enabled case matches, it drops to the
 * interpreter and calls executeAndSpecialize, which sets the bit for the case it picks and then
 * performs the conversion. The generic path uses a GenericData child, inserted on first use, that
 * holds a nested cast node and the fields behind four shared inlined helper nodes. There are three
 * forms: a cached node from create, one shared stateless instance from getUncached, and an Inlined
 * variant that keeps its state in fields of the node passed in.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.util.Objects;

/**
 * Cached form of the node: state and genericCache are instance fields, so each node returned by
 * create specializes independently of the others.
 */
@GeneratedBy(CastToJavaBigIntegerNode.class)
public final class CastToJavaBigIntegerNodeGen extends CastToJavaBigIntegerNode {

    /**
     * Updater over GenericData.generic_state_0_, one int shared by the four inlined helpers below;
     * each helper gets its own bit range through subUpdater(offset, length), and the ranges must
     * not overlap.
     */
    private static final InlineSupport.StateField GENERIC_STATE_UPDATER = InlineSupport.StateField.create(GenericData.lookup(), "generic_state_0_");
    /**
     * The raise helper takes a single bit, offset 0 and length 1.
     */
    private static final PRaiseNode RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GENERIC_STATE_UPDATER.subUpdater(0, 1)));
    /**
     * Class lookup takes twelve bits, 1 through 12, plus two child reference fields of GenericData
     * for its own sub-nodes.
     */
    private static final GetClassNode GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, GENERIC_STATE_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_getClassNode__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_getClassNode__field2_", com.oracle.graal.python.nodes.object.GetRegisteredClassNode.class)));
    /**
     * Index check takes seven bits, 13 through 19, plus one reference field.
     */
    private static final PyIndexCheckNode INDEX_CHECK_NODE = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, GENERIC_STATE_UPDATER.subUpdater(13, 7), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_indexCheckNode__field1_", com.oracle.truffle.api.nodes.Node.class)));
    /**
     * Index conversion takes four bits, 20 through 23, so the four ranges use 24 bits of the int.
     * These helpers are static and shared by every node; each one finds its per-use state through
     * the node argument, which is why generic is handed the GenericData instance.
     */
    private static final PyNumberIndexNode INDEX_NODE = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, GENERIC_STATE_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(GenericData.lookup(), "generic_indexNode__field1_", com.oracle.truffle.api.nodes.Node.class)));
    /**
     * Shared stateless instance returned by getUncached.
     */
    private static final CastToJavaBigIntegerNodeGen.Uncached UNCACHED = new CastToJavaBigIntegerNodeGen.Uncached();

    /**
     * Bits 0b1 Boolean, 0b10 Integer, 0b100 Long, 0b1000 PInt and 0b10000 generic. Bits are only
     * ever added, never cleared. Because the field is compilation-final, compiled code treats it
     * as a constant, so every change is preceded by transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int state;
    /**
     * Stays null until the generic case is first chosen; once set, it is adopted as a child of
     * this node.
     */
    @Child private GenericData genericCache;

    private CastToJavaBigIntegerNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public BigInteger execute(com.oracle.truffle.api.nodes.Node node, Object value) {
        // Reads the field once, so every test below works on the same snapshot.
        int state = this.state;
        // A state of zero means no case is enabled yet, so the tests are skipped and the call goes
        // straight to specialization.
        if (state != 0) {
            if ((state & 0b1) != 0) {
                if (value instanceof Boolean) {
                    boolean typedValue = (boolean) (Boolean) value;
                    return CastToJavaBigIntegerNode.fromBoolean(typedValue);
                }
            }
            if ((state & 0b10) != 0) {
                if (value instanceof Integer) {
                    int typedValue = (int) (Integer) value;
                    return CastToJavaBigIntegerNode.fromInt(typedValue);
                }
            }
            if ((state & 0b100) != 0) {
                if (value instanceof Long) {
                    long typedValue = (long) (Long) value;
                    return CastToJavaBigIntegerNode.fromLong(typedValue);
                }
            }
            if ((state & 0b1000) != 0) {
                if (value instanceof PInt) {
                    PInt typedValue = (PInt) value;
                    return CastToJavaBigIntegerNode.fromPInt(typedValue);
                }
            }
            // The generic case also takes values of the four simple types when their own bit is
            // unset. For example, with state 0b10000 an Integer 5 goes to generic, not to fromInt.
            if ((state & 0b10000) != 0) {
                GenericData s4_ = this.genericCache;
                // If the cache has not been published, the call falls through to specialization
                // instead of passing a null holder on.
                if (s4_ != null) {
                    // Passes s4_ as the node so that the static helpers read and write their state
                    // in GenericData's fields, and passes s4_.rec as the nested cast node.
                    return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                }
            }
        }
        // Invalidates any compiled code that assumed the old state, then specializes in the
        // interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(node, value);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public BigInteger execute(com.oracle.truffle.api.nodes.Node node, boolean value) {
        int state = this.state;
        // Mask 0b10001 keeps only the Boolean bit and the generic bit, the two cases that can
        // handle a boolean. With state 0b00110 (Integer and Long enabled), 0b00110 & 0b10001 is 0,
        // so the call specializes and bit 0 is added, giving 0b00111.
        if ((state & 0b10001) != 0) {
            if ((state & 0b1) != 0) {
                return CastToJavaBigIntegerNode.fromBoolean(value);
            }
            if ((state & 0b10000) != 0) {
                GenericData s4_ = this.genericCache;
                if (s4_ != null) {
                    return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                }
            }
        }
        // The boolean is boxed when it is passed to the Object-typed executeAndSpecialize.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(node, value);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public BigInteger execute(com.oracle.truffle.api.nodes.Node node, int value) {
        int state = this.state;
        // Mask 0b10010 selects the Integer bit or the generic bit.
        if ((state & 0b10010) != 0) {
            if ((state & 0b10) != 0) {
                return CastToJavaBigIntegerNode.fromInt(value);
            }
            if ((state & 0b10000) != 0) {
                GenericData s4_ = this.genericCache;
                if (s4_ != null) {
                    return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(node, value);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public BigInteger execute(com.oracle.truffle.api.nodes.Node node, long value) {
        int state = this.state;
        // Mask 0b10100 selects the Long bit or the generic bit.
        if ((state & 0b10100) != 0) {
            if ((state & 0b100) != 0) {
                return CastToJavaBigIntegerNode.fromLong(value);
            }
            if ((state & 0b10000) != 0) {
                GenericData s4_ = this.genericCache;
                if (s4_ != null) {
                    return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(node, value);
    }

    /**
     * Tests the types in the same order as execute, so the case enabled here is the one later
     * calls will try first for that type. It ORs in the new bit without clearing earlier ones,
     * writes the state back, then converts.
     */
    private BigInteger executeAndSpecialize(com.oracle.truffle.api.nodes.Node node, Object value) {
        int state = this.state;
        if (value instanceof Boolean) {
            boolean typedValue = (boolean) (Boolean) value;
            state = state | 0b1;
            this.state = state;
            return CastToJavaBigIntegerNode.fromBoolean(typedValue);
        }
        if (value instanceof Integer) {
            int typedValue = (int) (Integer) value;
            state = state | 0b10;
            this.state = state;
            return CastToJavaBigIntegerNode.fromInt(typedValue);
        }
        if (value instanceof Long) {
            long typedValue = (long) (Long) value;
            state = state | 0b100;
            this.state = state;
            return CastToJavaBigIntegerNode.fromLong(typedValue);
        }
        if (value instanceof PInt) {
            PInt typedValue = (PInt) value;
            state = state | 0b1000;
            this.state = state;
            return CastToJavaBigIntegerNode.fromPInt(typedValue);
        }
        {
            // Reached only for a value that is none of the four simple types. The holder is
            // inserted as a child of this node so that it is adopted before use.
            GenericData s4_ = insert(new GenericData());
            // The nested cast is a separate cached node, adopted by the holder and later passed to
            // generic as its recursive converter.
            CastToJavaBigIntegerNode recNode = s4_.insert(CastToJavaBigIntegerNodeGen.create());
            // Enforces the rule that this cache never holds a default value; create always returns
            // a new node, so the check passes.
            Objects.requireNonNull(recNode, """
                            A specialization cache returned a default value. The cache initializer must never return a default value for this cache. \
                            Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.""");
            s4_.rec = recNode;
            // Orders the write of rec before the publication of genericCache, so another thread
            // that sees the holder also sees its rec set.
            VarHandle.storeStoreFence();
            // The holder is published before the generic bit is set, matching the null check the
            // execute paths make when the bit is on.
            this.genericCache = s4_;
            state = state | 0b10000;
            this.state = state;
            return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, recNode, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
        }
    }

    /**
     * Returns a fresh cached node with all state bits clear, so its first call always specializes.
     */
    @NeverDefault
    public static CastToJavaBigIntegerNode create() {
        return new CastToJavaBigIntegerNodeGen();
    }

    /**
     * Every call returns the same instance.
     */
    @NeverDefault
    public static CastToJavaBigIntegerNode getUncached() {
        return UNCACHED;
    }

    /**
     * The caller must supply a 5-bit state field, as index 0, and one Node reference field, as
     * index 1, which the Inlined constructor reads back.
     */
    @NeverDefault
    public static CastToJavaBigIntegerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new CastToJavaBigIntegerNodeGen.Inlined(target);
    }

    /**
     * Same dispatch as the cached form, but state and the holder live in fields of the host node
     * passed as node. Because it is unadoptable, one instance can serve many hosts.
     */
    @GeneratedBy(CastToJavaBigIntegerNode.class)
    @DenyReplace
    private static final class Inlined extends CastToJavaBigIntegerNode implements UnadoptableNode {

        private final InlineSupport.StateField stateField;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<GenericData> genericCache;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(CastToJavaBigIntegerNode.class);
            // Takes the five state bits from required field 0.
            this.stateField = target.getState(0, 5);
            // Required field 1 holds the GenericData for the generic case.
            this.genericCache = target.getReference(1, GenericData.class);
        }

        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, Object value) {
            // State is read from the node argument, which must be the host whose fields the target
            // describes; a different node would read unrelated state.
            int state = stateField.get(node);
            if (state != 0) {
                if ((state & 0b1) != 0) {
                    if (value instanceof Boolean) {
                        boolean typedValue = (boolean) (Boolean) value;
                        return CastToJavaBigIntegerNode.fromBoolean(typedValue);
                    }
                }
                if ((state & 0b10) != 0) {
                    if (value instanceof Integer) {
                        int typedValue = (int) (Integer) value;
                        return CastToJavaBigIntegerNode.fromInt(typedValue);
                    }
                }
                if ((state & 0b100) != 0) {
                    if (value instanceof Long) {
                        long typedValue = (long) (Long) value;
                        return CastToJavaBigIntegerNode.fromLong(typedValue);
                    }
                }
                if ((state & 0b1000) != 0) {
                    if (value instanceof PInt) {
                        PInt typedValue = (PInt) value;
                        return CastToJavaBigIntegerNode.fromPInt(typedValue);
                    }
                }
                if ((state & 0b10000) != 0) {
                    GenericData s4_ = genericCache.get(node);
                    if (s4_ != null) {
                        return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, boolean value) {
            int state = stateField.get(node);
            if ((state & 0b10001) != 0) {
                if ((state & 0b1) != 0) {
                    return CastToJavaBigIntegerNode.fromBoolean(value);
                }
                if ((state & 0b10000) != 0) {
                    GenericData s4_ = genericCache.get(node);
                    if (s4_ != null) {
                        return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, int value) {
            int state = stateField.get(node);
            if ((state & 0b10010) != 0) {
                if ((state & 0b10) != 0) {
                    return CastToJavaBigIntegerNode.fromInt(value);
                }
                if ((state & 0b10000) != 0) {
                    GenericData s4_ = genericCache.get(node);
                    if (s4_ != null) {
                        return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, long value) {
            int state = stateField.get(node);
            if ((state & 0b10100) != 0) {
                if ((state & 0b100) != 0) {
                    return CastToJavaBigIntegerNode.fromLong(value);
                }
                if ((state & 0b10000) != 0) {
                    GenericData s4_ = genericCache.get(node);
                    if (s4_ != null) {
                        return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, s4_.rec, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        private BigInteger executeAndSpecialize(com.oracle.truffle.api.nodes.Node node, Object value) {
            int state = stateField.get(node);
            if (value instanceof Boolean) {
                boolean typedValue = (boolean) (Boolean) value;
                state |= 0b1;
                stateField.set(node, state);
                return CastToJavaBigIntegerNode.fromBoolean(typedValue);
            }
            if (value instanceof Integer) {
                int typedValue = (int) (Integer) value;
                state |= 0b10;
                stateField.set(node, state);
                return CastToJavaBigIntegerNode.fromInt(typedValue);
            }
            if (value instanceof Long) {
                long typedValue = (long) (Long) value;
                state |= 0b100;
                stateField.set(node, state);
                return CastToJavaBigIntegerNode.fromLong(typedValue);
            }
            if (value instanceof PInt) {
                PInt typedValue = (PInt) value;
                state |= 0b1000;
                stateField.set(node, state);
                return CastToJavaBigIntegerNode.fromPInt(typedValue);
            }
            {
                // The holder is inserted under the host node, since this object cannot adopt
                // children.
                GenericData s4_ = node.insert(new GenericData());
                CastToJavaBigIntegerNode recNode = s4_.insert(CastToJavaBigIntegerNodeGen.create());
                Objects.requireNonNull(recNode, """
                                A specialization cache returned a default value. The cache initializer must never return a default value for this cache. \
                                Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.""");
                s4_.rec = recNode;
                VarHandle.storeStoreFence();
                // Stores the holder into the host's reference field after the fence and before the
                // state bit is set, keeping the same publication order as the cached form.
                genericCache.set(node, s4_);
                state |= 0b10000;
                stateField.set(node, state);
                return CastToJavaBigIntegerNode.generic(s4_, value, RAISE_NODE, recNode, GET_CLASS_NODE, INDEX_CHECK_NODE, INDEX_NODE);
            }
        }
    }

    /**
     * Child node that holds everything the generic case needs: the nested cast node and the
     * backing fields of the four inlined helpers.
     */
    @GeneratedBy(CastToJavaBigIntegerNode.class)
    @DenyReplace
    private static final class GenericData extends com.oracle.truffle.api.nodes.Node implements DSLSupport.SpecializationDataNode {

        /**
         * Backing int for the helpers' bit ranges: 1 bit for raise, 12 for class lookup, 7 for
         * index check and 4 for index conversion.
         */
        @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private int generic_state_0_;
        /**
         * Nested cast node passed to generic for recursive conversion.
         */
        @Child CastToJavaBigIntegerNode rec;
        /**
         * Reference fields that the inlined helpers fill and read through the ReferenceField
         * handles created in the static initializers, by field name.
         */
        @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private com.oracle.truffle.api.nodes.Node generic_getClassNode__field1_;
        @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private com.oracle.graal.python.nodes.object.GetRegisteredClassNode generic_getClassNode__field2_;
        @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private com.oracle.truffle.api.nodes.Node generic_indexCheckNode__field1_;
        @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private com.oracle.truffle.api.nodes.Node generic_indexNode__field1_;

        GenericData() {
        }

        /**
         * Gives the StateField and ReferenceField factories a lookup with access to these private
         * fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless form: it keeps no bits, so every call re-tests the value's type in the same order
     * as the cached form.
     */
    @GeneratedBy(CastToJavaBigIntegerNode.class)
    @DenyReplace
    private static final class Uncached extends CastToJavaBigIntegerNode implements UnadoptableNode {

        /**
         * Kept behind a Truffle boundary so that partial evaluation does not inline this code.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, Object value) {
            if (value instanceof Boolean) {
                boolean typedValue = (boolean) (Boolean) value;
                return CastToJavaBigIntegerNode.fromBoolean(typedValue);
            }
            if (value instanceof Integer) {
                int typedValue = (int) (Integer) value;
                return CastToJavaBigIntegerNode.fromInt(typedValue);
            }
            if (value instanceof Long) {
                long typedValue = (long) (Long) value;
                return CastToJavaBigIntegerNode.fromLong(typedValue);
            }
            if (value instanceof PInt) {
                PInt typedValue = (PInt) value;
                return CastToJavaBigIntegerNode.fromPInt(typedValue);
            }
            // Uses the caller's node together with the uncached singletons of each helper,
            // including the shared uncached instance as the nested cast.
            return CastToJavaBigIntegerNode.generic(node, value, PRaiseNode.getUncached(), CastToJavaBigIntegerNodeGen.getUncached(), GetClassNode.getUncached(), PyIndexCheckNode.getUncached(), PyNumberIndexNodeGen.getUncached());
        }

        /**
         * Unlike the cached form, the primitive overloads never reach generic: a boolean always
         * goes to fromBoolean.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, boolean value) {
            return CastToJavaBigIntegerNode.fromBoolean(value);
        }

        @CompilerDirectives.TruffleBoundary
        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, int value) {
            // An int always goes to fromInt.
            return CastToJavaBigIntegerNode.fromInt(value);
        }

        @CompilerDirectives.TruffleBoundary
        @Override
        public BigInteger execute(com.oracle.truffle.api.nodes.Node node, long value) {
            // A long always goes to fromLong.
            return CastToJavaBigIntegerNode.fromLong(value);
        }

    }
}
