/*
 * Sends a value to one of eight conversion routines of PForeignToPTypeNode: a per-class cached
 * route and a generic route for classes that isOtherClass accepts, plus routes for Byte, Short,
 * Float, String, TruffleString and PException. Each route owns one bit of state_0_. executeConvert
 * only tries routes whose bit is set. On a miss it leaves compiled code and calls
 * executeAndSpecialize, which picks the route, sets its bit, creates any child node it needs and
 * runs it. The Uncached variant makes the same checks in the same order without state.
 */
package com.oracle.graal.python.nodes.interop;

import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PForeignToPTypeNode.class)
public final class PForeignToPTypeNodeGen extends PForeignToPTypeNode {

    /**
     * Accessor for fromObjectCached_cache. It supplies the volatile read and the compareAndSet
     * used in executeAndSpecialize, so two threads that specialize at the same time install at
     * most one cache entry.
     */
    static final InlineSupport.ReferenceField<PForeignToPTypeNodeGen.FromObjectCachedData> FROM_OBJECT_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromObjectCached_cache", PForeignToPTypeNodeGen.FromObjectCachedData.class);

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bits of the active routes: 0b1 cached class, 0b10 generic, 0b100 Byte, 0b1000 Short, 0b10000
     * Float, 0b100000 String, 0b1000000 TruffleString, 0b10000000 PException. Zero means no route
     * has run yet, so the call goes to executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Holds the single cached class. It is null before the first accepted value and again after
     * the node switches to the generic route.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private PForeignToPTypeNodeGen.FromObjectCachedData fromObjectCached_cache;
    @Node.Child private TruffleString.FromJavaStringNode fromString_fromJavaStringNode_;
    @Node.Child private TruffleString.SwitchEncodingNode fromTruffleString_switchEncodingNode_;

    private PForeignToPTypeNodeGen() {
    }

