/*
 * Holds process-wide interstitial ad state and starts AppMetrica analytics when the application is
 * created. The companion's add flag gates the ad calls: when it is false, loadInter reports
 * success without loading and showInter does nothing. loadInter stores a loaded ad in
 * mInterstitialAd, and showInter later reads it, so an ad appears only if a load has already
 * finished.
 */
package com.teltavel.max.gashme

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class App : Application() {

    companion object{
        /**
         * Set on a successful load and cleared on a failed one; this single slot is shared by
         * every caller of the companion.
         */
        var mInterstitialAd: InterstitialAd? = null
        var add = true

        fun loadInter(activity: AppCompatActivity, key : String, listener : (Boolean) -> Unit){
            Log.e("tr","loadInter")
            // With ads off, the call reports true at once, so callers go on without waiting for a
            // load.
            if(!add){
                listener(true)
                return
            }

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, key, adRequest , object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("tr","failed ad ${adError.responseInfo}")
                    mInterstitialAd = null
                    listener(false)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    listener(true)
                }
            })
        }

        fun showInter(activity: AppCompatActivity){
            if(add) mInterstitialAd?.show(activity)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val configuration = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, configuration)
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
