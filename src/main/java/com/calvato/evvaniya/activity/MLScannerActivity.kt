/*
 * Opens the back camera, feeds frames to a barcode analyzer and returns the last six characters of
 * the first accepted scan to the calling activity. onCreate creates the guard flag, progress bar
 * reference and analysis executor before startCamera runs, either at once when camera permission
 * is held or from the permission callback. startCamera waits for the camera provider on the main
 * executor, then binds preview, capture and analysis to this activity's lifecycle. The analyzer
 * callback uses processingBarcode so only one scan reaches getProduct, which sets the result and
 * finishes after a delay.
 */
package com.calvato.evvaniya.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.calvato.evvaniya.databinding.ActivityMlscannerBinding
import com.calvato.evvaniya.utils.BarCodeAnalyzer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class MLScannerActivity : AppCompatActivity() {
    /**
     * Set by compareAndSet from the analyzer thread and never cleared here, so one scan at most is
     * handed on per screen.
     */
    lateinit var processingBarcode : AtomicBoolean
    lateinit var progressBar: ProgressBar
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var binding: ActivityMlscannerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMlscannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        processingBarcode = AtomicBoolean(false)
        progressBar = binding.progressbar
        // Frames are analysed one at a time off the main thread; onDestroy shuts this executor
        // down.
        cameraExecutor= Executors.newSingleThreadExecutor()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startCamera()
        else permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts; a refusal
     * leaves the camera unstarted and shows no message.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) startCamera() }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // If the provider future fails, the error is logged and nothing is bound, so the
            // preview stays blank.
            val cameraProvider = try { cameraProviderFuture.get() } catch (e: Exception) { Log.e("error", "No camera provider", e); return@addListener }
            val preview= Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            val imageCapture= ImageCapture.Builder().build()
            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(1280, 720))
                .build()
            imageAnalysis.setAnalyzer(cameraExecutor, BarCodeAnalyzer{       result->
                if(result.isEmpty()){
                    Toast.makeText(this, "bar wasted", Toast.LENGTH_LONG).show()

                }else{
                    // For example, the first non-empty scan "8901234567890" flips the flag to
                    // true; every later frame fails compareAndSet and is ignored.
                    if (processingBarcode.compareAndSet(false, true)) {
                        progressBar.visibility =View.VISIBLE

                      // "8901234567890" becomes "567890"; a result shorter than six characters is
                      // kept whole.
                      val   lastsix = result.takeLast(6)
                        Log.e("lastsix",lastsix)
                        getProduct(lastsix)

                    }

                }
            } )
            try {

                // Clears earlier bindings so that binding these use cases again does not conflict.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview,imageCapture,imageAnalysis)
            }catch (e:Exception)
            {
                Log.e("error","Use Case Binding Failed")
                Toast.makeText(this, "Camera not available", Toast.LENGTH_LONG).show()
                // Closes the screen without setting a result.
                finish()
            }

        },ContextCompat.getMainExecutor(this))
    }



    fun getProduct(barcode: String) {
       // Kept as text, so leading zeros stay: "012345" is sent as "012345".
        progressBar.visibility =View.GONE
        // The result is returned 3000 ms later under code 100, with the "bar" extra stored as a
        // String.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, BarProductListActivity::class.java)
            intent.putExtra("bar",barcode)
            setResult(100, intent)
            finish()
        }, 3000)


    }

    override fun onDestroy() {
        cameraExecutor.shutdown()
        super.onDestroy()
    }
}
