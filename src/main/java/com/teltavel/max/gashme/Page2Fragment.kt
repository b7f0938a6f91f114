/*
 * The second page of a mod's flow. It shows a native ad and reveals the Next button once the ad
 * loads or fails, or at once when App.add is false. Next passes the same mod to Page3Fragment
 * through MainActivity.showPage. The arguments must hold a Mod under "mod".
 */
package com.teltavel.max.gashme

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.FragmentPage2Binding

class Page2Fragment : ModelFragment(R.layout.fragment_page_2) {

    lateinit var binding: FragmentPage2Binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPage2Binding.bind(view)
        // If there are no arguments, all setup is skipped and the button keeps its layout state.
        arguments?.let {
            val mod = it.getSerializable("mod") as Mod

            if (App.add) {
                val adLoader =
                    AdLoader.Builder(
                        requireContext(),
                        this.resources.getString(R.string.nativ_4)
                    )
                        .forNativeAd({ nativeAd ->
                            if (!isAdded) return@forNativeAd
                            // Ad callbacks can arrive after the fragment is detached; the isAdded
                            // guard drops them before the binding is touched.
                            binding.template.setNativeAd(
                                nativeAd
                            )
                            binding.buttonNext.visibility = View.VISIBLE
                        })
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                if (!isAdded) return
                                // A failed load still reveals Next, so the page never stays
                                // blocked on the ad.
                                binding.buttonNext.visibility = View.VISIBLE
                            }
                        })
                        .withNativeAdOptions(NativeAdOptions.Builder().build())
                        .build()

                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                binding.buttonNext.visibility = View.VISIBLE
            }

            // Each click builds a fresh Page3Fragment with its own Bundle. Because requireActivity
            // is cast to MainActivity, this fragment must be hosted there.
            binding.buttonNext.setOnClickListener {
                val fragment = Page3Fragment()
                val bundle = Bundle()
                bundle.putSerializable("mod", mod)
                fragment.arguments = bundle
                (requireActivity() as MainActivity).showPage(
                    fragment
                )
            }

        }

    }

}
