/*
 * Converts the object to a Truffle string and checks that the long index fits an int and lies
 * within the code-point length. It then returns the UTF-32 code point at that index, and each
 * failure along the way is raised as a Python exception.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.nodes.ErrorMessages;
import com.oracle.graal.python.nodes.PNodeWithContext;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.util.CannotCastException;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.util.OverflowException;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateCached;
import com.oracle.truffle.api.dsl.GenerateInline;
import com.oracle.truffle.api.dsl.GenerateUncached;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Reads the code point at the given index of a string. Only works for text sequences.
 */
@GenerateUncached
@GenerateInline
@GenerateCached(false)
public abstract class PyUnicodeReadCharNode extends PNodeWithContext {

    /**
     * Returns the code point of the object passed as type at index ix; inliningTarget is the node
     * that holds the inlined cached state.
     */
    public abstract int execute(Node inliningTarget, Object type, long ix);

    @Specialization
    static int doGeneric(Node inliningTarget, Object type, long ix,
                    @Cached CastToTruffleStringNode castToStringNode,
                    @Cached TruffleString.CodePointLengthNode codePointLengthNode,
                    @Cached TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode,
                    @Cached PRaiseNode raiseNode) {
        try {
            TruffleString s = castToStringNode.execute(inliningTarget, type);
            // intValueExact throws OverflowException for values outside int range, such as 2^31,
            // and that case is reported as the same IndexError as an in-range miss.
            int i = PInt.intValueExact(ix);
            // Negative indices are rejected rather than wrapped, so callers must normalize them
            // first; the length is counted in code points, not in bytes.
            if (i < 0 || i >= codePointLengthNode.execute(s, PythonUtils.TS_ENCODING)) {
                throw raiseNode.raise(inliningTarget, PythonBuiltinClassType.IndexError, ErrorMessages.STRING_INDEX_OUT_OF_RANGE);
            }
            return codePointAtIndexNode.execute(s, i);
        } catch (CannotCastException e) {
            throw raiseNode.raise(inliningTarget, PythonBuiltinClassType.TypeError, ErrorMessages.BAD_ARG_TYPE_FOR_BUILTIN_OP);
        } catch (OverflowException e) {
            throw raiseNode.raise(inliningTarget, PythonBuiltinClassType.IndexError, ErrorMessages.STRING_INDEX_OUT_OF_RANGE);
        }
    }
}
