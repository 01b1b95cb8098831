/*
 * Applies colours, images, drawables and animations to the screens' views. Nearly every colour
 * setter goes through colorOf, and the tint setters go through tintOf built on top of it. So a
 * colour resource always wins over a hex text, and a failed parse skips the change without error.
 * The loading-button helpers come in start and end pairs that share one spinner layer: start
 * disables the button and puts the spinner in, end stops it, restores the text or icon the caller
 * passes and enables the button again. Image loads go through Glide, with no_image as the
 * placeholder.
 */
package com.calvato.evvaniya.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.calvato.evvaniya.R
import com.calvato.evvaniya.interface_.AnimationCallBack
import com.calvato.evvaniya.session.SharedHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Locale

/**
 * View helpers: the shop colour applied to views (a hex text, or a colour resource when the text
 * is null), images, snackbars, loading buttons and animations. An unparsable colour leaves the
 * view as it is.
 */
object UiUtils {

    /**
     * A non-null colorRes is used even when a hex text is also given. Otherwise a null or empty
     * text gives null. Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; a text
     * like "#12" throws and also gives null.
     */
    private fun colorOf(context: Context, color: String?, @ColorRes colorRes: Int?): Int? {
        if (colorRes != null) return ContextCompat.getColor(context, colorRes)
        return try {
            if (color.isNullOrEmpty()) null else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Wraps one colour as a single-state list, so the tint is the same in every view state.
     */
    private fun tintOf(context: Context, color: String?, colorRes: Int?): ColorStateList? =
        colorOf(context, color, colorRes)?.let { ColorStateList.valueOf(it) }

    fun textViewTextColor(view: TextView, color: String?, colorRes: Int?) {
        colorOf(view.context, color, colorRes)?.let { view.setTextColor(it) }
    }

    fun setTextViewDrawableColor(view: TextView, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { TextViewCompat.setCompoundDrawableTintList(view, it) }
    }

    fun textViewBgTint(view: TextView, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.backgroundTintList = it }
    }

    fun viewBgTint(view: View, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.backgroundTintList = it }
    }

