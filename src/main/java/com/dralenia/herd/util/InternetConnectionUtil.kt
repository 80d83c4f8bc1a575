package com.dralenia.herd.util

import android.content.Context
import android.net.ConnectivityManager

object InternetConnectionUtil {

    /**
     * True when the device's active network is connected; false when there is none.
     */
    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
