/*
 * Function object that builds a fresh Retrofit instance on each call, using an OkHttp client whose
 * logging interceptor records full request and response bodies.
 */
package com.custom.emoji.maker.utils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

class RetrofitProvider : () -> Retrofit {
    override fun invoke(): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val httpClient = OkHttpClient()
            .newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl("https://emoji/")
            .client(httpClient)
            .build()
    }

    companion object {
        /**
         * The shared instance is only a provider; each invoke still builds a new client and
         * Retrofit.
         */
        val instance = RetrofitProvider()
    }
}
