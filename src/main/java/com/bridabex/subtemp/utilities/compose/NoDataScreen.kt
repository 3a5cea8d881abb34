/*
 * Fills all the space it is given, less 24 dp of padding on each side. The localized no-data text
 * is centred in the box and within its own lines, so wrapped text stays centred.
 */
package com.bridabex.subtemp.utilities.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bridabex.subtemp.R

/** What a list shows when it has nothing: a centred "No data" line. */
@Composable
fun NoDataScreen() {
    Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(id = R.string.no_data), textAlign = TextAlign.Center)
    }
}
