// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner (the Android-only part of lifecycle-runtime):
// the owner a view tree keeps in a tag, found by walking up from any view of the tree.
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View
import com.elveno.app.R

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) = setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = findTagUp(R.id.view_tree_lifecycle_owner)

internal inline fun <reified T> View.findTagUp(key: Int): T? {
    var view: View? = this
    while (view != null) {
        (view.getTag(key) as? T)?.let { return it }
        view = view.parent as? View
    }
    return null
}
