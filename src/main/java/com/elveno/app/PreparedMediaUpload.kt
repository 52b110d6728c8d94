/*
 * Turns a picked image or video into bytes and uploads it in two steps: reserve a slot with the
 * backend, then PUT the bytes to the URL the reservation returns. Images are decoded, scaled down
 * to a preset's longest edge and recompressed as JPEG at falling quality, while videos are read
 * unchanged. Preparation runs on Dispatchers.IO. The public upload functions differ only in
 * preset, purpose string and whether a job id is passed, and each returns the reservation's
 * metadata.
 */
package com.elveno.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * originalFileName is the last path segment of the source URI or path and may be null.
 */
private data class PreparedMediaUpload(
    val bytes: ByteArray,
    val mimeType: String,
    val originalFileName: String?,
)

/** A storage key the backend issued is scheme-less ("media/…"), unlike content:, file:, http(s): URIs and paths. */
fun String.isBackendMediaKey(): Boolean {
    val value = trim()
    return value.isNotEmpty() && !value.contains(':') && !value.startsWith("/")
}

/**
 * The extension and this function would both compile to a static method taking one String, so the
 * JVM name keeps their signatures from clashing.
 */
@JvmName("isBackendMediaKeyValue")
fun isBackendMediaKey(value: String): Boolean = value.isBackendMediaKey()

/**
 * Reads a picked image (content URI or file path), scales its longest edge down to the preset's
 * and lowers the JPEG quality until the bytes fit the preset's cap.
 */
private fun prepareImageUpload(context: Context, uriOrPath: String, preset: ImageUploadPreset): PreparedMediaUpload {
    // decodeStream returns null for data it cannot decode, which becomes an
    // IllegalArgumentException here.
    val original = openMedia(context, uriOrPath).use(BitmapFactory::decodeStream)
        ?: throw IllegalArgumentException("Cannot read image")
    // The scale is capped at 1, so images are only shrunk: with a longest edge of 1600, a
    // 4000x3000 image gets 0.4 and becomes 1600x1200.
    val scale = minOf(1f, preset.maxEdgePx.toFloat() / maxOf(original.width, original.height))
    // maxOf(1, …) keeps a very thin image from rounding to a zero-pixel side.
    val bitmap = Bitmap.createScaledBitmap(
        original,
        maxOf(1, (original.width * scale).roundToInt()),
        maxOf(1, (original.height * scale).roundToInt()),
        true,
    )
    var quality = preset.initialQuality
    var bytes: ByteArray
    // The body runs at least once, so there is always output. Starting from 90, it tries 90, 80,
    // 70, 60, 50 and 40, then stops, and the last result is returned even if it still exceeds
    // maxBytes.
    do {
        bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        quality -= 10
    } while (bytes.size > preset.maxBytes && quality > 30)
    return PreparedMediaUpload(bytes, "image/jpeg", Uri.parse(uriOrPath).lastPathSegment)
}

/**
 * A leading slash means a file path; anything else goes to the content resolver, and a null stream
 * becomes an IllegalArgumentException.
 */
private fun openMedia(context: Context, uriOrPath: String): InputStream =
    if (uriOrPath.startsWith("/")) File(uriOrPath).inputStream()
    else context.contentResolver.openInputStream(Uri.parse(uriOrPath)) ?: throw IllegalArgumentException("Cannot read media")

/** Reserves an upload slot, then PUTs the bytes to the URL the reservation names. */
private suspend fun uploadPrepared(
    backend: NeighborsBackend,
    prepared: PreparedMediaUpload,
    purpose: String,
    jobId: String?,
): BackendMediaUploadMetadata {
    // The reservation is sized from the prepared byte count, so the PUT must send exactly these
    // bytes.
    val reservation = backend.createMediaUpload(purpose, prepared.mimeType, prepared.originalFileName, prepared.bytes.size.toLong(), jobId)
    backend.uploadBytes(reservation.uploadUrl, prepared.bytes, prepared.mimeType)
    // The caller gets the reservation metadata, including the storage key, not the PUT response.
    return reservation
}

private suspend fun uploadImage(
    backend: NeighborsBackend,
    context: Context,
    uriOrPath: String,
    preset: ImageUploadPreset,
    purpose: String,
    jobId: String?,
): BackendMediaUploadMetadata {
    val prepared = withContext(Dispatchers.IO) { prepareImageUpload(context, uriOrPath, preset) }
    return uploadPrepared(backend, prepared, purpose, jobId)
}

suspend fun uploadJobPhoto(backend: NeighborsBackend, context: Context, jobId: String, uri: String): BackendMediaUploadMetadata =
    uploadImage(backend, context, uri, ImageUploadPreset.Job, "JOB_PHOTO", jobId)

/** Videos are sent as they are, with the type the content resolver reports. */
suspend fun uploadJobVideo(backend: NeighborsBackend, context: Context, jobId: String, uri: String): BackendMediaUploadMetadata {
    val prepared = withContext(Dispatchers.IO) {
        // Falls back to video/mp4 when the resolver reports no type.
        val mimeType = context.contentResolver.getType(Uri.parse(uri)) ?: "video/mp4"
        // The whole video is read into memory before the reservation is made.
        PreparedMediaUpload(openMedia(context, uri).use { it.readBytes() }, mimeType, Uri.parse(uri).lastPathSegment)
    }
    return uploadPrepared(backend, prepared, "JOB_VIDEO", jobId)
}

suspend fun uploadProfilePhoto(backend: NeighborsBackend, context: Context, uriOrPath: String): BackendMediaUploadMetadata =
    uploadImage(backend, context, uriOrPath, ImageUploadPreset.Profile, "PROFILE_PHOTO", null)

suspend fun uploadReviewPhoto(backend: NeighborsBackend, context: Context, remoteJobId: String, uri: String): BackendMediaUploadMetadata =
    uploadImage(backend, context, uri, ImageUploadPreset.Review, "REVIEW_PHOTO", remoteJobId)

/** The evidence type (BEFORE_PHOTO, AFTER_PHOTO, …) is the upload's purpose. */
suspend fun uploadEvidencePhoto(
    backend: NeighborsBackend,
    context: Context,
    remoteJobId: String,
    uri: String,
    evidenceType: String,
): BackendMediaUploadMetadata = uploadImage(backend, context, uri, ImageUploadPreset.Evidence, evidenceType, remoteJobId)

/** Null when the message has no photo. */
suspend fun uploadChatPhotoAttachment(
    backend: NeighborsBackend,
    context: Context,
    remoteJobId: String,
    photoUri: String?,
): BackendMediaUploadMetadata? =
    photoUri?.let { uploadImage(backend, context, it, ImageUploadPreset.Chat, "CHAT_PHOTO", remoteJobId) }

/**
 * Community images reuse the Job preset, with no job id attached.
 */
suspend fun NeighborsBackend.uploadCommunityPhoto(context: Context, uri: String): BackendMediaUploadMetadata =
    uploadImage(this, context, uri, ImageUploadPreset.Job, "COMMUNITY_IMAGE", null)

/**
 * Only the storage key from the reservation is returned to the caller.
 */
suspend fun NeighborsBackend.uploadCommunityImage(context: Context, uri: Uri): String =
    uploadCommunityPhoto(context, uri.toString()).storageKey
