/*
 * Shows a detail page for a Mod passed in the fragment arguments and hands a file under the app's
 * files/mods folder to another app through a content URI. layoutContent stays hidden until
 * showContent runs. That happens at once when App.add is false, or else when the native ad either
 * arrives or fails to load. Three seconds after the view is created, a rating dialog opens. Its
 * star buttons highlight stars and close the dialog after a short pause, and the top two stars
 * also open the store listing.
 */
package com.teltavel.max.gashme

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.DialogRateAppBinding
import com.teltavel.max.gashme.databinding.FragmentPage4Binding

import java.io.File

class Page4Fragment : ModelFragment(R.layout.fragment_page_4) {


    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPage4Binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPage4Binding.bind(view)

        // With no arguments the method returns before the buttons and the rating timer are set up.
        // The cast throws if "mod" is missing or is not a Mod.
        val mod = (arguments ?: return).getSerializable("mod") as Mod


        val dir = File(requireActivity().filesDir, "mods")

        // Only the folder is created here. fileMod is just a path, and nothing in this class
        // writes the file.
        dir.mkdirs()

        val fileMod = File(dir, mod.getNameFile())

        // Both ad outcomes end in showContent, so the content shows whether or not an ad loads.
        if (!App.add) {
            showContent()
        } else {
            val adLoader = AdLoader.Builder(
                requireContext(), resources.getString(R.string.nativ_5)
            ).forNativeAd { nativeAd ->
                if (!isAdded) return@forNativeAd
                // This runs only after the isAdded check above, so the binding is not touched once
                // the fragment is detached.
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

        // requireContext is called at click time, not when the listener is set.
        binding.buttonOpen.setOnClickListener { installMod(requireContext(), fileMod) }

        binding.buttonTop.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The isAdded check keeps showRate's requireContext from throwing if the user leaves
        // within the 3000 ms. The dialog is scheduled on every onViewCreated, including when the
        // view is recreated.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if(!isAdded) return@postDelayed
                showRate()
            }, 3000


        )


    }

    /**
     * count is a zero-based index, and children 0..count are selected. For example, count 2 on
     * five stars selects the first three and clears the last two. Every child must be an ImageView
     * or the cast throws. The listener gets true 200 ms later, so the new stars are visible before
     * the dialog closes.
     */
    fun setStarCount(count: Int, layout: LinearLayout, listener: (Boolean) -> Unit) {

        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i) as ImageView
            if (i <= count) {
                view.setImageResource(R.mipmap.star_select)
            } else {
                view.setImageResource(R.mipmap.star_unselect)

            }
        }

        Handler(Looper.getMainLooper()).postDelayed(
            {
                listener(true)
            }, 200
        )

    }

    fun showRate() {

        // This local binding shadows the fragment's field inside this method. It is inflated with
        // no parent because the dialog supplies the container.
        val binding =
            DialogRateAppBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rate_app, null, false))

        // The dialog is not cancelable, so only buttonNot or a star closes it.
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false)
            .setView(binding.root).show()

        binding.buttonNot.setOnClickListener {
            dialog.dismiss()
        }

        // Each star passes its zero-based position. The first three stars only dismiss the dialog.
        binding.star1.setOnClickListener {
            setStarCount(0, binding.stars) {
                dialog.dismiss()
            }
        }

        binding.star2.setOnClickListener {
            setStarCount(1, binding.stars) {
                dialog.dismiss()
            }
        }

        binding.star3.setOnClickListener {
            setStarCount(2, binding.stars) {
                dialog.dismiss()
            }
        }

        // The fourth and fifth stars open the store page before dismissing.
        binding.star4.setOnClickListener {
            setStarCount(3, binding.stars) {
                openMarketPage(requireContext())
                dialog.dismiss()
            }
        }

        binding.star5.setOnClickListener {
            setStarCount(4, binding.stars) {
                openMarketPage(requireContext())
                dialog.dismiss()

            }
        }


        // Removes the dialog window's default background.
        dialog.window?.setBackgroundDrawable(null)
    }

    /**
     * Tries the market: scheme first, and falls back to the https store URL when no activity
     * handles it.
     */
    fun openMarketPage(context: Context) {
        val packageName = context.packageName

        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun installMod(context: Context, file: File) {
        val nameFile = file.name
        // The authority must match a provider declared as packageName + ".provider". getUriForFile
        // throws IllegalArgumentException for a file outside that provider's configured paths.
        val path: Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val dotIndex = nameFile.lastIndexOf(".")
        // Drops the dot. "x.mcpack" gives "mcpack" and the type "application/mcpack". A name
        // without a dot makes lastIndexOf return -1, so the whole name is used.
        val format = nameFile.substring(dotIndex + 1)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(path, "application/$format")
        // NEW_TASK lets the launch work from a non-activity context. The read grant lets the
        // receiving app open the content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the MIME type, the error is logged and a platform dialog with
            // fixed text is shown.
            e.printStackTrace()
            android.app.AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(
                    "Minecraft PE is not installed on " +
                            "your device, or its version is outdated. " +
                            "Please install the game and try again."
                )
                .setPositiveButton("ok", null)
                .show()
        }
    }

    fun showContent() {
        // This guard is needed because the method is reached from ad callbacks that can fire after
        // the fragment is detached.
        if (!isAdded) return

        binding.layoutContent.visibility = View.VISIBLE
    }

}
