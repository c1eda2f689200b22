package com.elronor.wegoapp.base

import android.view.View

/**
 * A page of a ViewPager; its view models are scoped to the page, so that pages of one kind keep their own lists.
 */
abstract class BasePagerFragment : BaseFragment() {

    fun <T : View> findView(id: Int): T = requireView().findViewById(id)

    fun getPageTitle(): CharSequence? = arguments?.getCharSequence("title")
}
