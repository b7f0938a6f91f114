package com.teltavel.max.gashme

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here, as a user would: `mvn test -Dtest=Launcher`.
 * It waits for the splash, taps its open button and prints what Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as SplashFragment
        splash.binding.buttonOpen.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as HomeFragment
        val list = home.childFragmentManager.findFragmentById(R.id.contentHome) as ListFragment
        println("Home shows: ${list.requireArguments().getString("type")}")
        (list.binding.recyclerView.adapter as ModAdapter).list.forEachIndexed { i, row ->
            println("  $i. ${if (row is Mod) row.name else "(native ad)"}")
        }
    }
}
