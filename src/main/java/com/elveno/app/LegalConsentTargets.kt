@file:JvmName("LegalConsentScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import android.content.Context
import android.content.Intent
import android.net.Uri

// MainDispatchInvoker kind 17: a required document opens in the browser. Document URLs are relative
// to the backend host.
fun openLegalDocument(document: BackendLegalDocument, context: Context): Any {
    val url = "${BackendUrl.value.trimEnd('/')}${document.url}"
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    return Unit
}
