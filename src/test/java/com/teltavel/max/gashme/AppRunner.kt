package com.teltavel.max.gashme

import android.os.Bundle
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app as a user would: the main looper, the screens and the activity results. */
object AppRunner {

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Idles the main looper until the condition holds, while background threads finish their work. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        check(condition()) { "condition not met in time" }
    }

    fun start(): MainActivity {
        // FileProvider keeps each authority's roots in a static cache, which would still point at an
        // earlier test's files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    fun startHome(): MainActivity = start().also {
        page<SplashFragment>(it).binding.buttonOpen.performClick()
        idle()
    }

    inline fun <reified T : Fragment> page(activity: MainActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as T

    fun list(activity: MainActivity): ListFragment =
        page<HomeFragment>(activity).childFragmentManager.findFragmentById(R.id.contentHome) as ListFragment

    fun withMod(fragment: Fragment, mod: Mod) = fragment.apply { arguments = Bundle().apply { putSerializable("mod", mod) } }

    /**
     * Runs the dialog activity that the main activity started for a result, taps its open button
     * when asked to, and hands its result back to the main activity as Android would.
     */
    fun <T : AppCompatActivity> answer(main: MainActivity, type: Class<T>, tapOpen: (T) -> Unit = {}): T {
        val request = shadowOf(main).nextStartedActivityForResult.intent
        check(request.component?.className == type.name) { "started ${request.component}" }
        val dialog = Robolectric.buildActivity(type, request).setup().get()
        idle()
        tapOpen(dialog)
        shadowOf(main).receiveResult(request, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        idle()
        return dialog
    }

    fun mod(file: String) = Mod("Test mod", "A mod to test with", "http://localhost/1.jpg",
        arrayOf("http://localhost/2.jpg", "http://localhost/3.gif"), arrayOf(file))

    fun openRow(activity: MainActivity, position: Int) {
        val recycler = list(activity).binding.recyclerView
        recycler.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
