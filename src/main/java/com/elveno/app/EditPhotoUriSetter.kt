/*
 * A callable that writes each string it receives into the edit-photo URI state.
 */
package com.elveno.app

import androidx.compose.runtime.MutableState

class EditPhotoUriSetter(private val editPhotoUri: MutableState<String?>): (String) -> Unit {
    override fun invoke(p1: String) {
        editPhotoUri.value = p1
    }

}
