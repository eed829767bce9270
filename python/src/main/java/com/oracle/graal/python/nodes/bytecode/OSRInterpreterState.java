/*
 * Immutable holder for a stack top index, plus a loop stride of 256 and its reciprocal
 * probability, 1/256.
 */
package com.oracle.graal.python.nodes.bytecode;

@SuppressWarnings("unused")
final class OSRInterpreterState {
    static final int REPORT_LOOP_STRIDE = 1 << 8;
    static final double REPORT_LOOP_PROBABILITY = 1.0 / (double) REPORT_LOOP_STRIDE;

    public final int stackTop;

    public OSRInterpreterState(int stackTop) {
        this.stackTop = stackTop;
    }

}
