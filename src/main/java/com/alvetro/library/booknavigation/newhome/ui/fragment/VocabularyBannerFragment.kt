/*
 * Shows one vocabulary album as a banner card. Its arguments supply an Album, and once the view
 * exists the card shows collection progress, a collected/total count and the album's home image.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.alvetro.library.booknavigation.databinding.GgrNewHomeVocabularyItemCardBinding
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.coremodel.base.LayoutFragment
import com.alvetro.library.words.model.entity.Album

import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import res.LayoutRes
import common.WordsViewUtils

/**
 * A banner fragment for vocabulary items.
 */
class VocabularyBannerFragment : LayoutFragment(LayoutRes.ggr_new_home_vocabulary_item_card) {

    /**
     * Both stay at their defaults, 0 and null, when the fragment has no arguments.
     */
    private var bannerPosition: Int = 0
    private var album: Album? = null

    /**
     * bind(requireView()) throws if the binding is first built while the fragment has no view.
     */
    private val binding: GgrNewHomeVocabularyItemCardBinding by FragmentBindingDelegate {
        GgrNewHomeVocabularyItemCardBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            bannerPosition = args.getInt("FRAGMENT_BANNER_POSITION")
            album = args.getParcelable("FRAGMENT_BANNER_DATA")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no album the card keeps the layout's defaults; with 3 of 10 words collected the
        // count reads "3/10".
        album?.let { data ->
            binding.apply {
                progressBar.setPercent(WordsViewUtils.getRatio(data.nCollected, data.nTotal))
                countText.text = "${data.nCollected}/${data.nTotal}"
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(
                        view = coverImage,
                        url = data.getHomeImage(),
                        circle = false
                    )
                )
            }
        }
    }
}
