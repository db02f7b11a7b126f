/*
 * The app's start as the README runs it: the leaderboard stand-in on this machine, MainActivity
 * under Robolectric, and what its screen shows once it has settled, printed one text or button a
 * line. It also checks that a new game shows 81 cells of which 5 hold balls, score 0 and three
 * next colours.
 */
package com.ledoukj.colorline

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LeaderboardServer

@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun startShowsANewGame() {
        val server = LeaderboardServer(RuntimeEnvironment.getApplication().getString(R.string.leaderboard_base_url))
        server.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var lines = emptyList<String>()
            for (round in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                val now = screenLines(activity.window.decorView)
                if (activity.viewModel.uiState.value.board != null && now == lines) break
                lines = now
            }
            lines.forEach(::println)
            val cells = lines.filter { it.startsWith("[") && it.length <= 3 }
            assertEquals(81, cells.size)
            assertEquals(5, cells.count { it != "[]" })
            assertEquals(1, lines.count { it == "Score: 0" })
            assertEquals(3, lines.count { it.trim().length == 1 && !it.startsWith("[") })
        } finally {
            server.stop()
        }
    }

    private fun screenLines(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("<${view.text.ifEmpty { view.hint ?: "" }}>")
        view is Button -> listOf("[${view.text}]")
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { screenLines(view.getChildAt(it)) }
        else -> emptyList()
    }
}