    /**
     * Tests the active routes in a fixed order and returns from the first one whose bit and type
     * test both match. Example: with state 0b100, a Short argument misses every test, so
     * executeAndSpecialize runs and adds bit 0b1000.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object executeConvert(final Object valueObj) {
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active */) {
            if ((state_0 & 0b11) != 0 /* is-active fromObjectCached(Object, Class) || fromObjectGeneric(Object) */) {
                if ((state_0 & 0b1) != 0 /* is-active fromObjectCached(Object, Class) */) {
                    PForeignToPTypeNodeGen.FromObjectCachedData s0_ = this.fromObjectCached_cache;
                    if (s0_ != null) {
                        assert DSLSupport.assertIdempotence(PForeignToPTypeNode.isOtherClass(s0_.cachedClass_));
                        // Compares the exact classes by identity, so a value of any other class
                        // misses here, even a subclass of the cached one.
                        if (valueObj.getClass() == s0_.cachedClass_) {
                            return PForeignToPTypeNode.fromObjectCached(valueObj, s0_.cachedClass_);
                        }
                    }
                }
                // Reached when the cached class misses or has been dropped. isOtherClass is
                // evaluated on each call because the generic route serves every class it accepts.
                if ((state_0 & 0b10) != 0 /* is-active fromObjectGeneric(Object) */ && PForeignToPTypeNode.isOtherClass(valueObj.getClass())) {
                    return PForeignToPTypeNode.fromObjectGeneric(valueObj);
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active fromByte(byte) */ && valueObj instanceof Byte) {
                byte valueJavaByte__ = (byte) valueObj;
                return PForeignToPTypeNode.fromByte(valueJavaByte__);
            }
            if ((state_0 & 0b1000) != 0 /* is-active fromShort(short) */ && valueObj instanceof Short) {
                short valueJavaShort__ = (short) valueObj;
                return PForeignToPTypeNode.fromShort(valueJavaShort__);
            }
            if ((state_0 & 0b10000) != 0 /* is-active fromFloat(float) */ && valueObj instanceof Float) {
                float valueJavaFloat__ = (float) valueObj;
                return PForeignToPTypeNode.fromFloat(valueJavaFloat__);
            }
            if ((state_0 & 0b100000) != 0 /* is-active fromString(String, FromJavaStringNode) */ && valueObj instanceof String) {
                String javaStringValue__ = (String) valueObj;
                TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromString_fromJavaStringNode_;
                // The null check covers a state bit that becomes visible before the child field.
                // executeAndSpecialize stores the child behind a store-store fence before it sets
                // the bit.
                if (fromJavaStringNode__ != null) {
                    return PForeignToPTypeNode.fromString(javaStringValue__, fromJavaStringNode__);
                }
            }
            if ((state_0 & 0b1000000) != 0 /* is-active fromTruffleString(TruffleString, SwitchEncodingNode) */ && valueObj instanceof TruffleString) {
                TruffleString s = (TruffleString) valueObj;
                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.fromTruffleString_switchEncodingNode_;
                if (switchEncodingNode__ != null) {
                    return PForeignToPTypeNode.fromTruffleString(s, switchEncodingNode__);
                }
            }
            if ((state_0 & 0b10000000) != 0 /* is-active fromPException(PException) */ && valueObj instanceof PException) {
                PException exception = (PException) valueObj;
                return PForeignToPTypeNode.fromPException(exception);
            }
        }
        // No active route matched, so compiled code that depends on the current state is
        // invalidated before state_0_ changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(valueObj);
    }

    /**
     * Picks the route for a value the fast path could not handle, records its bit and runs it,
     * testing in the same order as executeConvert. A value that no route accepts raises
     * UnsupportedSpecializationException and leaves state_0_ unchanged.
     */
    private Object executeAndSpecialize(final Object valueObj) {
        int state_0 = this.state_0_;
        // The class cache is only consulted while the generic route is inactive. Once that route
        // is active, accepted classes go straight to fromObjectGeneric.
        if ((state_0 & 0b10) == 0 /* is-not-active fromObjectGeneric(Object) */) {
            while (true) {
                int count0_ = 0;
                PForeignToPTypeNodeGen.FromObjectCachedData s0_ = (PForeignToPTypeNodeGen.FromObjectCachedData) PForeignToPTypeNodeGen.FROM_OBJECT_CACHED_CACHE_UPDATER.getVolatile(this);
                PForeignToPTypeNodeGen.FromObjectCachedData s0_original = s0_;
                if (s0_ != null) {
                    assert DSLSupport.assertIdempotence(PForeignToPTypeNode.isOtherClass(s0_.cachedClass_));
                    // The cache holds one class. A different class already cached raises count0_
                    // to 1, which blocks a new entry, and the value falls through to the generic
                    // route.
                    if (valueObj.getClass() != s0_.cachedClass_) {
                        count0_++;
                        s0_ = null;
                    }
                }
                if (s0_ == null && count0_ < 1) {
                    Class<? extends Object> cachedClass__ = valueObj.getClass();
                    if (PForeignToPTypeNode.isOtherClass(cachedClass__) && valueObj.getClass() == cachedClass__) {
                        s0_ = new PForeignToPTypeNodeGen.FromObjectCachedData();
                        s0_.cachedClass_ = cachedClass__;
                        // Installs the entry only if the field still holds the value read at the
                        // start of the loop. If another thread changed it, the loop rereads the
                        // field and tries again.
                        if (!PForeignToPTypeNodeGen.FROM_OBJECT_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                            continue;
                        }
                        state_0 = state_0 | 0b1 /* add-active fromObjectCached(Object, Class) */;
                        this.state_0_ = state_0;
                    }
                }
                // Covers both a new entry and a hit on an entry that another thread installed.
                // state_0_ is written only if bit 0b1 was not already set.
                if (s0_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0b1 /* add-active fromObjectCached(Object, Class) */;
                    if (state_0_ != state_0) {
                        this.state_0_ = state_0;
                    }
                    return PForeignToPTypeNode.fromObjectCached(valueObj, s0_.cachedClass_);
                }
                break;
            }
        }
        // Example: class A is cached first, then a value of class B arrives that isOtherClass also
        // accepts. count0_ became 1, so the value lands here. The cache is cleared, bit 0b1 is
        // removed and bit 0b10 is set, and from then on both A and B use fromObjectGeneric.
        if (PForeignToPTypeNode.isOtherClass(valueObj.getClass())) {
            this.fromObjectCached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active fromObjectCached(Object, Class) */;
            state_0 = state_0 | 0b10 /* add-active fromObjectGeneric(Object) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromObjectGeneric(valueObj);
        }
        if (valueObj instanceof Byte) {
            byte valueJavaByte__ = (byte) valueObj;
            state_0 = state_0 | 0b100 /* add-active fromByte(byte) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromByte(valueJavaByte__);
        }
        if (valueObj instanceof Short) {
            short valueJavaShort__ = (short) valueObj;
            state_0 = state_0 | 0b1000 /* add-active fromShort(short) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromShort(valueJavaShort__);
        }
        if (valueObj instanceof Float) {
            float valueJavaFloat__ = (float) valueObj;
            state_0 = state_0 | 0b10000 /* add-active fromFloat(float) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromFloat(valueJavaFloat__);
        }
        if (valueObj instanceof String) {
            String javaStringValue__ = (String) valueObj;
            // insert adopts the new child into this node's tree. requireNonNull enforces a real
            // node, and the fence makes the node's contents visible before the field and the bit
            // that let executeConvert use it.
            TruffleString.FromJavaStringNode fromJavaStringNode__ = this.insert(TruffleString.FromJavaStringNode.create());
            Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromString_fromJavaStringNode_ = fromJavaStringNode__;
            state_0 = state_0 | 0b100000 /* add-active fromString(String, FromJavaStringNode) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromString(javaStringValue__, fromJavaStringNode__);
        }
        if (valueObj instanceof TruffleString) {
            TruffleString s = (TruffleString) valueObj;
            TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromTruffleString_switchEncodingNode_ = switchEncodingNode__;
            state_0 = state_0 | 0b1000000 /* add-active fromTruffleString(TruffleString, SwitchEncodingNode) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromTruffleString(s, switchEncodingNode__);
        }
        if (valueObj instanceof PException) {
            PException exception = (PException) valueObj;
            state_0 = state_0 | 0b10000000 /* add-active fromPException(PException) */;
            this.state_0_ = state_0;
            return PForeignToPTypeNode.fromPException(exception);
        }
        throw new UnsupportedSpecializationException(this, null, valueObj);
    }

    /**
     * Used by Uncached.executeConvert. The boundary keeps the construction of the exception out of
     * compiled code.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException1(final Node arg0, final Object value) {
        return new UnsupportedSpecializationException(arg0, null, value);
    }

    /**
     * Each new node starts with state_0_ at zero, so its first call always specializes.
     */
    @NeverDefault
    public static PForeignToPTypeNode create() {
        return new PForeignToPTypeNodeGen();
    }

    @NeverDefault
    public static PForeignToPTypeNode getUncached() {
        return PForeignToPTypeNodeGen.UNCACHED;
    }

    /**
     * Holds the one cached class. The class is set before compareAndSet installs the holder and is
     * not written again.
     */
    @GeneratedBy(PForeignToPTypeNode.class)
    @DenyReplace
    private static final class FromObjectCachedData implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal Class<?> cachedClass_;

        FromObjectCachedData() {
        }
    }

    /**
     * A shared variant without state. Each call runs the checks of executeAndSpecialize in the
     * same order, with no caching and with uncached TruffleString nodes.
     */
    @GeneratedBy(PForeignToPTypeNode.class)
    @DenyReplace
    private static final class Uncached extends PForeignToPTypeNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object executeConvert(final Object valueObj) {
            if (PForeignToPTypeNode.isOtherClass(valueObj.getClass())) {
                return PForeignToPTypeNode.fromObjectGeneric(valueObj);
            }
            if (valueObj instanceof Byte) {
                byte valueJavaByte__ = (byte) valueObj;
                return PForeignToPTypeNode.fromByte(valueJavaByte__);
            }
            if (valueObj instanceof Short) {
                short valueJavaShort__ = (short) valueObj;
                return PForeignToPTypeNode.fromShort(valueJavaShort__);
            }
            if (valueObj instanceof Float) {
                float valueJavaFloat__ = (float) valueObj;
                return PForeignToPTypeNode.fromFloat(valueJavaFloat__);
            }
            if (valueObj instanceof String) {
                String javaStringValue__ = (String) valueObj;
                return PForeignToPTypeNode.fromString(javaStringValue__, TruffleString.FromJavaStringNode.getUncached());
            }
            if (valueObj instanceof TruffleString) {
                TruffleString s = (TruffleString) valueObj;
                return PForeignToPTypeNode.fromTruffleString(s, TruffleString.SwitchEncodingNode.getUncached());
            }
            if (valueObj instanceof PException) {
                PException exception = (PException) valueObj;
                return PForeignToPTypeNode.fromPException(exception);
            }
            throw PForeignToPTypeNodeGen.newUnsupportedSpecializationException1(this, valueObj);
        }
    }
}
