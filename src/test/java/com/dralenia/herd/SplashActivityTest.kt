/*
 * Drives SplashActivity under Robolectric through its startup flow: the location permission
 * dialog, the denial count kept in SharedPreferences under "locationPermission", the
 * go-to-settings dialog, the location-off and offline alert dialogs, and the delayed start of
 * MainActivity. Each test launches the activity through launch, then works the latest dialog with
 * clicks and idles the main looper so that posted work runs. Permission answers go straight into
 * onRequestPermissionsResult, and settings screens are answered through receiveResult, since no
 * system UI runs. Permissions, providers and preferences are set before launch when a test expects
 * a given dialog right after launching.
 */
package com.dralenia.herd

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dralenia.herd.databinding.ActivitySplashBinding
import com.dralenia.herd.util.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Fine, then coarse location: the order the Grant request is expected to ask for them in.
     */
    private val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Resolving the launcher intent first also proves that the manifest makes SplashActivity the
     * launcher entry; setup then creates, starts and resumes it with that intent.
     */
    private fun launch(): SplashActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, name)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /**
     * Grants both permissions at the application level, so permission checks report them granted
     * from then on.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(*locationPermissions)

    /**
     * Tests fetch this again after each step, because a step may show a new dialog instead of
     * reusing the old one.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Idling the main looper runs what the click posted, such as a dismissal or a new dialog,
     * before the test checks state.
     */
    private fun click(dialog: Dialog, id: Int) {
        dialog.requireViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Tests preset this counter to 2 to open directly on the go-to-settings dialog.
     */
    private fun denialCount() = SharedPreferencesUtil(app).getIntData("locationPermission")

    /**
     * Returns the request that the Grant button made, as recorded by the activity's shadow.
     */
    private fun clickGrant(activity: Activity): ShadowActivity.PermissionsRequest {
        click(latestDialog(), R.id.btnGrantPermission)
        return shadowOf(activity).lastRequestedPermission
    }

    /** Clicks Grant and answers the request; the framework's flag is cleared as the system does. */
    private fun clickGrantAndAnswer(activity: Activity, vararg results: Int) {
        val request = clickGrant(activity)
        // Activity.requestPermissions refuses a new request while this field is true, so a second
        // Grant in the same test would not reach the shadow.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // Results are matched to the requested permissions by position, so the first result
        // answers fine location and the second coarse.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /**
     * Advancing the clock 1500 ms lets the delayed start fire; MainActivity must be the next
     * started activity and the splash must be finishing.
     */
    private fun assertMainActivityOpens(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherOpensOnSplashLayoutWithLinkedResources() {
        val activity = launch()
        val root = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // A binding on the content root shows that the layout was set through data binding, not
        // merely inflated.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(root) is ActivitySplashBinding)
        // These ids must resolve to the expected entry names in the app's resources.
        assertEquals("app_name", activity.resources.getResourceEntryName(R.string.app_name))
        assertEquals("dialog_permission", activity.resources.getResourceEntryName(R.layout.dialog_permission))
        assertEquals("pin", activity.resources.getResourceEntryName(R.drawable.pin))
    }

    @Test
    fun permissionDialogShowsTextsAndIconAndGrantRequestsLocation() {
        val activity = launch()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Location Permission", dialog.text(R.id.dialogTitle))
        assertEquals(
            activity.getString(R.string.app_name) +
                " gathers your location information when you are remote login using the app.",
            dialog.text(R.id.dialogSubTitle)
        )
        // The pin drawable is the background of ivClose, checked by the resource id it was created
        // from.
        val icon = dialog.requireViewById<View>(R.id.ivClose).background
        assertEquals(R.drawable.pin, shadowOf(icon).createdFromResId)
        // Grant asks for fine and coarse location in that order and dismisses the dialog.
        assertEquals(locationPermissions.toList(), clickGrant(activity).requestedPermissions.toList())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun firstDenialAsksAgainAndSecondShowsGoToSettings() {
        val activity = launch()
        // Both denied: the count becomes 1 and the permission dialog is shown again.
        clickGrantAndAnswer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        assertEquals(1, denialCount())
        assertTrue(latestDialog().isShowing)
        assertEquals("Location Permission", latestDialog().text(R.id.dialogTitle))

        // A second denial makes the count 2 and switches to the go-to-settings dialog.
        clickGrantAndAnswer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        assertEquals(2, denialCount())
        val settings = latestDialog()
        assertTrue(settings.isShowing)
        assertEquals(activity.getString(R.string.allow_location), settings.text(R.id.tvSettingDialogTitle))
        assertTrue(
            settings.text(R.id.dialogSubTitle)
                .endsWith("Select Allow all the time for location access.Additionally,please enable Precise Location to enhance accuracy.")
        )
    }

    @Test
    fun onlyOnePermissionGrantedCountsAsDenial() {
        val activity = launch()
        // Coarse granted with fine denied still counts as a denial.
        clickGrantAndAnswer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        assertEquals(1, denialCount())
    }

    @Test
    fun goToSettingsOpensAppDetailsAndMovesOnWhenGrantedAndCloseFinishes() {
        // A stored count of 2 makes launch open on the go-to-settings dialog instead of the
        // permission dialog.
        SharedPreferencesUtil(app).saveIntData("locationPermission", 2)
        val closed = launch()
        click(latestDialog(), R.id.tvCloseApp)
        assertTrue(closed.isFinishing)

        val activity = launch()
        click(latestDialog(), R.id.tvGoToSettings)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent targets this app's details page through a package URI.
        assertEquals(Uri.parse("package:com.dralenia.herd"), settings.data)

        grantLocation()
        // With the permission now granted, returning from settings moves on even with
        // RESULT_CANCELED.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(activity).nextStartedActivity // the settings screen, started before
        assertMainActivityOpens(activity)
    }

    @Test
    fun returnFromSettingsWithoutPermissionShowsGoToSettingsAgain() {
        SharedPreferencesUtil(app).saveIntData("locationPermission", 2)
        val activity = launch()
        click(latestDialog(), R.id.tvGoToSettings)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        // RESULT_OK alone is not enough: without the permission the go-to-settings dialog returns
        // and the activity stays open.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        assertTrue(latestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun locationOffShowsDialogWhoseOkOpensSettingsAndNoThanksFinishes() {
        grantLocation()
        // Permission is granted, so turning GPS off is what brings up the location-off alert.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = launch()
        val dialog = latestDialog() as AlertDialog
        assertEquals(
            "To continue,turn on device location,which uses Google's location service",
            dialog.text(android.R.id.message)
        )
        // OK opens the system location source settings for a result.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)

        // Back from settings with location still off: the earlier prompt is replaced by a new one.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        val again = latestDialog() as AlertDialog
        assertFalse(dialog.isShowing)
        assertTrue(again.isShowing)
        // No thanks finishes the splash.
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun networkProviderAloneIsEnoughToMoveOn() {
        grantLocation()
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With GPS off, the network provider on still counts as location enabled.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertMainActivityOpens(launch())
    }

    @Test
    fun onlineOpensMainActivityAfterDelay() {
        grantLocation()
        // Reading the time before launch lets the idle below stop 1 ms short of 1500 ms after
        // launch began, when nothing may have started yet.
        val start = SystemClock.uptimeMillis()
        val activity = launch()
        shadowOf(Looper.getMainLooper())
            .idleFor(Duration.ofMillis(start + 1499 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertMainActivityOpens(activity)
    }

    @Test
    fun offlineShowsNetworkDialogWhoseOkFinishesOrMovesOn() {
        grantLocation()
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(connectivityManager)
        // Keeps the current network so it can be restored; setting null leaves no active network,
        // so the splash counts as offline.
        val network = connectivityManager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)

        val stillOffline = launch()
        val dialog = latestDialog() as AlertDialog
        assertEquals(
            stillOffline.getString(R.string.check_internet_connection),
            dialog.text(androidx.appcompat.R.id.alertTitle)
        )
        // While still offline, OK finishes the splash without starting MainActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stillOffline.isFinishing)
        assertNull(shadowOf(stillOffline).nextStartedActivity)

        val backOnline = launch()
        // Network restored while the alert is up: OK now moves on to MainActivity.
        connectivity.setActiveNetworkInfo(network)
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertMainActivityOpens(backOnline)
    }
}
