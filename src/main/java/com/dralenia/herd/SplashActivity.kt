/*
 * Holds the app at its start screen until location permission is granted, a location provider is
 * on and the network is reachable, and then opens MainActivity. onCreate builds two custom dialogs
 * and registers three result launchers. The system permission prompt, the app settings screen and
 * the location settings screen all send their results back into the same permission and provider
 * checks, so the user loops until they pass or closes the app. A denial count stored in shared
 * preferences under "locationPermission" lasts across launches and decides which permission dialog
 * is shown.
 */
package com.dralenia.herd

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.dralenia.herd.databinding.ActivitySplashBinding
import com.dralenia.herd.databinding.DialogGoToSettingsBinding
import com.dralenia.herd.databinding.DialogPermissionBinding
import com.dralenia.herd.util.InternetConnectionUtil
import com.dralenia.herd.util.SharedPreferencesUtil

class SplashActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private val sharedPreferencesUtil by lazy {
        SharedPreferencesUtil(this)
    }

    /**
     * These four lateinit fields are assigned only in initDialog, so any show method called before
     * it would throw.
     */
    private lateinit var dialogGoToSettingsBinding: DialogGoToSettingsBinding
    private lateinit var dialogPermissionBinding: DialogPermissionBinding

    private lateinit var goToSettingsDialog: Dialog
    private lateinit var permissionDialog: Dialog

    /**
     * Keeps the last location-services dialog so that a repeated showLocationDialog call can
     * dismiss it instead of stacking a second one.
     */
    private var dialog: AlertDialog? = null

    /**
     * registerForActivityResult must run before the activity is started, which is why all three
     * launchers are registered from onCreate.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initDialog must run first, because initPermission may show permissionDialog straight
        // away.
        initDialog()
        initPermission()
    }

    /**
     * Initialize dialogs for permission and location settings.
     */
    private fun initDialog() {
        dialogGoToSettingsBinding = DialogGoToSettingsBinding.inflate(layoutInflater)
        goToSettingsDialog = Dialog(this)

        setUpDialog(goToSettingsDialog, dialogGoToSettingsBinding)

        dialogPermissionBinding = DialogPermissionBinding.inflate(layoutInflater)
        permissionDialog = Dialog(this)

        setUpDialog(permissionDialog, dialogPermissionBinding)
    }

    /**
     * Set up a given dialog with the appropriate view binding and properties.
     */
    private fun setUpDialog(dialog: Dialog, binding: ViewDataBinding) {
        // Content is set before the window attributes are changed. Copying the current attributes
        // keeps every other window setting and only widens the dialog to full width. If there is
        // no window, the default size stays.
        dialog.setContentView(binding.root)
        setDialogProperty(dialog)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialogWindow.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }
    }

    /**
     * Configure a dialog to not be cancelable or dismissed on touch outside.
     */
    private fun setDialogProperty(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Initialize permissions launchers for handling results of permission requests.
     */
    private fun initPermission() {
        Log.e("SplashActivity", "initPermission")
        // A partial grant, such as coarse only, goes to the denial branch. A key missing from the
        // result map gives null, which also fails the == true test.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true && permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    checkLocationGoNext()
                } else {
                    // The count only ever goes up in this class. Starting from 0, the first denial
                    // stores 1 and the rationale dialog shows again. The second denial stores 2,
                    // and from then on the settings dialog is shown.
                    sharedPreferencesUtil.saveIntData(
                        "locationPermission",
                        sharedPreferencesUtil.getIntData("locationPermission") + 1
                    )
                    locationPermission()
                }

            }

        /**
         * Launcher to handle results from starting the location settings activity.
         */
        locationSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored. The provider state is read again, so if location is
                // still off, the location dialog simply reappears.
                checkLocationGoNext()
            }

        // This check can lead to a dialog whose buttons launch permissionResultLauncher. That
        // launcher is assigned a few lines below, before any click can happen.
        if (checkLocationPermission()) {
            checkLocationGoNext()
        } else {
            locationPermission()
        }

        permissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The settings screen returns no grant result, so the actual permission is read
                // again on return.
                if (!checkLocationPermission()) {
                    locationPermission()
                } else {
                    checkLocationGoNext()
                }
            }
    }

    /**
     * Check if location permissions are granted.
     */
    private fun checkLocationPermission(): Boolean {
        // Returns true only when both fine and coarse location are granted.
        return ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request location permission from the user.
     * After two or more denials, prompt to go to settings;
     * otherwise show the permission dialog.
     */
    private fun locationPermission() {
        // At 2 or more denials, the system prompt is skipped and the user is sent to the app
        // settings page instead.
        if (sharedPreferencesUtil.getIntData("locationPermission") >= 2) {
            Log.e("SplashActivity", "showGotoSettingsDialog")
            // The <br/> and <b> tags are rendered by Html.fromHtml in showGotoSettingsDialog.
            val subTitle =
                getString(R.string.app_name) + " requires access to this device's location at all times." + "Please go to your device settings.<br/><br/>" + "Select <b>Allow all the time</b> for location access." + "Additionally,please enable <b>Precise Location</b> to enhance accuracy."

            val title = getString(R.string.allow_location)

            showGotoSettingsDialog(title, subTitle, R.drawable.pin)


        } else {
            Log.e("SplashActivity", "showPermissionDialog")
            showPermissionDialog {
                // The rationale dialog is dismissed before the system prompt opens. On denial, the
                // launcher callback shows it again through locationPermission.
                permissionDialog.dismiss()
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }


    private fun showPermissionDialog(callback: () -> Unit) {
        // The dialog is shown before its views are filled. The views are already bound, so the
        // text appears anyway. setOnClickListener replaces the previous listener, so repeated
        // calls do not stack handlers.
        permissionDialog.show()
        dialogPermissionBinding.ivClose.background =
            AppCompatResources.getDrawable(this, R.drawable.pin)

        val subTitle = getString(R.string.app_name) +
                " gathers your location information when you are remote login using the app."

        dialogPermissionBinding.dialogTitle.text = "Location Permission"
        dialogPermissionBinding.dialogSubTitle.text =
            Html.fromHtml(subTitle, Html.FROM_HTML_MODE_LEGACY)
        dialogPermissionBinding.btnGrantPermission.setOnClickListener {
            callback()
        }
    }


    /**
     * Show dialog prompting the user to go to settings to enable permissions.
     */
    private fun showGotoSettingsDialog(title: String, subTitle: String, icon: Int) {
        // Go to settings routes through openAppSettings, and its result comes back to
        // permissionResultLauncher. Close app ends only this activity.
        goToSettingsDialog.show()
        dialogGoToSettingsBinding.ivClose.background =
            AppCompatResources.getDrawable(this, icon)
        dialogGoToSettingsBinding.tvSettingDialogTitle.text = title
        dialogGoToSettingsBinding.dialogSubTitle.text =
            Html.fromHtml(subTitle, Html.FROM_HTML_MODE_LEGACY)

        dialogGoToSettingsBinding.tvGoToSettings.setOnClickListener {
            goToSettingsDialog.dismiss()
            openAppSettings()
        }

        dialogGoToSettingsBinding.tvCloseApp.setOnClickListener {
            goToSettingsDialog.dismiss()
            finish()
        }
    }


    /**
     * Open the app settings screen to allow the user to change permissions.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI opens this app's own details page rather than the general settings list.
        intent.data = Uri.parse("package:$packageName")
        permissionResultLauncher.launch(intent)
    }


    /**
     * Check whether location services are enabled and continue accordingly.
     */
    private fun checkLocationGoNext() {
        // The permission is already granted at this point, so only the provider state and then the
        // network decide the next step.
        if (!checkGPSStatus()) {
            showLocationDialog()
        } else {
            goToNextScreen()
        }
    }


    /**
     * Navigate to MainActivity when connected, otherwise show the network dialog.
     */
    private fun goToNextScreen() {
        if (InternetConnectionUtil.isInternetConnected(this@SplashActivity)) {

            // Waits 1500 ms before opening MainActivity. finishAffinity then removes this activity
            // and any below it in the task, so Back does not return to the splash screen.
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }, 1500)

        } else {
            showNetworkDialog(this, getString(R.string.check_internet_connection))
        }
    }


    /**
     * Pressing OK re-checks connectivity only once. If the device is still offline, the activity
     * finishes rather than showing the dialog again.
     */
    private fun showNetworkDialog(context: Activity, title: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setPositiveButton(context.getString(R.string.ok)) { _, _ ->
            if (InternetConnectionUtil.isInternetConnected(this)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
                }, 1500)

            } else {
                finish()
            }
        }

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Show a dialog prompting the user to enable location services.
     */
    private fun showLocationDialog() {
        // checkLocationGoNext can run again after each return from settings, so any dialog still
        // showing is closed first.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("To continue,turn on device location,which uses Google's location service")

            .setPositiveButton("Ok") { _, _ ->
                locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }.setNegativeButton("No Thanks") { _, _ ->
                finish()
            }
        dialog = dialogBuilder.create()
        if (dialog != null) {
            // Not cancelable, so Back cannot close the dialog; the user must choose Ok or No
            // Thanks.
            dialog!!.setCancelable(false)
            dialog!!.show()
        }
    }

    /**
     * Check if GPS or network provider is enabled.
     */
    private fun checkGPSStatus(): Boolean {
        // The cast allows null. With no manager, both flags stay false and the check reports
        // location as off.
        val locationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        var gpsEnabled = false
        var networkEnabled = false

        // Any exception is swallowed and leaves its flag false, so that provider counts as
        // disabled.
        try {
            gpsEnabled =
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
        }

        try {
            networkEnabled =
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ?: false
        } catch (e: Exception) {
        }

        // Returns true if either provider is on. For example, GPS off with the network provider on
        // gives true.
        return if (!gpsEnabled && !networkEnabled) {
            false
        } else true
    }
}
