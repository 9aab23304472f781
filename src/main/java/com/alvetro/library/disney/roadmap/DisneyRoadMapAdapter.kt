/*
 * Feeds a RecyclerView with album books. setData replaces the whole backing list and redraws every
 * row. onCreateViewHolder inflates a data-bound row, and onBindViewHolder finds that binding again
 * from the row view. It then sets the book and a click handler that reports the row position.
 */
package com.alvetro.library.disney.roadmap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.coremodel.disney.Album
import app.databinding2.AlbumBookBinding
import res.R

class DisneyRoadMapAdapter(val context: Context, val itemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by both getItemCount and onBindViewHolder, so any change made outside setData must be
     * followed by a notify call.
     */
    val mData = mutableListOf<Album.AlbumBook>()

    fun setData(data: List<Album.AlbumBook>?) {
        mData.clear()
        // A null list simply leaves the adapter empty.
        data?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the row was not inflated through data binding, this is null and the row stays
        // unbound.
        val binding: AlbumBookBinding? = DataBindingUtil.findBinding(holder.itemView)
        binding?.apply {
            setBook(mData[position])
            maskView.setOnClickListener {
                itemClick(position)
            }
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AlbumBookBinding>(LayoutInflater.from(context), R.layout.item_disney_lesson, parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }
}
