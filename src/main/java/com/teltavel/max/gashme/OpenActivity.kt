/*
 * Shows a chosen mod's title and returns that mod to the caller as RESULT_OK under "mod". When
 * App.add is true, the Open button gets its click handler only after a native ad fills the
 * template, and a failed ad load returns the result at once. Otherwise the button works
 * immediately. Back presses are ignored, so these paths are the only way the activity finishes.
 */
package com.teltavel.max.gashme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.DialogOpenBinding

class OpenActivity : AppCompatActivity() {

    lateinit var binding: DialogOpenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The caller must put a Mod under "mod"; otherwise the cast throws and the activity fails
        // to start.
        val mod = intent.getSerializableExtra("mod") as Mod

        binding.itemTitle.text = mod.name

        if (App.add) {
            val adLoader =
                AdLoader.Builder(
                    this,
                    this.resources.getString(R.string.dialog_1)
                )
                    .forNativeAd({ nativeAd ->
                        binding.template.setNativeAd(
                            nativeAd
                        )
                        // The handler is set inside the ad callback, so the button does nothing
                        // until the ad is shown.
                        binding.buttonOpen.setOnClickListener {
                            val data = Intent()
                            data.putExtra("mod", mod)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    })
                    .withAdListener(object : AdListener() {
                        // With no ad to show, the result is returned without waiting for a tap.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            val data = Intent()
                            data.putExtra("mod", mod)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            binding.buttonOpen.setOnClickListener {
                val data = Intent()
                data.putExtra("mod", mod)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

    }

    /**
     * The override is empty and never calls super, so the back key does nothing here.
     */
    override fun onBackPressed() {

    }

}
