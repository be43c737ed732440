/*
 * Lets a single scrollable child inside a ViewPager2 keep drags along the pager's axis while it
 * can still scroll that way, and hands them back to the pager otherwise. Each intercepted event
 * goes to handleTouchEvent, which finds the nearest ancestor pager. On down it records the start
 * point in lastX/lastY and blocks the pager. On moves past the touch slop it decides who owns the
 * drag, and on up or cancel it re-enables the pager.
 */
package com.mibeno.footballforschools.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * Minimum finger travel in pixels before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var lastX = 0f
    private var lastY = 0f

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up from the direct parent past any non-pager views; yields null when no
            // ViewPager2 ancestor exists.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) v = v.parent as? View
            return v as? ViewPager2
        }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta (finger moving right or down) means content scrolls back, so the sign
        // is flipped: delta = 30 gives direction -1, i.e. canScrollHorizontally(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleActionDown(event: MotionEvent, pager: ViewPager2) {
        lastX = event.x
        lastY = event.y
        pager.isUserInputEnabled = false
        pager.requestDisallowInterceptTouchEvent(true)
    }

    private fun handleActionMove(event: MotionEvent, orientation: Int, pager: ViewPager2) {
        val dx = event.x - lastX
        val dy = event.y - lastY
        val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
        // The pager-axis distance is halved, so for a horizontal pager dx = 30, dy = 20 gives 15
        // vs 20 and is treated as a cross-axis drag; a drag counts as along the axis only when it
        // is more than twice the cross distance.
        val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
        val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f

        if (scaledDx > touchSlop || scaledDy > touchSlop) {
            // A cross-axis drag gives control back to the pager.
            if (isHorizontal == (scaledDy > scaledDx)) {
                pager.requestDisallowInterceptTouchEvent(false)
                pager.isUserInputEnabled = true
            } else {
                // An along-axis drag stays with the child only while it can still scroll in the
                // drag's direction; at its edge the pager takes over.
                if (canChildScroll(orientation, if (isHorizontal) dx else dy)) {
                    pager.requestDisallowInterceptTouchEvent(true)
                    pager.isUserInputEnabled = false
                } else {
                    pager.requestDisallowInterceptTouchEvent(false)
                    pager.isUserInputEnabled = true
                }
            }
        }
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val pager = parentViewPager ?: return
        val orientation = pager.orientation

        // A child that cannot scroll either way along the pager axis needs no special handling, so
        // the pager keeps normal behaviour.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> handleActionDown(event, pager)
            MotionEvent.ACTION_MOVE -> handleActionMove(event, orientation, pager)
            // The gesture is over, so the pager takes user input again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pager.isUserInputEnabled = true
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // The host only observes events here; the intercept decision is left to the base class.
        return super.onInterceptTouchEvent(e)
    }
}
