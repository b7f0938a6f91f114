package com.teltavel.max.gashme

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric, its host here, as a user would: `mvn test -Dtest=Launcher`.
 * It waits for the splash, taps its open button and prints what Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val list = AppRunner.list(AppRunner.startHome())
        println("Home shows: ${list.requireArguments().getString("type")}")
        (list.binding.recyclerView.adapter as ModAdapter).list.forEachIndexed { i, row ->
            println("  $i. ${if (row is Mod) row.name else "(native ad)"}")
        }
    }
}
