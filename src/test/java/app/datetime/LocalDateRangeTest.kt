/*
 * Checks that a stepped LocalDate range includes both ends, and that a range ending before its
 * start is empty.
 */
package app.datetime

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class LocalDateRangeTest {

  @Test
  fun visitsEveryStepFromStartToEndInclusive() {
    val start = LocalDate.of(2024, 2, 27)
    assertEquals(
      listOf(start, LocalDate.of(2024, 2, 29), LocalDate.of(2024, 3, 2)),
      (start..LocalDate.of(2024, 3, 2) step 2).toList()
    )
    // An end one day before the start yields no dates.
    assertEquals(emptyList<LocalDate>(), (start..start.minusDays(1)).toList())
  }
}
