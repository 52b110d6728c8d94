package j3

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** R8 form of FirebaseApp's statics: the apps' lock, the apps by name, initializeApp. */
object f_2 {
    @JvmField
    val j = FirebaseApp.LOCK

    @JvmField
    val k = FirebaseApp.INSTANCES

    @JvmStatic
    fun f(context: Context, options: FirebaseOptions) = FirebaseApp.initializeApp(context, options)
}
