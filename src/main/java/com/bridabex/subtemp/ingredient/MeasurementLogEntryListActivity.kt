/*
 * Shows one button per measurement log entry that a serialized IngredientListDataBuilder selects,
 * and finishes with the tapped entry's id, or with RESULT_CANCELED from the Cancel button.
 */
package com.bridabex.subtemp.ingredient

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bridabex.subtemp.R

/**
 * Lets the user pick one measurement log entry of those the [IngredientListDataBuilder] selects. The
 * chosen entry's id comes back under "MeasurementLogEntryId" with RESULT_OK.
 */
class MeasurementLogEntryListActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_tl_list)
        findViewById<TextView>(R.id.txt_tl_title).setText(R.string.tl_pick_item)
        val rows = findViewById<LinearLayout>(R.id.tl_rows)
        // A missing or mistyped extra leaves the builder null, so build is skipped and the screen
        // shows only Cancel.
        val builder = intent.getSerializableExtra(EXTRA_BUILDER) as? IngredientListDataBuilder
        builder?.build().orEmpty().forEach { mle ->
            rows.addView(Button(this).apply {
                text = mle.fullName
                setOnClickListener {
                    // The activity finishes right after setting the result, so one tap picks at
                    // most one entry.
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, mle.id))
                    finish()
                }
            })
        }
        // The layout's first bottom button is reused as Cancel and the second is hidden, leaving
        // Cancel as the only bottom button.
        findViewById<Button>(R.id.btn_tl_first).apply {
            setText(R.string.cancel)
            setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        findViewById<View>(R.id.btn_tl_second).visibility = View.GONE
    }

    companion object {
        private const val EXTRA_BUILDER = "IngredientListDataBuilder"
        private const val EXTRA_RESULT = "MeasurementLogEntryId"

        /**
         * The builder goes in as a Serializable extra, which works because it holds only ids and
         * filters, not Realm objects.
         */
        @JvmStatic
        fun create(context: Context?, builder: IngredientListDataBuilder): Intent =
            Intent(context, MeasurementLogEntryListActivity::class.java).putExtra(EXTRA_BUILDER, builder)
    }
}
