/*
 * Retrofit interface that POSTs raw RequestBody payloads and returns ResponseBody calls. push and
 * getRule take the full URL per call. push1 has a fixed absolute address, and onCk's relative path
 * resolves against the base URL.
 */
package com.custom.emoji.maker.utils

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogApi {
    @POST
    fun push(@Url url: String, @Body data: RequestBody): Call<ResponseBody>

    @POST("https://tankard.logs.example/abjure/pat")
    fun push1(@Body data: RequestBody): Call<ResponseBody>

    @POST
    fun getRule(@Url url: String, @Body data: RequestBody): Call<ResponseBody>

    @POST("fertile/unicorn/itll")
    fun onCk(@Body data: RequestBody): Call<ResponseBody>
}
