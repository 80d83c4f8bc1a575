/*
 * Checks under Robolectric that MainActivity, after setup runs its create, start and resume steps,
 * loads WEB_APP_URL in its WebView with JavaScript on.
 */
package com.dralenia.herd

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun loadsWebAppWithJavaScript() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webView)
        // The shadow records the last URL passed to loadUrl.
        assertEquals(MainActivity.WEB_APP_URL, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
