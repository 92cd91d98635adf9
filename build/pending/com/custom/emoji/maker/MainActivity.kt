package com.custom.emoji.maker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * TEMPORARY stand-in for the home screen (src/main/java/.../MainActivity.kt, issue 7) while that file
 * is left out of the build: the start flow opens it and the language change closes it. build/prepare.sh
 * uses it only while excluded.app names MainActivity.kt. Its language observer is the real one's.
 */
class MainActivity : AppCompatActivity() {
    private val languageChangeObserver = ActivityFinisher(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageActivity.isLanguageChange().observeForever(languageChangeObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LanguageActivity.isLanguageChange().removeObserver(languageChangeObserver)
    }
}
