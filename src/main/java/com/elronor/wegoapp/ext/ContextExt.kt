/*
 * Small extensions for adding a fragment to an activity, and for reading a colour resource from a
 * Context, from a Fragment, or from Java through colorOf.
 */
package com.elronor.wegoapp.ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Adds [fragment] into the container [frameId] of this activity. */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

fun Context.getColorById(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The fragment must be attached, or requireContext throws.
 */
fun Fragment.getColorById(@ColorRes id: Int): Int = requireContext().getColorById(id)

@JvmName("colorOf")
fun getColorById(context: Context, @ColorRes id: Int): Int = context.getColorById(id)
