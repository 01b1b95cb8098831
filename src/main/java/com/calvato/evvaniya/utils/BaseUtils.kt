package com.calvato.evvaniya.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.interface_.DialogCallBack
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Navigation, permission, GPS, date and file helpers shared by the screens.
 * Request codes: permissions "all" 200, "location" 107, "camera" 201, "gallery" 202;
 * GPS resolution 106; camera and gallery results 101 and 102 through CheckoutActivity.resultLauncher.
 */
object BaseUtils {

    fun nullCheckerInt(value: Int?): Int = value ?: 0

    fun nullCheckerStr(value: String?): String = value ?: ""

    /**
     * Reformats a date text; text that does not match inPattern is returned unchanged.
     */
    fun getFormattedDate(date: String, inPattern: String, outPattern: String): String {
        return try {
            val parsed = SimpleDateFormat(inPattern, Locale.getDefault()).parse(date)
            if (parsed == null) date else SimpleDateFormat(outPattern, Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    /**
     * Reads a UTC date text and formats it in the device's time zone.
     */
    fun getFormattedDateUtc(date: String, inPattern: String, outPattern: String): String {
        return try {
            val input = SimpleDateFormat(inPattern, Locale.getDefault())
            input.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = input.parse(date)
            if (parsed == null) date else SimpleDateFormat(outPattern, Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    /**
     * Opens the dashboard and closes the current screen; clearTask drops every screen below it.
     * A non-empty extraName is put as a true boolean extra ("is_cart", "is_order").
     */
    fun startDashboardActivity(activity: Activity, clearTask: Boolean, extraName: String) {
        val intent = Intent(activity, DashBoardActivity::class.java)
        if (extraName.isNotEmpty()) intent.putExtra(extraName, true)
        if (clearTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Starts the class of target (the instance itself is not used) with the bundle's extras.
     */
    fun startActivity(activity: Activity, target: Activity, bundle: Bundle?, finish: Boolean) {
        val intent = Intent(activity, target.javaClass)
        if (bundle != null) intent.putExtras(bundle)
        activity.startActivity(intent)
        if (finish) activity.finish()
    }

    private fun permissions(type: String): Array<String> {
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gallery = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val camera = arrayOf(Manifest.permission.CAMERA)
        return when (type) {
            "location" -> location
            "camera" -> camera
            "gallery" -> gallery
            else -> location + camera + gallery +
                    (if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf())
        }
    }

    private fun requestCode(type: String): Int = when (type) {
        "location" -> 107
        "camera" -> 201
        "gallery" -> 202
        else -> 200
    }

    fun isPermissionsEnabled(context: Context, type: String): Boolean =
        permissions(type).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun permissionsEnableRequest(activity: Activity, type: String) {
        ActivityCompat.requestPermissions(activity, permissions(type), requestCode(type))
    }

    /**
     * True while the system would still show the permission prompt again (a rationale is due).
     */
    fun isDeniedPermission(activity: Activity, type: String): Boolean =
        permissions(type).any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun displayManuallyEnablePermissionsDialog(activity: Activity, type: String, callBack: DialogCallBack?) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.dlg_permission_title)
            .setMessage(activity.getString(R.string.dlg_permission_message, type))
            .setCancelable(false)
            .setPositiveButton(R.string.dlg_settings) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
                callBack?.onPositiveClick(type)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                callBack?.onNegativeClick()
            }
            .show()
    }

    fun grantResults(grantResults: IntArray): Boolean =
        grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Asks to turn location on; the answer comes back to the activity as request 106, through the
     * Play services resolution or, where that cannot run, the system location settings.
     */
    fun gpsEnableRequest(activity: Activity) {
        GpsUtils(activity).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (!isGPSEnable) activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GpsUtils.GPS_REQUEST)
            }
        })
    }

    fun getRealPathFromURI(context: Context, uri: Uri): String? =
        dataColumn(context, uri) ?: uri.path

    /**
     * A readable file path for a picked image: the media file itself, or a copy in the cache.
     */
    fun getRealPathFromUriNew(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val path = dataColumn(context, uri)
        if (path != null && File(path).canRead()) return path
        return try {
            val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}.jpg")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun dataColumn(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun closeKeyBoard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Camera capture into a new file whose path is kept in SharedHelper.imageUploadPath.
     */
    fun openCamera(activity: CheckoutActivity) {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        activity.sharedHelper.imageUploadPath = file.absolutePath
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.requestCode = 101
        activity.resultLauncher.launch(intent)
    }

    fun openGallery(activity: CheckoutActivity) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.requestCode = 102
        activity.resultLauncher.launch(intent)
    }
}
