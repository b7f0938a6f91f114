/*
 * Checks, one unit at a time, the pieces the screen flows stand on: the view model's list for each
 * type, where the banner row goes, the adapter's row types, the file name taken from a mod,
 * writing a response body to disk, a failed fetch, the star rating and the install and store
 * intents. Most tests call members directly on a fragment or adapter built by hand, starting
 * MainActivity only for a context or a parent view. The method run after each test resets App.add,
 * which one test turns off.
 */
package com.teltavel.max.gashme

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.teltavel.max.gashme.AppRunner.idle
import com.teltavel.max.gashme.AppRunner.idleUntil
import com.teltavel.max.gashme.AppRunner.list
import com.teltavel.max.gashme.AppRunner.mod
import com.teltavel.max.gashme.AppRunner.page
import com.teltavel.max.gashme.AppRunner.start
import com.teltavel.max.gashme.AppRunner.startHome
import com.teltavel.max.gashme.AppRunner.withMod
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @After
    fun adsOn() {
        App.add = true
    }

    @Test
    fun eachTypeGetsItsOwnListAndAnUnknownOneGetsSkins() {
        val model = HomeViewModel(RuntimeEnvironment.getApplication())
        val lists = mapOf("addons" to model.getListAddons(), "mods" to model.getListMods(),
            "textures" to model.getListTextures(), "skins" to model.getListSkins(), "other" to model.getListSkins())
        for ((type, expected) in lists) {
            // The type is the assertion message, so a failure names the list that differed.
            assertEquals(type, expected.map { it.name }, model.getModeTypeList(type).map { it.name })
        }
    }

    @Test
    fun theBannerRowStandsAtOneOnlyWithAdsOn() {
        App.add = false
        val activity = startHome()
        val rows = (list(activity).binding.recyclerView.adapter as ModAdapter).list
        assertFalse(rows.any { it is Banner })
        // With ads off, the row count equals the mods list size exactly, so nothing is added
        // beyond the mods.
        assertEquals(activity.viewModel.getListMods().size, rows.size)
    }

    @Test
    fun modAdapterGivesModsTheirRowAndOtherEntriesTheAdRow() {
        val activity = start()
        val mod = mod("http://localhost/a.zip")
        var tapped: Mod? = null
        val adapter = ModAdapter(arrayListOf(mod, Banner())) { tapped = it }
        // View type 1 is a mod row and 0 the ad row, so the Banner at position 1 maps to 0.
        assertEquals(1, adapter.getItemViewType(0))
        assertEquals(0, adapter.getItemViewType(1))
        val parent = FrameLayout(activity)
        val row = adapter.onCreateViewHolder(parent, 1)
        assertTrue(row is ModAdapter.ViewHolder)
        assertTrue(adapter.onCreateViewHolder(parent, 0) is ModAdapter.ViewHolderAd)
        // Binding position 0 wires the row's click to the lambda, which receives that same Mod
        // instance.
        adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        assertSame(mod, tapped)
    }

    @Test
    fun theFileNameIsTheFirstFileAfterItsLastSlash() {
        // The %20 stays encoded: only the text after the last slash is kept, and a string with no
        // slash comes back whole.
        assertEquals("core.mcpack", mod("http://host/addon/Resource%20generators/core.mcpack").getNameFile())
        assertEquals("plain.zip", mod("plain.zip").getNameFile())
    }

    @Test
    fun aBodyIsWrittenWholeAndAnIoFailureAnswersFalse() {
        val activity = startHome()
        activity.showPage(withMod(Page3Fragment(), mod("http://localhost/big.bin")))
        idle()
        val page3 = page<Page3Fragment>(activity)
        // (it * 7).toByte() wraps past 127, as index 20 gives 140, stored as -116, so the bytes
        // are not a plain count.
        val bytes = ByteArray(10_000) { (it * 7).toByte() }
        assertTrue(page3.writeResponseBodyToDisk(bytes.toResponseBody(), "big.bin"))
        assertArrayEquals(bytes, File(activity.filesDir, "mods/big.bin").readBytes())
        // A subfolder that does not exist under mods makes the write answer false rather than
        // throw.
        assertFalse(page3.writeResponseBodyToDisk(bytes.toResponseBody(), "missing/big.bin"))
        // A fragment never attached to an activity also answers false instead of throwing.
        assertFalse(Page3Fragment().writeResponseBodyToDisk(bytes.toResponseBody(), "big.bin"))
    }

    @Test
    fun aFailedFetchPostsNullAndDownloadModPassesNothingOn() {
        // The server is started only to get a free port and then shut down, so the fetch is
        // refused and its IOException is posted as null.
        val server = MockWebServer()
        server.start()
        val url = server.url("/gone.zip").toString()
        server.shutdown()
        var answered = false
        // The body starts non-null, so reading null afterwards proves the observer received the
        // posted value.
        var body: ResponseBody? = "unset".toResponseBody()
        RestProvider().downloadFile(url).observeForever { answered = true; body = it }
        val passedOn = HomeViewModel(RuntimeEnvironment.getApplication()).downloadMod(url)
        idleUntil { answered }
        assertNull(body)
        // Even after the looper has run, downloadMod's LiveData holds no value, so a null body is
        // not passed on.
        idle()
        assertNull(passedOn.value)
    }

    @Test
    fun starsAreSelectedUpToTheOneTapped() {
        val activity = start()
        val stars = LinearLayout(activity)
        repeat(5) { stars.addView(ImageView(activity)) }
        var closed = false
        // Index 2 selects stars 0 through 2 and leaves the last two unselected; the close callback
        // arrives only after a delay of at most 200 ms.
        Page4Fragment().setStarCount(2, stars) { closed = it }
        val selected = (0 until 5).map { shadowOf((stars.getChildAt(it) as ImageView).drawable).createdFromResId }
        assertEquals(List(3) { R.mipmap.star_select } + List(2) { R.mipmap.star_unselect }, selected)
        assertFalse(closed)
        idle(Duration.ofMillis(200))
        assertTrue(closed)
    }

    @Test
    fun installGrantsReadOnTheFileAndSaysSoWhenNoGameTakesIt() {
        val activity = start()
        val file = File(activity.filesDir, "mods/skin.zip")
        Page4Fragment().installMod(activity, file)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("application/zip", sent.type)
        // Exactly these two flags are set, so the receiving app can read the content URI from a
        // new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.flags)

        // From here on, starting an activity that no installed app resolves fails, and installMod
        // reports that in an alert titled Error.
        shadowOf(activity.application).checkActivities(true)
        Page4Fragment().installMod(activity, file)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Error", shadowOf(dialog).title.toString())
    }

    @Test
    fun theStoreFallsBackToTheWebPage() {
        val activity = start()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.teltavel.bed.gashme"))
        // Only the web intent is made to resolve, so with activity checks on, the store intent
        // fails and openMarketPage has to start the web page instead.
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        shadowOf(activity.application).checkActivities(true)
        Page4Fragment().openMarketPage(activity)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }
}
