/*
 * Lets a list row be swiped left to uncover action buttons, then keeps the row open and routes
 * taps on those buttons. During a drag, onChildDraw draws the buttons under the sliding row and
 * caches them per position in buttonsBuffer. onSwiped records the open row in swipedPos and its
 * buttons in buttons, and the touch listener that attachSwipe installs passes taps on that row to
 * the gesture detector. recoverSwipedItem resets this shared state, and nothing works until
 * attachSwipe has been called.
 */
package com.calvato.evvaniya.others

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 * Swiping a row to the left uncovers the buttons that instantiateUnderlayButton supplies; a tap on
 * one calls its listener with the row's adapter position and closes the row again.
 */
abstract class SwipeHelper(private val context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Each button is 80 dp wide, in pixels: 220 px at a density of 2.75.
     */
    private val buttonWidth = 80 * context.resources.displayMetrics.density
    private var swipedPos = -1
    private var buttons = ArrayList<UnderlayButton>()
    /**
     * Holds the buttons per adapter position, filled while a row is dragged. After a swipe, only
     * the swiped row's list is kept.
     */
    private val buttonsBuffer = HashMap<Int, ArrayList<UnderlayButton>>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The position is read before recoverSwipedItem resets swipedPos to -1, so the
            // listener still gets the row's position. A tap outside every button is not consumed.
            val pos = swipedPos
            val button = buttons.firstOrNull { it.contains(e.x, e.y) } ?: return false
            recoverSwipedItem()
            button.clickListener.onClick(pos)
            return true
        }
    })

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: ArrayList<UnderlayButton>)

    /** A newer helper takes the earlier one's place on the same RecyclerView. */
    @SuppressLint("ClickableViewAccessibility")
    fun attachSwipe() {
        val touchHelper = ItemTouchHelper(this)
        // put returns the helper already attached to this RecyclerView, and that helper is
        // detached so only one helper handles swipes. The weak keys let a discarded RecyclerView
        // be collected.
        attached.put(recyclerView, touchHelper)?.attachToRecyclerView(null)
        touchHelper.attachToRecyclerView(recyclerView)
        recyclerView.setOnTouchListener { _, event ->
            if (swipedPos < 0) return@setOnTouchListener false
            val itemView = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
            if (itemView == null) {
                recoverSwipedItem()
                return@setOnTouchListener false
            }
            // Touches on the open row go to the detector, and a press anywhere else closes the
            // row. The listener always returns false, so the RecyclerView still handles the event
            // itself.
            val onRow = event.y >= itemView.top && event.y <= itemView.bottom
            if (onRow) {
                gestureDetector.onTouchEvent(event)
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                recoverSwipedItem()
            }
            false
        }
    }

    private fun recoverSwipedItem() {
        val pos = swipedPos
        swipedPos = -1
        buttons = ArrayList()
        buttonsBuffer.clear()
        // Telling the adapter that the row changed makes it bind the row again and draw it closed.
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipedPos != pos && swipedPos >= 0) recyclerView.adapter?.notifyItemChanged(swipedPos)
        swipedPos = pos
        // Reuses the list that onChildDraw built during this drag, so the buttons that were drawn
        // are the same objects, with the same click regions, that taps are tested against.
        buttons = buttonsBuffer[pos] ?: ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
        buttonsBuffer.clear()
        buttonsBuffer[pos] = buttons
    }

    /**
     * A drag must cross half the row width to count as a swipe. A fling counts at a tenth of the
     * default escape speed, and the cap on counted fling speed is five times the default.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.5f

    override fun getSwipeEscapeVelocity(defaultValue: Float) = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float) = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        // adapterPosition is -1 for a row that is no longer in the adapter, and buttons are drawn
        // only for leftward swipes.
        if (pos >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val rowButtons = buttonsBuffer.getOrPut(pos) {
                ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            val itemView = viewHolder.itemView
            // Scales the finger distance so that a full-width drag moves the row only as far as
            // its buttons reach. A 1080 px row with two 220 px buttons and dX of -1080 gives -440,
            // so each button is 220 px wide.
            translationX = dX * rowButtons.size * buttonWidth / itemView.width
            val width = -translationX / rowButtons.size.coerceAtLeast(1)
            var left = itemView.right + translationX
            for (button in rowButtons) {
                button.draw(context, c, RectF(left, itemView.top.toFloat(), left + width, itemView.bottom.toFloat()))
                left += width
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private companion object {
        val attached = WeakHashMap<RecyclerView, ItemTouchHelper>()
    }

    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    class UnderlayButton(
        private val text: String,
        @DrawableRes private val imageResId: Int,
        @ColorInt private val color: Int,
        val clickListener: UnderlayButtonClickListener,
    ) {
        private var clickRegion: RectF? = null

        /**
         * Returns false until the button has been drawn once; after that, the region is the last
         * rectangle it was drawn in.
         */
        fun contains(x: Float, y: Float) = clickRegion?.contains(x, y) == true

        fun draw(context: Context, c: Canvas, rect: RectF) {
            val density = context.resources.displayMetrics.density
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            c.save()
            c.clipRect(rect)
            paint.color = color
            c.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = 13 * density
            paint.textAlign = Paint.Align.CENTER
            val icon = if (imageResId != 0) ContextCompat.getDrawable(context, imageResId) else null
            val iconSize = (24 * density).toInt()
            // With an icon, the label sits 14 dp below it. Without one, the label is centred
            // vertically by offsetting it by half of ascent plus descent.
            val textY = if (icon != null) rect.centerY() + iconSize / 2f + 14 * density else rect.centerY() - (paint.descent() + paint.ascent()) / 2
            if (icon != null) {
                val left = (rect.centerX() - iconSize / 2f).toInt()
                val top = (rect.centerY() - iconSize / 2f - 6 * density).toInt()
                icon.mutate().setTint(Color.WHITE)
                icon.setBounds(left, top, left + iconSize, top + iconSize)
                icon.draw(c)
            }
            c.drawText(text, rect.centerX(), textY, paint)
            c.restore()
            clickRegion = rect
        }
    }
}
