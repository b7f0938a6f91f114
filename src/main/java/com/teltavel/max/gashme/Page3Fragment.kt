/*
 * Shows one mod passed in the "mod" argument, with its name and image, and holds the rest of the
 * page back until a native ad is set or fails, or at once when ads are off. The next button opens
 * DownloadActivity, and a returned "mod" starts the download. The first file of that mod is
 * streamed into the app's files directory, and the page then moves on to Page4Fragment with the
 * same mod. binding is set in onViewCreated, so startDownload and showContent must only run after
 * that.
 */
package com.teltavel.max.gashme

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.FragmentPage3Binding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class Page3Fragment : ModelFragment(R.layout.fragment_page_3){

    lateinit var binding:FragmentPage3Binding

    /**
     * The launcher is registered while the fragment is being constructed, as the activity result
     * API requires. A returned intent with no data is ignored, and one with data must carry a
     * "mod" extra, or the cast fails.
     */
    val result: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val data = activityResult.data
        if (data != null) {
            val mod = data.getSerializableExtra("mod") as Mod
            startDownload(mod)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPage3Binding.bind(view)

        // Without arguments, no name, image, ad or button handler is set up.
        arguments?.let {
            val mod = it.getSerializable("mod") as Mod
            
            binding.itemName.text = mod.name

            Glide.with(requireActivity())
                .load(mod.image)
                .centerCrop()
                .into(binding.itemImage)

            // layoutContent is revealed only by showContent, so when ads are on the page waits for
            // either the ad callback or the failure callback.
            if(App.add){
                val builder = AdLoader.Builder(requireContext(), resources.getString(R.string.nativ_download))
                builder.forNativeAd {
                    // The ad can arrive after the fragment is detached, and binding would then
                    // point at a discarded view.
                    if (!isAdded) return@forNativeAd
                    binding.template.setNativeAd(it)
                    showContent()
                }
                builder.withAdListener(object : AdListener(){
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        showContent()
                    }
                })
                builder.withNativeAdOptions(NativeAdOptions.Builder().build())
                val adLoader = builder.build()
                adLoader.loadAd(AdRequest.Builder().build())
            }else{
                showContent()
            }

            binding.buttonNext.setOnClickListener {
                val intent = Intent(requireContext(), DownloadActivity::class.java)
                intent.putExtra("mod", mod)
                result.launch(intent)
            }
        }
    }

    fun startDownload(mod: Mod){
        // Consumes clicks so the content underneath the download overlay is not reachable
        binding.layoutDownload.setOnClickListener { }
        binding.layoutDownload.visibility = View.VISIBLE

        Glide.with(requireActivity())
            .asGif()
            .load(R.raw.load)
            .into(binding.downloadGif)

        // Only the first file is downloaded, and an empty files list throws
        // IndexOutOfBoundsException here.
        val file = mod.files[0]
        // observeForever is not bound to the fragment's lifecycle, so each emission checks
        // isAdded, and each emission starts its own copy and navigation.
        viewModel.downloadMod(file).observeForever {
            if (!isAdded) return@observeForever
            // The copy runs on the IO thread. Navigation switches back to Main because fragment
            // transactions and views must be touched on the main thread. A page left meanwhile
            // goes nowhere, and a failed copy hides the overlay instead of going on to install.
            CoroutineScope(Dispatchers.IO).launch {
                val written = writeResponseBodyToDisk(it, mod.getNameFile())
                withContext(Dispatchers.Main){
                    if (!isAdded) return@withContext
                    if (!written) {
                        binding.layoutDownload.visibility = View.GONE
                        return@withContext
                    }
                    // The host activity must be MainActivity, or this cast throws.
                    val main = requireActivity() as MainActivity
                    val page4Fragment = Page4Fragment()
                    val bundle = Bundle()
                    bundle.putSerializable("mod", mod)
                    page4Fragment.arguments = bundle

                    main.showPage(page4Fragment)
                    App.showInter(main)
                }
            }
        }
    }

    /**
     * Returns true only when the whole body is copied and flushed. Any IOException, including from
     * creating the file, gives false, as does a fragment no longer attached to its activity. An
     * existing file with the same name is truncated and overwritten.
     */
    internal fun writeResponseBodyToDisk(body: ResponseBody, name: String): Boolean {
        try {
            // The target is <filesDir>/mods/<name>. A directory that mkdirs could not create makes
            // FileOutputStream throw FileNotFoundException, which is an IOException and so gives
            // false.
            val dir = File((activity ?: return false).filesDir, "mods")
            dir.mkdirs()
            val modFile = File(dir, name)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val buffer = ByteArray(4096)

                inputStream = body.byteStream()
                outputStream = FileOutputStream(modFile)

                // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte body
                // is written as 4096, 4096 and 1808 bytes.
                while (true) {
                    val read = inputStream.read(buffer)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(buffer, 0, read)

                }

                outputStream.flush()

                return true
            } catch (e: IOException) {
                return false
            } finally {
                // An IOException thrown while closing replaces the pending result and is caught by
                // the outer catch, so the method then returns false.
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            return false
        }

    }

    /**
     * This can be called late from ad callbacks, hence the isAdded guard. It also asks App to load
     * the inter_2 interstitial and ignores the callback.
     */
    fun showContent() {
        if(!isAdded) return
        binding.layoutContent.visibility = View.VISIBLE

        App.loadInter((requireActivity() as MainActivity), resources.getString(R.string.inter_2)){}
    }
}
