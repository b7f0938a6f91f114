/*
 * Shows a download screen for the Mod passed in the "mod" extra, and returns that same Mod as a
 * RESULT_OK result when the user taps open. With ads on, the open button gets its listener only
 * after a native ad has loaded into the template. If that load fails, the activity returns the
 * result and closes by itself. With ads off, the button is wired at once.
 */
package com.teltavel.max.gashme

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.DialogDownloadBinding

class DownloadActivity : AppCompatActivity(){

    lateinit var binding : DialogDownloadBinding

    /**
     * Left empty so the back key cannot close this screen without returning a result.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mod = intent.getSerializableExtra("mod") as Mod
        binding.itemTitle.text = mod.name
        if(App.add) {
            val builder = AdLoader.Builder(this, resources.getString(R.string.dialog_2))
            builder.forNativeAd { nativeAd ->
                binding.template.setNativeAd(nativeAd)
                binding.buttonOpen.setOnClickListener {
                    val intent = Intent()
                    intent.putExtra("mod", mod)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }.withAdListener(object: AdListener(){
                // A failed ad still delivers the mod and finishes, so the flow goes on without the
                // ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    val intent = Intent()
                    intent.putExtra("mod", mod)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }).withNativeAdOptions(NativeAdOptions.Builder().build())
            val loader = builder.build()
            loader.loadAd(AdRequest.Builder().build())
        }else{
            binding.buttonOpen.setOnClickListener {
                val intent = Intent()
                intent.putExtra("mod", mod)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
