/*
 * Static forms of the view-tree owner lookups and of the lifecycle-owner setter.
 */
package androidx.lifecycle

import android.view.View

/** R8-merged view-tree owner statics that MainActivity calls. */
object N_2 {
    @JvmStatic
    fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /**
     * A null owner clears the view's lifecycle owner.
     */
    @JvmStatic
    fun h(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}
