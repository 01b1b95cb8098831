/*
 * Takes camera frames from CameraX image analysis, runs each through an ML Kit barcode scanner,
 * and passes the raw value of every product-type barcode found to the callback given to the
 * constructor. One scanner client is built at construction and reused for every frame.
 */
package com.calvato.evvaniya.utils

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarCodeAnalyzer (private val barcodeListener: (String) -> Unit): ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()
    private val scanner : BarcodeScanner
    init {
        scanner = BarcodeScanning.getClient(options)
    }
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the frame's rotation lets the scanner read the image upright.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            scanner.process(image)
                .addOnSuccessListener { barCodes ->
                    for (barcode in barCodes) {
                        when (barcode.valueType) {
                            // Only product barcodes with a non-null raw value reach the listener,
                            // and other value types are ignored.
                            Barcode.TYPE_PRODUCT -> {
                                barcode.rawValue?.let { barcodeListener(it) }
                            }
                        }
                    }
                }
                .addOnFailureListener {
                }
                .addOnCompleteListener {
                    // Closing here releases the frame after success or failure alike, and CameraX
                    // delivers no further frames until it is closed.
                    imageProxy.close()
                }
        }
    }
}
