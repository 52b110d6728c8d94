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
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.coroutines.test.StandardTestDispatcher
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
        ui.mainClock.advanceTimeByFrame()
        ui.waitForIdle()
    }

    /** Scrolls the screen, as a thumb would, until a node that [matcher] matches is on it. */
    private fun find(matcher: SemanticsMatcher, nth: Int = 0): SemanticsNodeInteraction {
        if (!shown(matcher)) scrollTo(matcher)
        // What a popup or dialog shows covers the screen beneath it: the topmost window's node is the one tapped.
        fun topmost(): SemanticsNodeInteraction {
            // A text inside a card that merges its children is found among the card's own nodes.
            val unmerged = ui.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()
            val nodes = ui.onAllNodes(matcher, unmerged).fetchSemanticsNodes()
            val index = nodes.indices.filter { nodes[it].root == nodes.last().root && onScreen(nodes[it]) }.getOrNull(nth)
                ?: nodes.indexOfFirst { it.root == nodes.lastOrNull()?.root }.coerceAtLeast(0)
            return ui.onAllNodes(matcher, unmerged)[index]
        }
        runCatching { topmost().performScrollTo() }
        return topmost()
    }

    // Whole within the list that scrolls it (else the screen): a node half under the bottom bar is not on screen.
    private fun onScreen(node: SemanticsNode): Boolean {
        val viewport = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config }?.boundsInRoot
            ?: ui.onAllNodes(isRoot()).fetchSemanticsNodes().first().boundsInRoot
        return node.boundsInRoot.top >= viewport.top && node.boundsInRoot.bottom <= viewport.bottom
    }

    private fun shown(matcher: SemanticsMatcher) = ui.onAllNodes(matcher).fetchSemanticsNodes().any(::onScreen)

    /** Goes through each scrollable list, item by item, until a node that [matcher] matches is on the screen. */
    private fun scrollTo(matcher: SemanticsMatcher) =
        ui.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().forEachIndexed { index, list ->
            val container = ui.onAllNodes(hasScrollToNodeAction())[index]
            val items = list.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { maxOf(it.rowCount, it.columnCount) } ?: 0
            for (item in 0 until items) {
                if (shown(matcher)) return
                runCatching { container.performScrollToIndex(item) }
                settle()
            }
            // Not there: back to the top of the list, as a person would go.
            if (items > 0) runCatching { container.performScrollToIndex(0) }.also { settle() }
            runCatching { container.performScrollToNode(matcher) }
        }

    /** Taps what shows [text], or else the icon that [text] describes. */
    fun tap(text: String, nth: Int = 0) {
        onNode(hasText(text) or hasContentDescription(text), nth) { performClick() }
        settle()
    }

    /**
     * Does [action] on the node that [matcher] finds; while the screen is still changing under the
     * thumb (the node went before the touch), waits a frame and looks again, as a person would.
     */
    private fun onNode(matcher: SemanticsMatcher, nth: Int = 0, action: SemanticsNodeInteraction.() -> Unit) {
        var failure: Throwable? = null
        waitUntil(5_000, { failure?.message.orEmpty() }) {
            failure = runCatching { find(matcher, nth).action() }.exceptionOrNull()?.also { if (it !is AssertionError) throw it }
            failure == null
        }
    }

    /** Empties a labelled field, as selecting all of it and deleting would. */
    fun clear(label: String) {
        onNode(hasText(label) and hasSetTextAction()) { performTextClearance() }
        settle()
    }

    fun type(label: String, text: String) {
        // Tapping into the field puts the cursor after what it holds.
        onNode(hasText(label) and hasSetTextAction()) {
            performTextInputSelection(TextRange(fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.length ?: 0))
            performTextInput(text)
        }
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

    /** Waits until [text] shows, scrolling the screen's lists to look for it as a person would. */
    fun waitFor(text: String, timeoutMillis: Long = 15_000) =
        waitUntil(timeoutMillis, { "\"$text\" did not appear" }) {
            text in texts().joinToString("\n") || scrollTo(hasText(text, substring = true)).let { settle(); text in texts().joinToString("\n") }
        }

    /** Lets the app work until [condition] holds, as a person waits for the screen. */
    fun waitUntil(timeoutMillis: Long = 15_000, what: () -> String = { "The condition did not come true" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "${what()}; the screen shows:\n${texts().joinToString("\n")}" }
            Thread.sleep(50)
            settle()
        }
    }

    /**
     * Waits until the screen has shown the same texts for a moment, as a person waits for an app to
     * finish starting (the launch checks the stored session and consent and may open the shell again).
     */
    fun steady() {
        var shown = texts()
        var since = System.currentTimeMillis()
        waitUntil(what = { "The screen kept changing" }) {
            texts().let { if (it != shown) { shown = it; since = System.currentTimeMillis() } }
            System.currentTimeMillis() - since > 400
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
        ui.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::collect)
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
            // The screen's coroutines go on where the screen runs: on the test's thread, between its frames.
            runComposeUiTest(effectContext = StandardTestDispatcher()) {
                setContent { CompositionLocalProvider(LocalContext provides activity) { content?.invoke() } }
                result = Device(activity, this).apply { settle(); steady() }.block()
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