    fun imageViewTint(view: ImageView, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.imageTintList = it }
    }

    fun buttonBgColor(view: Button, color: String?, colorRes: Int?) {
        // setBackgroundColor replaces the background drawable with a plain colour. The BgTint
        // variants keep the drawable and only tint it.
        colorOf(view.context, color, colorRes)?.let { view.setBackgroundColor(it) }
    }

    fun buttonBgTint(view: Button, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.backgroundTintList = it }
    }

    fun relativeLayoutBgColor(view: RelativeLayout, color: String?, colorRes: Int?) {
        colorOf(view.context, color, colorRes)?.let { view.setBackgroundColor(it) }
    }

    fun relativeLayoutBgTint(view: RelativeLayout, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.backgroundTintList = it }
    }

    fun linearLayoutBgColor(view: LinearLayout, color: String?, colorRes: Int?) {
        colorOf(view.context, color, colorRes)?.let { view.setBackgroundColor(it) }
    }

    fun linearLayoutBgTint(view: LinearLayout, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.backgroundTintList = it }
    }

    fun cardViewBgColor(view: CardView, color: String?, colorRes: Int?) {
        colorOf(view.context, color, colorRes)?.let { view.setCardBackgroundColor(it) }
    }

    fun radioButtonTint(view: RadioButton, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.buttonTintList = it }
    }

    fun checkBoxTint(view: CheckBox, color: String?, colorRes: Int?) {
        tintOf(view.context, color, colorRes)?.let { view.buttonTintList = it }
    }

    fun editTextColor(view: TextInputLayout, color: String?, colorRes: Int?) {
        colorOf(view.context, color, colorRes)?.let {
            view.boxStrokeColor = it
            view.hintTextColor = ColorStateList.valueOf(it)
        }
    }

    fun notificationBar(activity: Activity, color: String?, colorRes: Int?) {
        colorOf(activity, color, colorRes)?.let { activity.window.statusBarColor = it }
    }

    /**
     * Bottom-navigation tint: the checked item in the given colour, the others in faded white.
     */
    fun getNavIconColorStates(color: String?): ColorStateList {
        // A null or malformed colour throws inside parseColor and falls back to white.
        val checked = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.WHITE
        }
        // The order matters: the empty state set matches every state, so the checked entry must
        // come first. The unchecked colour is white at alpha 178 of 255, about 70% opaque.
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checked, Color.argb(178, 255, 255, 255))
        )
    }

    fun getAngleDrawable(context: Context, @ColorRes fillColor: Int, radii: FloatArray, strokeWidth: Int, strokeColor: String?): Drawable {
        val density = context.resources.displayMetrics.density
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // The radii are given in dp and scaled to pixels. GradientDrawable reads them as x/y pairs
        // for top-left, top-right, bottom-right and bottom-left, so eight values are expected.
        // Example: 8 dp at density 2.0 gives 16 px.
        drawable.cornerRadii = FloatArray(radii.size) { radii[it] * density }
        // fillColor is a resource id, unlike the stroke colour, which is a hex text.
        drawable.setColor(ContextCompat.getColor(context, fillColor))
        // No stroke is drawn when strokeColor does not parse. The width is truncated: 1 dp at
        // density 2.75 gives 2 px.
        colorOf(context, strokeColor, null)?.let { drawable.setStroke((strokeWidth * density).toInt(), it) }
        return drawable
    }

    fun showSnack(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    fun showLog(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * Two decimals with a '.' and no grouping; null or unreadable values give "0.00".
     */
    fun formattedValues(value: Any?): String {
        // Any value is read through its text. Example: 12.5 gives "12.50", " 3 " gives "3.00" and
        // "abc" gives "0.00". Locale.US keeps the '.' separator on devices whose locale uses a
        // comma.
        val number = value?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
        return String.format(Locale.US, "%.2f", number)
    }

    fun loadImageWithCenterCrop(view: ImageView, url: String?) {
        // Glide.with(view) ties the request to the view. no_image shows while the image loads and
        // again if loading fails.
        Glide.with(view).load(url).centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(view)
    }

    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(view)
    }

    fun loadDefaultImage(view: ImageView) {
        view.setImageResource(R.drawable.no_image)
    }

    fun loadCustomImage(view: ImageView, path: String?) {
        // The path is a local file, not a URL. Only a placeholder is set here, with no separate
        // error image.
        Glide.with(view).load(path?.let { File(it) }).placeholder(R.drawable.no_image).into(view)
    }

    fun imageviewDrawable(view: ImageView, @DrawableRes drawable: Int) {
        view.setImageResource(drawable)
    }

    /**
     * Puts the drawable at "start", "top", "bottom" or "end" of the text; null clears them all.
     */
    fun textviewImgDrawable(view: TextView, @DrawableRes drawable: Int?, position: String) {
        val res = drawable ?: 0
        // Each call sets all four sides, so a drawable on any other side is removed. Start and end
        // follow right-to-left layouts. Any position other than the three named ones, including
        // "end", goes to the end side.
        when (position) {
            "start" -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            "top" -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)
            "bottom" -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)
            else -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
        }
    }

    fun textviewCustomDrawable(view: TextView, @DrawableRes drawable: Int) {
        // AppCompatResources also inflates vector drawables on older Android versions.
        view.background = AppCompatResources.getDrawable(view.context, drawable)
    }

    /**
     * The spinner takes the icon tint, or the text colour when there is no icon tint, and it
     * starts at once. It is wrapped in a one-layer LayerDrawable only to give it a fixed 24 dp
     * size, for example 72 px at density 3.0.
     */
    private fun progressIcon(button: MaterialButton): Drawable {
        val progress = CircularProgressDrawable(button.context)
        progress.setStyle(CircularProgressDrawable.DEFAULT)
        progress.setColorSchemeColors(button.iconTint?.defaultColor ?: button.currentTextColor)
        progress.start()
        val size = (24 * button.resources.displayMetrics.density).toInt()
        return LayerDrawable(arrayOf(progress)).apply { setLayerSize(0, size, size) }
    }

    /**
     * Finds the spinner through the same one-layer shape that progressIcon builds. Any other icon
     * is left as it is, so an end helper called without its start changes nothing here.
     */
    private fun stopProgress(button: MaterialButton) {
        ((button.icon as? LayerDrawable)?.getDrawable(0) as? CircularProgressDrawable)?.stop()
    }

    /**
     * A text button shows a spinner in place of its label and ignores taps until txtBtnLoadingEnd.
     */
    fun txtBtnLoadingStart(button: MaterialButton) {
        // The button is disabled first so taps during the swap are ignored. The label is cleared,
        // so the caller must pass it back to txtBtnLoadingEnd.
        button.isEnabled = false
        button.text = ""
        // With the text empty, TEXT_START gravity and zero padding put the spinner where the label
        // was.
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        button.iconPadding = 0
        button.icon = progressIcon(button)
    }

    fun txtBtnLoadingEnd(button: MaterialButton, text: String) {
        stopProgress(button)
        // Removing the icon drops the spinner, and the label takes its place again.
        button.icon = null
        button.text = text
        button.isEnabled = true
    }

    /**
     * Starts loading on an icon button (the + and - steppers): the icon becomes a spinner.
     */
    fun imgBtnLoadingStart(button: MaterialButton) {
        button.isEnabled = false
        // The original icon is not kept, so imgBtnLoadingEnd needs it passed back as a resource.
        button.icon = progressIcon(button)
    }

    fun imgBtnLoadingEnd(button: MaterialButton, @DrawableRes icon: Int) {
        stopProgress(button)
        button.icon = AppCompatResources.getDrawable(button.context, icon)
        button.isEnabled = true
    }

    /**
     * The + and - stepper buttons take the shop's primary colour.
     */
    fun plusMinus(button: MaterialButton) {
        // The colour is read from SharedHelper on each call. An unset or unparsable primary colour
        // leaves both the tint and the stroke unchanged.
        tintOf(button.context, SharedHelper(button.context).primaryColor, null)?.let {
            button.iconTint = it
            button.strokeColor = it
        }
    }

    /**
     * Runs the animation; a shown view is VISIBLE from the start, a hidden one GONE at the end.
     */
    fun animation(context: Context, view: View, @AnimRes anim: Int, show: Boolean) {
        val animation = AnimationUtils.loadAnimation(context, anim)
        if (show) {
            // The view is made visible before the animation starts; otherwise a GONE view would
            // not show its own enter animation.
            view.visibility = View.VISIBLE
        } else {
            // The view is hidden only at the end, so the exit animation plays on a view that is
            // still visible.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                }
            })
        }
        view.startAnimation(animation)
    }

    /**
     * Unlike animation, this method never changes visibility. The callback decides what happens at
     * each stage.
     */
    fun animationWithCallback(context: Context, view: View, @AnimRes anim: Int, callBack: AnimationCallBack) {
        val animation = AnimationUtils.loadAnimation(context, anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = callBack.onAnimationStart()
            override fun onAnimationRepeat(animation: Animation) = callBack.onAnimationRepeat()
            override fun onAnimationEnd(animation: Animation) = callBack.onAnimationEnd()
        })
        view.startAnimation(animation)
    }
}
