/*
 * Binds a mixed list of Mod and Banner entries into a RecyclerView. Mod rows load their image with
 * Glide and report clicks to listener. Banner rows request a native ad each time they are bound
 * and put it into the row's template. The list is held by reference, so a caller that changes it
 * must notify the adapter itself.
 */
package com.teltavel.max.gashme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teltavel.max.gashme.databinding.ItemAdBinding
import com.teltavel.max.gashme.databinding.ItemModBinding

class ModAdapter(var list: ArrayList<BaseModel>, var listener: (model: Mod) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Type 0 covers every non-Mod entry, Banner included, and so gets the ad layout.
        return if (list[position] is Mod) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ViewHolder(
                ItemModBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_mod, parent, false)
                )
            )

            else -> ViewHolderAd(
                ItemAdBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ad, parent, false)
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        // An entry that is neither Mod nor Banner gets an ad holder, but nothing is bound into it.
        if (model is Mod) {
            if (holder is ViewHolder) {
                Glide.with(holder.itemView.context).load(model.image).centerCrop()
                    .into(holder.binding.itemImage)
                // Each bind replaces the listener, so a recycled row reports the mod currently
                // bound to it.
                holder.itemView.setOnClickListener {
                    listener.invoke(model)
                }
            }
        } else {
            if (model is Banner) {
                if (holder is ViewHolderAd) {
                    // A new loader and request are made on every bind of a Banner row, so a row
                    // that scrolls back into view asks for a fresh ad.
                    val adLoader =
                        AdLoader.Builder(
                            holder.itemView.context, holder.itemView.context.resources.getString(
                                R.string.nativ_list
                            )
                        )
                            .forNativeAd({ nativeAd ->
                                holder.binding.template.setNativeAd(
                                    nativeAd
                                )
                            })
                            .withAdListener(object : AdListener() {
                                // On failure the template is left as it was.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                }
                            })
                            .withNativeAdOptions(NativeAdOptions.Builder().build())
                            .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(var binding: ItemModBinding) : RecyclerView.ViewHolder(binding.root)
    class ViewHolderAd(var binding: ItemAdBinding) : RecyclerView.ViewHolder(binding.root)

}
