/*
 * Pager adapter that serves already-built BasePagerFragment instances from a list by position. The
 * page count is the list size, and each page title comes from its fragment's getPageTitle.
 */
package com.elronor.wegoapp.ui.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elronor.wegoapp.base.BasePagerFragment

class SimpleFragmentsPagerAdapter(fm: FragmentManager, fragments: List<BasePagerFragment>) :
    FragmentPagerAdapter(fm) {
    /**
     * Public and replaceable. getItem and getCount read it on every call, so it must stay
     * consistent with what the pager has been told.
     */
    var fragments: List<BasePagerFragment> = fragments

    override fun getItem(position: Int): BasePagerFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the superclass's instance unchanged.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        return fragment
    }

    /**
     * The title is taken from the fragment at that position.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return getItem(position).getPageTitle()
    }
}
