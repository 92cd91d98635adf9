/*
 * Robolectric tests of start-up and storage: the asset copy into the cache, custom folders,
 * persisted flags, revenue event logging and the install post. Work running on background threads
 * is polled with await. await idles the main looper every 20 ms for up to 10 s and, on timeout,
 * fails with the last value it read. Analytics events are checked through ShadowLog under the
 * FirebaseAnalytics tag, matched by the event name followed by " {".
 */
package com.custom.emoji.maker

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.MmkvManager
import com.custom.emoji.maker.utils.Utils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Returns the first value read that done accepts; fail throws, so the throw after it is never
     * reached and only lets the function end without a value.
     */
    private fun <T> await(what: String, read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        fail("timed out waiting for $what: ${read()}")
        throw AssertionError()
    }

    private fun events(name: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("$name {") }

    @Test
    fun startCopiesTheStickerLibrariesWhichParseWithTheirTitles() {
        val assets = app.assets
        // Each top-level entry under the sticker folder is one library.
        val libraries = assets.list(EmojiFileUtils.STICKER_FOLDER)!!.map { it.substringBefore('/') }.distinct()
        val expected = libraries.map { lib ->
            val files = assets.list("${EmojiFileUtils.STICKER_FOLDER}/$lib")!!
            val info = files.first { it.contains("info") }
            val json = assets.open("${EmojiFileUtils.STICKER_FOLDER}/$lib/$info").bufferedReader().readText()
            // Each library is expected to appear under its English title, paired with the count of
            // files that are neither info, cover nor mask; for example, info.json, cover.png and
            // 12 stickers give (title, 12).
            JSONObject(json).getString("en") to files.count { !it.contains("info") && !it.contains("cover") && !it.contains("mask") }
        }.toSet()
        assertTrue(expected.isNotEmpty())
        await("the libraries in the cache", {
            // Compared as sets, so the order of libraries does not matter.
            runBlocking { EmojiFileUtils.getAllInsideEmojiLibrary(app) }.map { it.title to it.emojiList.size }.toSet()
        }) { it == expected }
    }

    @Test
    fun aHeadCopyCutShortAtOneStartIsDoneWholeAtTheNext() {
        val heads = File(app.cacheDir, EmojiFileUtils.HEAD_FOLDER)
        val names = app.assets.list(EmojiFileUtils.HEAD_FOLDER)!!.toList()
        val whole = {
            names.all { File(heads, it).isFile && File(heads, it).readBytes().contentEquals(app.assets.open("${EmojiFileUtils.HEAD_FOLDER}/$it").readBytes()) }
        }
        await("the start's copy", whole) { it }
        Thread.sleep(1000) // the start then copies the stickers once more
        // What a copy that stopped at its first file leaves: the folder, and that file empty.
        heads.deleteRecursively()
        heads.mkdirs()
        File(heads, names.first()).createNewFile()

        // This second start has to notice the empty file and copy every head again, instead of
        // skipping the folder because it already exists.
        EmojiFileUtils.initEmojiFile(app)
        await("the heads copied whole", whole) { it }
    }

    @Test
    fun guideFlagAndLanguageOutliveTheAppInstance() {
        // Fresh storage: the guide is not complete yet.
        assertFalse(AppStorage.isGuideComplete())
        MmkvManager.set(MmkvManager.IS_GUIDE, false)
        AppStorage.chooseLanguage = "es"

        // A second App attached to the same base context and created again reads both values back,
        // so they must have been persisted, not held in memory.
        val next = App()
        // attach is reached through reflection, as a test cannot call it directly.
        ReflectionHelpers.callInstanceMethod<Any>(next, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        next.onCreate()
        assertTrue(AppStorage.isGuideComplete())
        assertEquals("es", AppStorage.chooseLanguage)
    }

    @Test
    fun customFolderCreatedRenamedAndDeletedShowsInTheList() {
        // The maker's "Default" folder is made at start, on its own thread: only the test's folders count.
        val folders = { EmojiFileUtils.customEmojiFolders.value.orEmpty().map(EmojiFolderBean::title) - "Default" }
        // createNewFolder returns true for a new name and false for one that already exists.
        assertTrue(EmojiFileUtils.createNewFolder("cats"))
        await("cats", folders) { it == listOf("cats") }
        assertFalse(EmojiFileUtils.createNewFolder("cats"))

        val cats = EmojiFileUtils.customEmojiFolders.value!!.single { it.title == "cats" }
        // The rename works on the folder's path and gives the new title.
        assertTrue(EmojiFileUtils.renameFolder(cats.folderPath, "dogs"))
        await("dogs", folders) { it == listOf("dogs") }

        assertTrue(EmojiFileUtils.deleteFile(EmojiFileUtils.customEmojiFolders.value!!.single { it.title == "dogs" }.folderPath))
        await("no folder", folders) { it.isEmpty() }
    }

    @Test
    fun revenueThresholdsLogOncePerDayAndTotalsGoOutFromOneCent() {
        val top50 = Utils.getConfig()!!.gg_ltv_top!!.ltv_top50!!
        // Each call adds half the threshold, so the day's total reaches top50 only on the second
        // call, which logs the event once with value top50; halving keeps the sum exact.
        Utils.syncGoogleValue(top50 / 2)
        assertEquals(0, events("AdLTV_OneDay_Top50Percent").size)
        Utils.syncGoogleValue(top50 / 2)
        assertEquals(listOf("AdLTV_OneDay_Top50Percent {currency=USD, value=$top50}"), events("AdLTV_OneDay_Top50Percent"))
        // Going past the threshold again on the same day logs no second event.
        Utils.syncGoogleValue(top50)
        assertEquals(1, events("AdLTV_OneDay_Top50Percent").size)
        // Every impression logs Ad_Impression_Revenue, whether or not a threshold fires.
        assertEquals(3, events("Ad_Impression_Revenue").size)

        // A new day clears the day's total and flags, so the threshold fires again.
        AppStorage.onStartDate = "01-01-2000"
        // A stale start date makes checkDate store today's date in MM-dd-yyyy and zero the day's
        // total.
        Utils.checkDate()
        assertEquals(SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Date()), AppStorage.onStartDate)
        assertEquals(0.0, AppStorage.gg25CacheValue, 0.0)
        Utils.syncGoogleValue(top50)
        assertEquals(2, events("AdLTV_OneDay_Top50Percent").size)
        // A second checkDate on the same day keeps the total that was just added.
        Utils.checkDate()
        assertEquals(top50, AppStorage.gg25CacheValue, 1e-9)

        // Below one cent the revenue waits for the next impression.
        AppStorage.gg30CacheValue = 0.0
        val totals = events("Total_Ads_Revenue_001").size
        // 0.004 is under one cent, so it is held in gg30CacheValue and nothing goes out.
        Utils.syncGoogleValue(0.004)
        assertEquals(totals, events("Total_Ads_Revenue_001").size)
        // 0.004 + 0.007 = 0.011 passes one cent, goes out as one total, and resets the held value
        // to 0.
        Utils.syncGoogleValue(0.007)
        assertEquals("Total_Ads_Revenue_001 {currency=USD, value=${0.004 + 0.007}}", events("Total_Ads_Revenue_001").last())
        assertEquals(0.0, AppStorage.gg30CacheValue, 0.0)
    }

    @Test
    fun onCkPostsThisInstallToTheLogHostAndGivesUpQuietly() {
        // A server on a free loopback port with a backlog of one plays the log host.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            System.setProperty("emoji.log.url", "http://${server.inetAddress.hostAddress}:${server.localPort}/")
            try {
                EmojiLog.onCk()
                // accept then waits up to 10 s for the post, which may come from another thread
                // after onCk returns.
                server.soTimeout = 10_000
                server.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    assertEquals("POST /fertile/unicorn/itll HTTP/1.1", request.readLine())
                    // The headers run up to the blank line, and Content-Length gives how many
                    // characters of body to read.
                    val headers = generateSequence { request.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                    val length = headers.first { it.startsWith("Content-Length:", true) }.substringAfter(':').trim().toInt()
                    val body = JSONObject(String(CharArray(length).also { request.read(it) }))
                    // The body's before field carries the app's package name.
                    assertEquals(app.packageName, body.getString("before"))
                    assertEquals("5d1c0ffee0ddf00d", body.getString("deacon"))
                }
            } finally {
                System.clearProperty("emoji.log.url")
            }
        }
    }
}
