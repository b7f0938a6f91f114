/*
 * Shows a Mod's description and a horizontal strip of its images from the fragment arguments.
 * layoutContent stays hidden until showContent runs, either at once when App.add is false or after
 * the native ad loads or fails. showContent also starts an interstitial load through App.loadInter
 * with an empty callback. The next button opens Page2Fragment with the same Mod under the "mod"
 * key, then calls App.showInter.
 */
package com.teltavel.max.gashme

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.FragmentPageBinding

class PageFragment : ModelFragment(R.layout.fragment_page) {

    lateinit var binding: FragmentPageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPageBinding.bind(view)

        // With no arguments the method returns before anything is bound. The cast throws if "mod"
        // is missing or not a Mod.
        val mod = (arguments ?: return).getSerializable("mod") as Mod

        binding.itemDescription.text = mod.description

        // The list scrolls horizontally and is not reversed.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        binding.recyclerView.adapter = ImageAdapter(mod.images)

        if (!App.add) {
            showContent()
        } else {
            val adLoader = AdLoader.Builder(
                requireContext(), resources.getString(R.string.nativ_3)
            ).forNativeAd { nativeAd ->
                if (!isAdded) return@forNativeAd
                // This runs only after the isAdded check, so a late ad does not touch a detached
                // fragment.
                binding.template.setNativeAd(nativeAd)
                showContent()
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showContent()

                }
            }).withNativeAdOptions(
                NativeAdOptions.Builder().build()
            ).build()

            adLoader.loadAd(AdRequest.Builder().build())
        }

        // Both calls require the host activity to be MainActivity or the cast throws. The page
        // switch happens before showInter is called.
        binding.buttonNext.setOnClickListener {
            (requireActivity() as MainActivity).showPage(Page2Fragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("mod", mod)
                }
            })
            App.showInter(requireActivity() as MainActivity)
        }
    }


    fun showContent() {
        if (!isAdded) return

        // A load is requested each time showContent runs, and the trailing lambda does nothing.
        App.loadInter(requireActivity() as AppCompatActivity, resources.getString(R.string.inter_1)){

        }

        binding.layoutContent.visibility = View.VISIBLE
    }

}
