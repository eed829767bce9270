/*
 * Signals a program that cannot start, reusing the underlying cause's message.
 */
package io.telrarel.orknux.orkbox.runtime

import java.io.IOException

class ProgramNotFoundException(program: String, cause: Throwable) :
    IOException("Cannot run $program: ${cause.message}", cause)
