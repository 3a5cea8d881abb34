package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.widget.SegmentedButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** The event of each tap that selects the segment. */
fun <E> SegmentedButton.watchSelected(event: () -> E): Observable<E> = clicks().map { event() }
