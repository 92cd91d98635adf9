package com.custom.emoji.maker

import android.content.Intent
import android.net.Uri
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.MmkvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start flow as a user walks it: splash, language, guide, home; settings; the hot splash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartFlowTest {

    /** A cold start from the launcher; the splash moves on once the ad stand-in reports no fill. */
    private fun coldStart() = Device().launch().settle(4000)

    @Test
    fun firstRunGoesThroughLanguageAndGuideToHome_laterRunsStraightHome() {
        val device = coldStart()
        assertTrue(device.top is LanguageActivity)
        device.tap("Confirm")
        val guide = device.top as GuideActivity
        repeat(4) { device.tap("Continue") }
        assertFalse(AppStorage.isGuideComplete())
        device.tap("Continue")
        assertTrue(device.top is MainActivity)
        // The guide, with its loading overlay up, is closed: back from home does not land on it.
        assertTrue(guide.isFinishing)
        assertTrue(AppStorage.isGuideComplete())

        val again = coldStart()
        assertTrue(again.top is MainActivity)
    }

    @Test
    fun languageChosenInSettingsIsStoredAndAFreshHomeComesBack() {
        AppStorage.chooseLanguage = "en"
        MmkvManager.set(MmkvManager.IS_GUIDE, false)
        val device = coldStart()
        val home = device.top as MainActivity
        device.launch(Intent(home, SettingActivity::class.java))
        val settings = device.top as SettingActivity
        device.tap("Language")
        assertTrue(device.top is LanguageActivity)
        device.tap("Español").tap("Confirmar")

        assertEquals("es", AppStorage.chooseLanguage)
        assertTrue(home.isFinishing && settings.isFinishing)
        val freshHome = device.top as MainActivity
        assertTrue(freshHome !== home && !freshHome.isFinishing)
        // The change is over: a settings page opened now stays open.
        device.launch(Intent(freshHome, SettingActivity::class.java))
        assertTrue(device.top is SettingActivity)
    }

    @Test
    fun languageScreenPreselectsTheStoredLanguageElseTheSystemOne() {
        AppStorage.chooseLanguage = "ja"
        val device = Device()
        device.launch(Intent(device.app, LanguageActivity::class.java))
        assertTrue("言語選択" in device.texts())
        device.pressBack()
        AppStorage.chooseLanguage = ""
        device.launch(Intent(device.app, LanguageActivity::class.java))
        assertTrue("Choose Language" in device.texts())
    }

    @Test
    fun hotStartShowsTheSplashAndOnlyClosesIt() {
        MmkvManager.set(MmkvManager.IS_GUIDE, false)
        val device = coldStart()
        val home = device.top!!
        device.backgroundAndReturn()
        assertTrue(device.top is WelcomeActivity)
        device.settle(3000)
        assertTrue(device.top === home)
        // Coming back from an ad the user tapped shows no splash, once.
        AdManager.isClickAd = true
        device.backgroundAndReturn()
        assertTrue(device.top === home && !AdManager.isClickAd)
    }

    @Test
    fun privacyRowOpensThePolicyPage() {
        val device = Device()
        device.launch(Intent(device.app, SettingActivity::class.java))
        device.tap("Privacy policy")
        val sent = device.sentOut.single()
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(Uri.parse("https://policy.example/privacy"), sent.data)
        assertTrue(device.top is SettingActivity)
    }
}
