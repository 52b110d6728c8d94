// Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner (Android-only): the view model store
// owner a view tree keeps in a tag.
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View
import com.elveno.app.R

@JvmName("get")
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = findTagUp(R.id.view_tree_view_model_store_owner)
