// Stand-in for the phone the app runs on: Robolectric plays the Android system and starts MainActivity
// from the manifest; a Compose test scene is the screen, showing the content MainActivity set on its
// ComposeView, with the activity as LocalContext. A person's actions are its members: tap a text,
// type into a labelled field, pick a photo file, go back, wait for a text, read the screen's texts,
// save a screenshot. Job tests and the start command (DeviceScript) drive the app through it.
package device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import com.elveno.app.MainActivity
import java.io.File
import javax.imageio.ImageIO
import keystore.AndroidKeyStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
class Device private constructor(val activity: MainActivity, private val ui: ComposeUiTest) {
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        ui.waitForIdle()
    }

    fun tap(text: String) {
        ui.onAllNodes(hasText(text))[0].apply { runCatching { performScrollTo() } }.performClick()
        settle()
    }

    fun type(label: String, text: String) {
        ui.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)
        settle()
    }

    /** Answers the picker the app opened with [file], as the system's photo picker would. */
    fun pick(file: File) {
        settle()
        val request = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "The app opened no picker" }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    fun back() {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        settle()
    }

    fun waitFor(text: String, timeoutMillis: Long = 15_000) =
        waitUntil(timeoutMillis, { "\"$text\" did not appear" }) { text in texts().joinToString("\n") }

    /** Lets the app work until [condition] holds, as a person waits for the screen. */
    fun waitUntil(timeoutMillis: Long = 15_000, what: () -> String = { "The condition did not come true" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "${what()}; the screen shows:\n${texts().joinToString("\n")}" }
            Thread.sleep(50)
            settle()
        }
    }

    /** The texts on the screen, top to bottom as the semantics tree orders them. */
    fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { found += it.text }
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            node.children.forEach(::collect)
        }
        collect(ui.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return found.filter { it.isNotBlank() }
    }

    fun screenshot(file: File) {
        settle()
        ImageIO.write(ui.onRoot().captureToImage().toAwtImage(), "png", file)
    }

    companion object {
        /** Starts MainActivity as the launcher would and runs [block] against its screen. */
        fun <T> launch(block: Device.() -> T): T {
            AndroidKeyStoreStandIn.install()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val content = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).content
            var result: T? = null
            runComposeUiTest {
                setContent { CompositionLocalProvider(LocalContext provides activity) { content?.invoke() } }
                result = Device(activity, this).apply { settle() }.block()
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
