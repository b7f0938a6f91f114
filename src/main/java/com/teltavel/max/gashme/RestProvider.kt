package com.teltavel.max.gashme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.IOException

class RestProvider {

    /**
     * Fetches the URL off the main thread and posts the body, or null when the fetch fails.
     */
    fun downloadFile(url: String): LiveData<ResponseBody?> {
        val data = MutableLiveData<ResponseBody?>()
        CoroutineScope(Dispatchers.IO).launch {
            data.postValue(
                try {
                    RestApi.create().downloadFileWithDynamicUrlSync(url)?.execute()?.body()
                } catch (e: IOException) {
                    null
                }
            )
        }
        return data
    }
}
