/*
 * Checks ArraySpeciesCreate and SpeciesConstructor on plain arrays, non-arrays, an Array subclass,
 * a null or bad @@species, an array of another realm, and lengths past the limit. Each test gets
 * its own context and realm, entered on the test thread by field initialisers and left after the
 * test.
 */
package com.oracle.truffle.js.nodes.array;

import com.oracle.truffle.js.runtime.JSContext;
import com.oracle.truffle.js.runtime.JSException;
import com.oracle.truffle.js.runtime.JSException.ErrorType;
import com.oracle.truffle.js.runtime.JSRealm;
import com.oracle.truffle.js.runtime.Symbol;
import com.oracle.truffle.js.runtime.builtins.JSArrayObject;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;
import com.oracle.truffle.js.runtime.objects.JSObject;
import com.oracle.truffle.js.runtime.objects.Undefined;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SpeciesNodesTest {

    private final JSContext context = new JSContext();
    private final JSRealm realm = context.createRealm();
    /**
     * JUnit makes a fresh instance for each test method, so this enter runs before every test and
     * the nodes find this realm.
     */
    private final JSRealm.Scope entered = realm.enter();
    private final JSFunctionObject array = realm.getArrayConstructor();

    @AfterEach
    void leave() {
        // Restores the thread's previous realm, so one test's realm does not stay current.
        entered.close();
    }

    @Test
    void arraySpeciesCreateMakesTheSpeciesArray() {
        ArraySpeciesCreateNode node = ArraySpeciesCreateNodeGen.create();
        // The array's constructor is Array, whose species getter returns Array, so a new length-5
        // array with this realm's prototype comes back.
        assertArray(realm.getArrayPrototype(), 5, node.execute(newObject(array, 3), 5));
        // A non-array never looks up a species.
        assertArray(realm.getArrayPrototype(), 2, node.execute(new JSDynamicObject(null), 2));

        JSFunctionObject subclass = subclassOfArray();
        // The species is the subclass, and its construct puts the subclass's prototype object on
        // the result.
        assertArray(subclass.get(JSObject.PROTOTYPE, subclass), 4, node.execute(newObject(subclass, 1), 4));

        JSFunctionObject nullSpecies = subclassOfArray();
        // An own null @@species shadows the inherited getter and counts as undefined.
        nullSpecies.defineData(Symbol.SYMBOL_SPECIES, null);
        assertArray(realm.getArrayPrototype(), 3, node.execute(newObject(nullSpecies, 1), 3));

        JSFunctionObject otherArray = context.createRealm().getArrayConstructor();
        // The other realm's Array is replaced by undefined, so this realm's Array.prototype is
        // used.
        assertArray(realm.getArrayPrototype(), 6, node.execute(newObject(otherArray, 1), 6));
    }

    @Test
    void arraySpeciesCreateRejectsBadSpeciesAndLength() {
        ArraySpeciesCreateNode node = ArraySpeciesCreateNodeGen.create();
        JSFunctionObject badSpecies = subclassOfArray();
        badSpecies.defineData(Symbol.SYMBOL_SPECIES, new JSDynamicObject(null));
        assertError(ErrorType.TypeError, () -> node.execute(newObject(badSpecies, 1), 1));
        // 2^32 is one past the largest length: ArrayCreate rejects it for a non-array, and Array's
        // constructor rejects it for an array.
        assertError(ErrorType.RangeError, () -> node.execute(Undefined.INSTANCE, 1L << 32));
        assertError(ErrorType.RangeError, () -> node.execute(newObject(array, 1), 1L << 32));
    }

    @Test
    void speciesConstructorChoosesTheConstructor() {
        SpeciesConstructorNode node = SpeciesConstructorNodeGen.create();
        // An object with no prototype has no constructor, so the default comes back.
        assertSame(array, node.execute(new JSDynamicObject(null), array));
        JSFunctionObject subclass = subclassOfArray();
        assertSame(subclass, node.execute(newObject(subclass, 0), array));
    }

    @Test
    void speciesConstructorRejectsNonObjectConstructorAndNonConstructorSpecies() {
        SpeciesConstructorNode node = SpeciesConstructorNodeGen.create();
        JSDynamicObject stringConstructor = new JSDynamicObject(null);
        stringConstructor.defineData(JSObject.CONSTRUCTOR, "not an object");
        // A string constructor property is not an object.
        assertError(ErrorType.TypeError, () -> node.execute(stringConstructor, array));

        JSFunctionObject badSpecies = subclassOfArray();
        badSpecies.defineData(Symbol.SYMBOL_SPECIES, new JSFunctionObject(null, realm, (thisArg, args) -> thisArg, null));
        // A function without a construct behaviour is not a valid species.
        assertError(ErrorType.TypeError, () -> node.execute(newObject(badSpecies, 0), array));
    }

    /** {@code class extends Array {}}: it inherits Array's @@species getter, which returns the receiver. */
    private JSFunctionObject subclassOfArray() {
        // Calling it without new throws TypeError, as a class constructor does; new delegates to
        // Array's construct with the subclass as new target.
        JSFunctionObject subclass = new JSFunctionObject(array, realm, (thisArg, args) -> {
            throw JSException.typeError("class constructor needs new");
        }, array::construct);
        // Instances inherit Array.prototype through this object and find the subclass as their
        // constructor.
        JSDynamicObject prototype = new JSDynamicObject(realm.getArrayPrototype());
        prototype.defineData(JSObject.CONSTRUCTOR, subclass);
        subclass.defineData(JSObject.PROTOTYPE, prototype);
        return subclass;
    }

    private static JSDynamicObject newObject(JSFunctionObject constructor, double length) {
        // The length is boxed as a Double, the Number form that Array's constructor accepts.
        return constructor.construct(new Object[]{length}, constructor);
    }

    private static void assertArray(Object prototype, long length, Object actual) {
        // The cast fails with ClassCastException if the result is not an array.
        JSArrayObject result = (JSArrayObject) actual;
        assertSame(prototype, result.getPrototype());
        assertEquals(length, result.getLength());
    }

    private static void assertError(ErrorType type, Executable executable) {
        assertEquals(type, assertThrows(JSException.class, executable).getErrorType());
    }
}
