// The start: the backend stand-in, then MainActivity on the device stand-in, playing a script file
// (one action a line: `tap TEXT`, `type LABEL = TEXT`, `pick FILE`, `back`, `wait TEXT`, `print`,
// `shot FILE.png`; `#` starts a comment). Run by the README's start command.
package device

import backend.BackendStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceScript {
    // The stand-in starts inside Robolectric's sandbox, as in the job tests, so that it and the app
    // speak TLS through the same provider.
    @Test
    fun play() {
        val server = BackendStandIn.startForApp()
        try { playScript() } finally { server.stop() }
    }

    private fun playScript() = Device.launch {
        for (line in File(System.getProperty("device.script")).readLines().map(String::trim)) {
            if (line.isEmpty() || line.startsWith("#")) continue
            val argument = line.substringAfter(' ', "").trim()
            println("> $line")
            when (line.substringBefore(' ')) {
                "tap" -> tap(argument)
                "type" -> type(argument.substringBefore("=").trim(), argument.substringAfter("=").trim())
                "pick" -> pick(File(argument))
                "back" -> back()
                "wait" -> waitFor(argument)
                "print" -> texts().forEach { println("  $it") }
                "shot" -> screenshot(File(argument))
                else -> error("Unknown action: $line")
            }
        }
    }
}

fun main(args: Array<String>) {
    System.setProperty("device.script", File(args.single()).absolutePath)
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(DeviceScript::class.java)
    result.failures.forEach { println(it.trace) }
    kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
}
