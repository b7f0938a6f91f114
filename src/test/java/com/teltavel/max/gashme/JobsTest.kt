/*
 * Drives the app end to end under Robolectric through AppRunner: each test starts MainActivity,
 * taps the views a user would tap, answers the dialog activities started for a result, and checks
 * which fragment then fills the home container. Downloads go to a MockWebServer whose answer is
 * held back, queued or failed, so the overlay, the written file and a page left mid-copy can each
 * be seen. Tests that switch ads off set App.add before starting the activity, and the method run
 * after each test turns it back on.
 */
package com.teltavel.max.gashme

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.teltavel.max.gashme.AppRunner.answer
import com.teltavel.max.gashme.AppRunner.idle
import com.teltavel.max.gashme.AppRunner.idleUntil
import com.teltavel.max.gashme.AppRunner.list
import com.teltavel.max.gashme.AppRunner.mod
import com.teltavel.max.gashme.AppRunner.openRow
import com.teltavel.max.gashme.AppRunner.page
import com.teltavel.max.gashme.AppRunner.start
import com.teltavel.max.gashme.AppRunner.startHome
import com.teltavel.max.gashme.AppRunner.withMod
import com.bumptech.glide.load.resource.gif.GifDrawable
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** One test a job, through the app as MainActivity joins it. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {

    /**
     * Runs after every test, passed or failed, because App.add is set on the class rather than on
     * an instance, so a false left behind would carry into later tests.
     */
    @After
    fun adsOn() {
        App.add = true
    }

    @Test
    fun startShowsTheSplashOnceTheAppOpenAdFails() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // start() idles the main looper once, which runs the app-open ad's posted load failure, so
        // the progress bar is already gone and the splash is in place.
        val activity = start()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(page<androidx.fragment.app.Fragment>(activity) is SplashFragment)
    }

    @Test
    fun splashOpenButtonShowsHome() {
        // A first activity, started with ads off, is waited on until its splash loader holds a
        // GifDrawable; only after that are ads turned back on and the activity under test started.
        App.add = false
        idleUntil { page<SplashFragment>(start()).binding.loader.drawable is GifDrawable }
        App.add = true
        val activity = start()
        idleUntil { page<SplashFragment>(activity).binding.loader.drawable is GifDrawable }
        // The open button is checked only once the loader's GIF has loaded.
        assertEquals(View.VISIBLE, page<SplashFragment>(activity).binding.buttonOpen.visibility)
        page<SplashFragment>(activity).binding.buttonOpen.performClick()
        idle()
        assertTrue(page<androidx.fragment.app.Fragment>(activity) is HomeFragment)
    }

    @Test
    fun browseShowsEachListWithModsFirst() {
        val activity = startHome()
        // Home opens on the mods list before any menu button is tapped.
        assertEquals("mods", list(activity).requireArguments().getString("type"))
        val home = page<HomeFragment>(activity)
        // Mods comes last, so the loop also covers switching back to a list shown before.
        for ((button, type) in listOf(home.binding.menuAddons to "addons", home.binding.menuTextures to "textures",
            home.binding.menuSkins to "skins", home.binding.menuMods to "mods")) {
            button.performClick()
            idle()
            // Rows mix Mod entries and Banner ads: filtering out the banners must leave the view
            // model's list in its order, and with ads on the banner sits at position 1, as in rows
            // mod0, Banner, mod1.
            val rows = (list(activity).binding.recyclerView.adapter as ModAdapter).list
            val names = activity.viewModel.getModeTypeList(type).map { it.name }
            assertEquals(names, rows.filterIsInstance<Mod>().map { it.name })
            assertTrue(rows[1] is Banner)
        }
    }

    @Test
    fun tappingARowOpensTheItemPage() {
        val activity = startHome()
        openRow(activity, 0)
        // The row tap makes MainActivity start OpenActivity for a result; answer() runs it and
        // hands back its result, and only then does PageFragment fill the container.
        val open = answer(activity, OpenActivity::class.java)
        val first = activity.viewModel.getModeTypeList("mods")[0]
        assertEquals(first.name, open.binding.itemTitle.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(open).resultCode)
        val itemPage = page<PageFragment>(activity)
        assertEquals(first.description, itemPage.binding.itemDescription.text.toString())
        assertEquals(View.VISIBLE, itemPage.binding.layoutContent.visibility)
        // The image adapter's array is compared element by element with the mod's images.
        assertArrayEquals(first.images, (itemPage.binding.recyclerView.adapter as ImageAdapter).list)
    }

    @Test
    fun dialogsWithAdsOffHandTheModBackOnTheirButtonOnly() {
        App.add = false
        val activity = startHome()
        // With ads off, back must leave the dialog open, and only the open button finishes it.
        val backThenOpen = { dialog: AppCompatActivity, open: View ->
            dialog.onBackPressed()
            assertFalse(dialog.isFinishing)
            open.performClick()
            assertTrue(dialog.isFinishing)
        }
        // Row 1 is a mod here, not a banner, because ads are off, so it matches
        // getModeTypeList("mods")[1].
        openRow(activity, 1)
        answer(activity, OpenActivity::class.java) { backThenOpen(it, it.binding.buttonOpen) }
        assertEquals(activity.viewModel.getModeTypeList("mods")[1].description,
            page<PageFragment>(activity).binding.itemDescription.text.toString())
        // Only the overlay shown once the dialog hands the mod back is checked, so whether this
        // file can be fetched does not matter.
        activity.showPage(withMod(Page3Fragment(), mod("http://localhost:1/none.zip")))
        idle()
        page<Page3Fragment>(activity).binding.buttonNext.performClick()
        answer(activity, DownloadActivity::class.java) { backThenOpen(it, it.binding.buttonOpen) }
        assertEquals(View.VISIBLE, page<Page3Fragment>(activity).binding.layoutDownload.visibility)
    }

    @Test
    fun pagesTwoAndThreeFollowThePage() {
        val activity = startHome()
        // The mod is shown through showPage directly rather than through a row tap.
        val mod = activity.viewModel.getListMods()[2]
        activity.showPage(withMod(PageFragment(), mod))
        idle()
        page<PageFragment>(activity).binding.buttonNext.performClick()
        idle()
        val page2 = page<Page2Fragment>(activity)
        assertEquals(View.VISIBLE, page2.binding.buttonNext.visibility)
        page2.binding.buttonNext.performClick()
        idle()
        val page3 = page<Page3Fragment>(activity)
        assertEquals(mod.name, page3.binding.itemName.text.toString())
        assertEquals(View.VISIBLE, page3.binding.layoutContent.visibility)
    }

    @Test
    fun downloadWritesTheFirstFileAndShowsPageFour() {
        val server = MockWebServer()
        // Values run 0 to 127, wrap to -128 and repeat every 256 (index 300 holds 44), so a
        // truncated or shifted copy would not match.
        val bytes = ByteArray(10_000) { it.toByte() }
        // The file is served once the overlay's animation has shown.
        val overlayShown = CountDownLatch(1)
        // The dispatcher blocks its server thread on the latch for up to 10 seconds, so the body
        // cannot arrive before the overlay's GIF has been seen; a quick response could otherwise
        // move to Page4 before layoutDownload is checked.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                overlayShown.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody(Buffer().write(bytes))
            }
        }
        server.start()
        try {
            val activity = startHome()
            download(activity, server.url("/files/pack.mcpack").toString())
            assertEquals(View.VISIBLE, page<Page3Fragment>(activity).binding.layoutDownload.visibility)
            idleUntil { page<Page3Fragment>(activity).binding.downloadGif.drawable is GifDrawable }
            // Releases the held response, letting the copy run and the flow move on.
            overlayShown.countDown()
            idleUntil { page<androidx.fragment.app.Fragment>(activity) is Page4Fragment }
            // The recorded request shows that the URL's path was fetched as given.
            assertEquals("/files/pack.mcpack", server.takeRequest().path)
            // The file lands under the mods folder of filesDir, named after the text that follows
            // the URL's last slash.
            assertArrayEquals(bytes, File(activity.filesDir, "mods/pack.mcpack").readBytes())
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aDownloadThatCannotBeWrittenStaysOnThePage() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("mod"))
        server.start()
        try {
            val activity = startHome()
            // A folder stands where the file would go, so the copy fails.
            File(activity.filesDir, "mods/pack.mcpack").mkdirs()
            val page3 = download(activity, server.url("/files/pack.mcpack").toString())
            // The overlay is hidden again, and the page stays on Page3 instead of moving to Page4.
            idleUntil { page3.binding.layoutDownload.visibility == View.GONE }
            assertTrue(page<androidx.fragment.app.Fragment>(activity) is Page3Fragment)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun leavingThePageWhileTheFileIsCopiedDoesNotCrash() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(10_000))))
        server.start()
        // Exceptions left uncaught on any thread are collected rather than ending the run, so a
        // crash in the copy's callback after the page has gone shows up in this list.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = startHome()
            download(activity, server.url("/files/pack.mcpack").toString())
            val file = File(activity.filesDir, "mods/pack.mcpack")
            // The copy has begun; its return to the main thread waits on the looper.
            idleUntil { file.exists() }
            activity.onBackPressed()
            // The copy carries on after back; waiting for all 10,000 bytes means its result is the
            // next thing posted.
            idleUntil { file.length() == 10_000L }
            // The sleep gives the copy thread time to post its result, and idle() runs it on the
            // main looper after the page has left.
            Thread.sleep(200)
            idle()
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(page<androidx.fragment.app.Fragment>(activity) is HomeFragment)
        } finally {
            // Restores the default handler and stops the server, whether the test passed or not.
            Thread.setDefaultUncaughtExceptionHandler(handler)
            server.shutdown()
        }
    }

    /**
     * Shows Page3 for a mod whose only file is the URL, taps next and answers the DownloadActivity
     * without tapping its open button, which starts the download; returns the Page3 then in the
     * container.
     */
    private fun download(activity: MainActivity, url: String): Page3Fragment {
        activity.showPage(withMod(Page3Fragment(), mod(url)))
        idle()
        page<Page3Fragment>(activity).binding.buttonNext.performClick()
        answer(activity, DownloadActivity::class.java)
        return page(activity)
    }

    @Test
    fun installSendsTheFileToTheGameAndTopGoesBack() {
        // Ads are off, so neither the install nor the top button waits on an ad.
        App.add = false
        val activity = startHome()
        activity.showPage(withMod(Page4Fragment(), mod("http://localhost/files/pack.mcpack")))
        idle()
        val page4 = page<Page4Fragment>(activity)
        page4.binding.buttonOpen.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The URI comes from the app's FileProvider authority and the mods folder path, not from
        // the http URL.
        assertEquals("content://com.teltavel.bed.gashme.provider/mods/pack.mcpack", sent.data.toString())
        // The MIME type follows the file's extension: .mcpack gives application/mcpack.
        assertEquals("application/mcpack", sent.type)
        page4.binding.buttonTop.performClick()
        idle()
        assertTrue(page<androidx.fragment.app.Fragment>(activity) is HomeFragment)
    }

    @Test
    fun ratingDialogFollowsAndFiveStarsOpenTheStore() {
        App.add = false
        val activity = startHome()
        activity.showPage(withMod(Page4Fragment(), mod("http://localhost/files/pack.mcpack")))
        idle()
        // The rating dialog appears at 3,000 ms: none at 2,900, one after 100 more.
        idle(Duration.ofMillis(2900))
        assertNull(ShadowDialog.getLatestDialog())
        idle(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Tapping the fifth star closes the dialog within 200 ms and opens the store page.
        dialog.findViewById<ImageView>(R.id.star_5)!!.performClick()
        idle(Duration.ofMillis(200))
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=com.teltavel.bed.gashme", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun backFromAnyPageReturnsHome() {
        val activity = startHome()
        val mod = activity.viewModel.getListSkins()[0]
        activity.showPage(withMod(PageFragment(), mod))
        activity.showPage(withMod(Page2Fragment(), mod))
        activity.showPage(withMod(Page3Fragment(), mod))
        idle()
        // Three showPage calls leave a single back-stack entry, so each page replaces the one
        // before it rather than stacking.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        // Back from the third page therefore lands on Home, not on the second page.
        activity.onBackPressed()
        idle()
        assertTrue(page<androidx.fragment.app.Fragment>(activity) is HomeFragment)
    }
}
