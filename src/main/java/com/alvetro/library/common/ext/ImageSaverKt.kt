/*
 * Saves an image into the DCIM/<packageName> folder of shared storage, from any source Glide can
 * load or from a base64 data URI. saveImage does the blocking work and returns a Boolean paired
 * with the failure that ended it. saveImageAsync posts that pair to the main thread, and
 * saveImageOnMain first moves the work onto a new thread when it is called on the main thread.
 * Below Android Q the file is written directly after a WRITE_EXTERNAL_STORAGE check; from Q onward
 * it is written through MediaStore with a pending flag.
 */
package com.alvetro.library.common.ext

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Despite its name, this runs saveImage on the calling thread and only posts the result to the
 * main thread; saveImageOnMain is the entry point that moves work off the main thread.
 */
fun Context.saveToAlbum(source: Any?, imageParams: ImageParams,
                        block: (Pair<Boolean, Exception?>) -> Unit) =
        saveImageAsync(source, imageParams, block)

/**
 * Returns true only for strings such as data:image/png;base64,... whose subtype is one of those
 * listed, ignoring case; a null string gives false.
 */
private fun String?.isDataUri() = this?.matches(
        Regex("^data:image/(jpg|jpeg|png|gif|bmp|octet-stream|svg\\+xml|\\*);base64,.*",
                RegexOption.IGNORE_CASE)) ?: false

/**
 * Blocks on Glide's load and on disk I/O. It returns (true, null) on success and (false, cause)
 * for the failures it checks.
 */
@WorkerThread
fun Context.saveImage(source: Any?, imageParams: ImageParams): Pair<Boolean, Exception?> {
    if (source == null) {
        return Pair(false, IllegalArgumentException("Missing data source"))
    }

    if (source is String && source.isBlank()) {
        return Pair(false, IllegalArgumentException("Data source cannot be empty"))
    }

    // JPEG maps to jpg; any other format uses its enum name as it stands, so PNG produces a name
    // ending in .PNG.
    val extension = if (Bitmap.CompressFormat.JPEG == imageParams.format)
        "jpg"
    else imageParams.format.name
    // Without a prefix the name is the current millisecond time plus the extension, for example
    // <millis>.jpg; a given prefix is used as the whole file name, with no extension added.
    val fileName = if (imageParams.prefixName.isNullOrBlank())
        "${System.currentTimeMillis()}.$extension" else imageParams.prefixName
    var data: Any = source

    // For a data URI, Glide receives the bytes decoded from the text after the comma; any other
    // source is passed to Glide unchanged.
    if (source is String && source.isDataUri()) {
        val parts = source.split(",")
        if (parts.size > 1) {
            data = Base64.decode(parts[1], Base64.DEFAULT)
        }
    }

    // submit().get() blocks until Glide finishes, and any load error comes back as the caught
    // exception.
    val bitmap = try {
        Glide.with(this)
                .asBitmap()
                .load(data)
                .submit()
                .get()
    } catch (e: Exception) {
        return Pair(false, e)
    } ?: return Pair(false, IOException("Failed to download image"))

    // Before Q, writing into public DCIM needs the runtime permission and a real file path; from Q
    // onward, the app's own MediaStore inserts need no storage permission.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (checkPermission == PackageManager.PERMISSION_DENIED) {
            return Pair(false, SecurityException("Permission denied"))
        }

        val saveFolderDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // Images go in DCIM/<packageName>, which is created on first use.
        val saveFolder = File(saveFolderDir, packageName)
        if (!saveFolder.exists()) {
            saveFolder.mkdirs()
        }

        val file = File(saveFolder, fileName)
        // An existing file with the same name is deleted, so the new image replaces it;
        // FileOutputStream creates the file again in either case.
        if (file.exists()) {
            file.delete()
        } else {
            file.createNewFile()
        }

        val outputStream = try {
            BufferedOutputStream(FileOutputStream(file))
        } catch (e: IOException) {
            return Pair(false, e)
        }

        try {
            bitmap.compress(imageParams.format, imageParams.quality, outputStream!!)
            // The scanner broadcast makes the new file show up in gallery apps without waiting for
            // a full rescan.
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                this.data = Uri.parse("file://${file.absolutePath}")
            })
        } catch (e: IOException) {
            return Pair(false, e)
        } finally {
            try {
                outputStream.close()
            } catch (e: IOException) {
            }
        }

        return Pair(true, null)
    } else {
        // The row is inserted with IS_PENDING set to 1 so other apps ignore it while its bytes are
        // written; the flag is reset to 0 after compress.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_DCIM}${File.separator}${packageName}")
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
        // Uses the internal content URI when external storage is not mounted.
        val saveFolderDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        // insert returns null when the provider refuses the row, and that case is reported as an
        // IOException.
        val uri = contentResolver.insert(saveFolderDir, contentValues)
                ?: return Pair(false, IOException("Uri is null"))
        val outputStream = try {
            contentResolver.openOutputStream(uri)
        } catch (e: Exception) {
            return Pair(false, e)
        }

        try {
            // openOutputStream can return null; the !! then throws a NullPointerException, which
            // the catch below returns as a failure.
            bitmap.compress(imageParams.format, imageParams.quality, outputStream!!)
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            // Clearing IS_PENDING publishes the image; if compress or update throws, the row stays
            // pending.
            contentResolver.update(uri, contentValues, null, null)
        } catch (e: Exception) {
            return Pair(false, e)
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
            }
        }
        return Pair(true, null)
    }
}

/**
 * Runs saveImage on the current thread, then delivers the pair to block on the main looper so the
 * callback can touch the UI.
 */
private fun Context.saveImageAsync(source: Any?, imageParams: ImageParams,
                                   block: (Pair<Boolean, Exception?>) -> Unit) {
    val pair = saveImage(source, imageParams)
    Handler(Looper.getMainLooper()).post {
        block.invoke(pair)
    }
}

fun Context.saveImageOnMain(
        source: Any?,
        imageParams: ImageParams,
        block: (Pair<Boolean, Exception?>) -> Unit
) {
    // Saving blocks, so it is moved off the main thread; the result is posted back to it
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        // The new thread calls saveToAlbum, which in turn goes through saveImageAsync, so the
        // result is still posted back to the main thread.
        thread { saveToAlbum(source, imageParams, block) }
    } else {
        // Already off the main thread, so the save blocks this caller and only the callback is
        // posted.
        saveImageAsync(source, imageParams, block)
    }
}
