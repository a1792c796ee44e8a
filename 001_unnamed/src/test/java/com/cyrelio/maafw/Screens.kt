package com.cyrelio.maafw

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Every text the view and its children show, in order. */
fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
    if (view is TextView) out += view.text.toString()
    if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it), out) }
    return out
}

/** The innermost clickable view that shows the text. */
fun control(view: View, text: String): View? {
    if (view is ViewGroup) (0 until view.childCount).forEach { i -> control(view.getChildAt(i), text)?.let { return it } }
    return if (view.isClickable && text in texts(view)) view else null
}

/** Clicks the control that shows the text; the message the app shows then, or null. */
fun MainActivity.click(text: String): String? {
    val toasts = ShadowToast.shownToastCount()
    control(window.decorView, text)!!.performClick()
    ShadowLooper.idleMainLooper()
    return if (ShadowToast.shownToastCount() > toasts) ShadowToast.getTextOfLatestToast() else null
}
