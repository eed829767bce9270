/*
 * Declares four enum constants, INT, TERM, KILL and HUP, with no fields or methods.
 */
package io.telrarel.orknux.orkbox.runtime

enum class Signal { INT, TERM, KILL, HUP }
