/*
 * Runs a splash screen: a looping GIF plays while, if ads are enabled, a native ad loads into a
 * template view, and an open button leading to the home screen is revealed. The button appears as
 * soon as the ad loads or fails, straight away when ads are off, or after a 3000 ms fallback
 * posted on the main-thread handler.
 */
package com.teltavel.max.gashme

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.FragmentSplashBinding

class SplashFragment:ModelFragment(R.layout.fragment_splash) {
    lateinit var binding: FragmentSplashBinding
    val handler=Handler(Looper.getMainLooper())
    // The loaded native ad, destroyed with the view that shows it
    var nativeAd: NativeAd?=null
    // Shows the open button after a delay in case the ad never answers
    val runnable=Runnable {
        if (isAdded){
            binding.buttonOpen.visibility=View.VISIBLE
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding=FragmentSplashBinding.bind(view)
        // Assumes the host activity is MainActivity; the cast throws otherwise.
        binding.buttonOpen.setOnClickListener{
            (requireActivity() as MainActivity).showHome()
        }
        if (App.add) {
            val adLoader = AdLoader.Builder(requireContext(), resources.getString(R.string.nativ_splash))
                .forNativeAd { ad ->
                    nativeAd=ad
                    binding.template.setNativeAd(ad)
                    binding.buttonOpen.visibility=View.VISIBLE
                    // Cancels the pending fallback since the button is already visible.
                    handler.removeCallbacks(runnable)
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.buttonOpen.visibility=View.VISIBLE
                        handler.removeCallbacks(runnable)
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }else{
            handler.removeCallbacks(runnable)
            binding.buttonOpen.visibility=View.VISIBLE
        }
        // Posted after the branch, so with ads on it reveals the button after 3000 ms unless a
        // load callback cancels it first.
        handler.postDelayed(runnable,3000)
        Glide.with(requireActivity()).asGif().load(R.mipmap.loader).into(binding.loader)
    }

    override fun onDestroyView() {
        // Null when ads are off or no ad arrived, so nothing is released then.
        nativeAd?.destroy()
        super.onDestroyView()
    }
}
