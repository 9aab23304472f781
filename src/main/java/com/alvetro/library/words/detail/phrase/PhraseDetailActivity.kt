/*
 * Supplies the phrase detail screen to the shared detail-activity base. createFragment returns a
 * new PhraseDetailFragment, and createViewModel fetches the PhraseDetailViewModel scoped to this
 * activity through ViewModelProvider.
 */
package com.alvetro.library.words.detail.phrase

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.phrase.PhraseDetailFragment
import app.phrase.PhraseDetailViewModel

import base.BaseDetailActivity

class PhraseDetailActivity : BaseDetailActivity<PhraseDetailViewModel>() {
    override fun createFragment(): Fragment {
        return PhraseDetailFragment.newInstance()
    }

    override fun createViewModel(): PhraseDetailViewModel {
        return ViewModelProvider(this).get(PhraseDetailViewModel::class.java)
    }
}
