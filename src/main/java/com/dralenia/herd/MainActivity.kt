package com.dralenia.herd

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Shows the web app in a WebView.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val webView = ActivityCompat.requireViewById<WebView>(this, R.id.webView)
        webView.settings.javaScriptEnabled = true
        // Links of the web app open in this WebView, not in a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // The page gets the location when the splash obtained the location permission.
                val granted = ActivityCompat.checkSelfPermission(
                    this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                callback?.invoke(origin, granted, false)
            }
        }
        webView.loadUrl(WEB_APP_URL)
    }

    companion object {
        /**
         * The web app's address: this machine, where the web app runs during development.
         */
        const val WEB_APP_URL = "http://localhost:8080/"
    }
}
