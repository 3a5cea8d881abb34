package com.bridabex.subtemp.upgradeview

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * The billing page where the account's payment card is updated ("billing_ccupdate_url" extra).
 */
class LicenseCreditCardUpdateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("billing_ccupdate_url")?.let { webView.loadUrl(it) }
    }
}
