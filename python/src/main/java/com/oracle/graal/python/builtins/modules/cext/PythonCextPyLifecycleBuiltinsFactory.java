/*
 * Node class for the C-API Py_AtExit entry point. It accepts only a boxed Long, unboxes it and
 * hands it to doGeneric; any other argument ends in UnsupportedSpecializationException. It keeps
 * no state, so there is no specialization step.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;

@GeneratedBy(PythonCextPyLifecycleBuiltins.class)
public final class PythonCextPyLifecycleBuiltinsFactory {

    @GeneratedBy(PythonCextPyLifecycleBuiltins.Py_AtExit.class)
    static final class Py_AtExitNodeGen extends PythonCextPyLifecycleBuiltins.Py_AtExit {

        private Py_AtExitNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0) {
            if (((a0) instanceof Long)) {
                long a0_ = ((long) (a0));
                return doGeneric(a0_);
            }
            // A non-Long argument leaves compiled code before throwing, so the exception is built
            // in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, a0);
        }

        @NeverDefault
        public static PythonCextPyLifecycleBuiltins.Py_AtExit create() {
            return new Py_AtExitNodeGen();
        }
    }
}
