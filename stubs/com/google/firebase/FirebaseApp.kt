package com.google.firebase

import android.content.Context

/**
 * Stand-in for Firebase's FirebaseApp (Firebase is not served here): holds the application context
 * that remote config reads its defaults with.
 */
class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
