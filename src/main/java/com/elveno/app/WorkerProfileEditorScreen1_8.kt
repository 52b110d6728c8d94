/*
 * Renders the portfolio section of the worker profile editor: a heading, then a photo panel that
 * lists the selected gallery URIs with a count label, an add action and per-photo removal. Adding
 * launches the image-only photo picker through galleryPicker. Removing rewrites the URI list
 * through selectedGalleryUrisDelegate without the tapped index. mediaAccessToken is handed
 * unchanged to PhotoPickerPanel.
 */
package com.elveno.app

import N.d0_2
import N.l_2
import N.m_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.foundation.layout.ColumnScope

@Suppress("FunctionNaming", "Detekt")
internal class WorkerProfileEditorScreen1_8(
    private val mediaAccessToken: String,
    private val galleryPicker: c.i_2,
    private val selectedGalleryUrisDelegate: d0_2,
) : (ColumnScope, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(physicalCard: ColumnScope, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as N.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }

        WorkerEditorHeading(Icons.Rounded.Add, "Portfolio", "Show your work", composer, 432)

        // The label sets the list size against a fixed 8; with three URIs stored it reads "3/8
        // photos".
        val countLabel = "${workerProfileSelectedGalleryUris(selectedGalleryUrisDelegate).size}/8 photos"
        val uris = workerProfileSelectedGalleryUris(selectedGalleryUrisDelegate)
        val accessToken = mediaAccessToken
        val composerImpl = composer as N.q_2
        composerImpl.U(5004770)
        // Keyed on galleryPicker alone, since the add callback captures nothing else.
        val pickerChanged = composerImpl.h(galleryPicker)
        var onAddClick = composerImpl.K()
        val empty = l_2.a
        if (pickerChanged || onAddClick === empty) {
            onAddClick = { onAddPhotosClick(galleryPicker) }
            composerImpl.e0(onAddClick)
        }
        composerImpl.p(false)
        composerImpl.U(5004770)
        val urisKeyChanged = composerImpl.f(selectedGalleryUrisDelegate)
        var onRemove = composerImpl.K()
        if (urisKeyChanged || onRemove === empty) {
            onRemove = { it: Int -> onPhotoRemoved(selectedGalleryUrisDelegate, it) }
            composerImpl.e0(onRemove)
        }
        composerImpl.p(false)
        PhotoPickerPanel(
            countLabel,
            uris,
            accessToken,
            onAddClick as () -> Unit,
            onRemove as (Int) -> Unit,
            composerImpl,
            0,
            0,
        )
    }

    private fun onAddPhotosClick(
        galleryPicker: c.i_2,
    ) {
        (galleryPicker as androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>)
            .launch(androidx.activity.result.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onPhotoRemoved(
        selectedGalleryUrisDelegate: d0_2,
        it: Int,
    ) {
        // Keeps every URI whose position differs from the given index. For a three-item list and
        // index 1 the result holds items 0 and 2, and an index outside the list leaves it
        // unchanged.
        setWorkerProfileSelectedGalleryUris(
            selectedGalleryUrisDelegate,
            workerProfileSelectedGalleryUris(selectedGalleryUrisDelegate)
                .filterIndexed { index, _ -> index != it },
        )
    }
}
