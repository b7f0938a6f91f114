/*
 * Binds an array of image URLs to RecyclerView rows, loading each one into a center-cropped
 * ImageView with Glide.
 */
package com.teltavel.max.gashme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavel.max.gashme.databinding.ItemImageBinding

class ImageAdapter(var list: Array<String>) : RecyclerView.Adapter<ImageAdapter.ViewHolder>(){

    class ViewHolder(var binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
         */
        val binding = ItemImageBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = list[position]
        // Any URL that contains ".gif" anywhere, e.g. "a.gif?x=1", is loaded as an animated GIF.
        // Every other URL goes through Glide's default decoding.
        if(url.contains(".gif")) {
            Glide.with(holder.itemView.context).asGif().load(url).centerCrop()
                .into(holder.binding.itemImage)
        }else{
            Glide.with(holder.itemView.context).load(url).centerCrop()
                .into(holder.binding.itemImage)
        }
    }

    override fun getItemCount() = list.size

}
