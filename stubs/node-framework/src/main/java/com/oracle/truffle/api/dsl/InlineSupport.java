/*
 * Truffle's InlineSupport also offers reference and primitive field kinds, and InlineTarget there
 * has getReference and getPrimitive. Here only int StateFields and getState exist, so code that
 * asks an InlineTarget for other kinds of field does not compile.
 */
package com.oracle.truffle.api.dsl;

import com.oracle.truffle.api.nodes.Node;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Stand-in for the node framework's support of inlined state, for local runs and tests. A node
 * keeps its state bits in an int field of its own; inlined profiles read and write ranges of those
 * bits on the node they are given.
 */
public final class InlineSupport {

    private InlineSupport() {
    }

    /** Marks a state field that is read and written through a {@link StateField}. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface UnsafeAccessedField {
    }

    /** A view of bits {@code [offset, offset + length)} of an int field of a node class. */
    public static final class StateField {

        private final VarHandle field;
        private final int offset;
        private final int length;

        private StateField(VarHandle field, int offset, int length) {
            this.field = field;
            this.offset = offset;
            this.length = length;
        }

        /** The whole int field {@code fieldName} of the lookup's class, which may be private to it. */
        public static StateField create(MethodHandles.Lookup lookup, String fieldName) {
            try {
                return new StateField(lookup.findVarHandle(lookup.lookupClass(), fieldName, int.class), 0, Integer.SIZE);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalArgumentException("no int field " + fieldName + " in " + lookup.lookupClass().getName(), e);
            }
        }

        /** The bits {@code [bitOffset, bitOffset + bitLength)} of this view. */
        public StateField subUpdater(int bitOffset, int bitLength) {
            if (bitOffset < 0 || bitLength <= 0 || bitOffset + bitLength > length) {
                throw new IllegalArgumentException("bits " + bitOffset + "+" + bitLength + " overflow a view of " + length + " bits");
            }
            return new StateField(field, offset + bitOffset, bitLength);
        }

        private int bitLength() {
            return length;
        }

        private int mask() {
            return length == Integer.SIZE ? -1 : (1 << length) - 1;
        }

        /** This view's bits of {@code node}'s field, shifted down to bit 0. */
        public int get(Node node) {
            return ((int) field.get(node) >>> offset) & mask();
        }

        /** Replaces this view's bits of {@code node}'s field with {@code value}, keeping the others. */
        public void set(Node node, int value) {
            int old = (int) field.get(node);
            field.set(node, (old & ~(mask() << offset)) | ((value & mask()) << offset));
        }
    }

    /** The state an inlined object is given: the fields it keeps its bits in. */
    public static final class InlineTarget {

        private final StateField[] fields;

        private InlineTarget(StateField[] fields) {
            this.fields = fields;
        }

        /** A target for an inlined object of class {@code forClass}, stored in {@code fields}. */
        public static InlineTarget create(Class<?> forClass, StateField... fields) {
            return new InlineTarget(fields.clone());
        }

        /** Field {@code index}, which must be {@code bitLength} bits wide. */
        public StateField getState(int index, int bitLength) {
            if (index >= fields.length) {
                throw new IllegalArgumentException("no state field " + index);
            }
            StateField field = fields[index];
            if (field.bitLength() != bitLength) {
                throw new IllegalArgumentException("state field " + index + " has " + field.bitLength() + " bits, " + bitLength + " needed");
            }
            return field;
        }
    }
}
