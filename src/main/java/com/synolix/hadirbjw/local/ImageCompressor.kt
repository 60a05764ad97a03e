/*
 * Shrinks images for upload: AuthRepository.sendUpdateAvatar passes a content Uri and gets back a
 * JPEG file in the cache dir, which that caller then deletes.
 */
package com.synolix.hadirbjw.local

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageCompressor {

    /**
     * Reads the picture at uri, scales it down to fit maxWidth x maxHeight (never up), and writes
     * it as a JPEG of the given quality to a new file in the cache dir.
     */
    fun compressImage(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int, quality: Int): File {
        // Throws IOException when the stream cannot be opened or the data is not a decodable
        // image.
        val original = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Gambar tidak dapat dibaca")
        // For a 2048×1024 image and a 1024×1024 box, min(1, 0.5, 1.0) = 0.5, giving 1024×512. The
        // 1 keeps smaller images at their own size.
        val scale = minOf(1f, maxWidth.toFloat() / original.width, maxHeight.toFloat() / original.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(original, (original.width * scale).toInt(), (original.height * scale).toInt(), true)
        } else {
            original
        }
        val file = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }

    fun getFileSizeInMB(file: File): Double = file.length() / (1024.0 * 1024.0)
}
