@file:JvmName("ModelServiceKt")

package io.telrarel.orknux.connector.model

import java.time.LocalDate

/**
 * The dates a usage report covers, as (since, until), with both clamped to today.
 * A missing end is today; a missing start lies [days] days back from the end, counting it.
 */
fun usageWindow(
  days: Int,
  from: LocalDate?,
  to: LocalDate?,
  today: LocalDate,
): Pair<LocalDate, LocalDate> = when {
  from != null && to != null -> {
    val until = maxOf(from, to).coerceAtMost(today)
    // Reversed dates are swapped, and since is clamped so it never passes until.
    minOf(from, to).coerceAtMost(until) to until
  }
  from != null -> from.coerceAtMost(today) to today
  to != null -> {
    val until = to.coerceAtMost(today)
    // days = 7 ending on the 10th gives the 4th through the 10th.
    until.minusDays((days - 1).toLong()) to until
  }
  else -> today.minusDays((days - 1).toLong()) to today
}

/**
 * Returns [value] unchanged if it lies within [lowest]..[highest], or null for null;
 * any other value is rejected.
 */
fun sampled(value: Double?, called: String, lowest: Double, highest: Double): Double? = value?.also {
  // Both ends are inclusive; NaN is rejected.
  require(value in lowest..highest) { "The $called has to be between $lowest and $highest." }
}
