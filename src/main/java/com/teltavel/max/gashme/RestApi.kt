/*
 * Declares a Retrofit interface with one GET whose full address is supplied per call through @Url.
 * create builds a client that logs whole bodies and does not follow redirects. The first instance
 * it builds is cached in a volatile field, and later calls that find the field set return it
 * without locking.
 */
package com.teltavel.max.gashme

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface RestApi {

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody?>?

    companion object {
        // Read only while create builds the instance. Changing it after INSTANCE is set has no
        // effect.
        var BASE_URL = "https://files.example"
        @Volatile
        private var INSTANCE: RestApi? = null

        fun create(): RestApi {
            return INSTANCE ?: synchronized(this) {
                val loggingInterceptor = HttpLoggingInterceptor()
                // BODY logs headers and bodies of both requests and responses.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                val httpClient = OkHttpClient.Builder()
                // A 3xx response is returned to the caller as is instead of being followed.
                httpClient.followRedirects(false)
                httpClient.addInterceptor(loggingInterceptor)
                val result = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build().create(RestApi::class.java)
                INSTANCE = result

                result
            }
        }
    }
}
