package com.bridabex.subtemp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridabex.subtemp.R
import com.bridabex.subtemp.utilities.ZYLog

/**
 * The app's bar at the top of a screen: the logo (tap action, or a title in its place) in the
 * middle with a progress indicator; on the left a menu button, a toggle, an image button, a text
 * button and an extra image button; on the right an extra image button, an image button and a
 * text button. Each is hidden until it is set. The leftItems{} / rightItems{} builders instead
 * fill a side with a list of items (labels, cancel, done, edit, menu), found again by id with
 * button(id).
 */
class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private fun dp(value: Int) = (value * density).toInt()

    /** Image buttons are a tappable frame around their image. */
    val menuButton: RelativeLayout = imageButton()
    val leftToggleButton: RelativeLayout = imageButton()
    val leftImageButton: RelativeLayout = imageButton()
    val leftButton: Button = textButton()
    val leftExtraImageButton: RelativeLayout = imageButton()
    private val leftItemsContainer = itemsContainer()

    /** The logo; setLogo(String) shows a title on it instead. */
    val logoActionBar: TextView = TextView(context).apply {
        text = context.getString(R.string.app_name)
        setTextColor(Color.WHITE)
        setTypeface(typeface, Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        gravity = Gravity.CENTER
        maxLines = 1
    }
    private val progress = ProgressBar(context).apply { visibility = GONE }

    private val rightItemsContainer = itemsContainer()
    val rightExtraImageButton: RelativeLayout = imageButton()
    val rightImageButton: RelativeLayout = imageButton()
    val rightButton: Button = textButton()

    private var toggleSelected = true

    /** False disables every button of the bar (e.g. while signing in). */
    var isInteractionEnabled: Boolean = true
        set(value) {
            field = value
            setEnabledBelow(this, value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(48)
        setBackgroundColor(ContextCompat.getColor(context, R.color.action_bar_background))
        listOf(menuButton, leftToggleButton, leftImageButton, leftButton, leftExtraImageButton, leftItemsContainer)
            .forEach { addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        addView(FrameLayout(context).apply {
            addView(logoActionBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            addView(progress, FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER_VERTICAL or Gravity.END))
        }, LayoutParams(0, dp(48), 1f))
        listOf(rightItemsContainer, rightExtraImageButton, rightImageButton, rightButton)
            .forEach { addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        image(menuButton).setImageResource(R.drawable.actionbar_menu)
    }

    private fun imageButton() = RelativeLayout(context).apply {
        visibility = GONE
        isClickable = true
        setPadding(dp(8), dp(8), dp(8), dp(8))
        minimumWidth = dp(48)
        addView(ImageView(context), RelativeLayout.LayoutParams(dp(32), dp(32)).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
    }

    private fun image(button: RelativeLayout) = button.getChildAt(0) as ImageView

    private fun textButton() = Button(context).apply {
        visibility = GONE
        isAllCaps = false
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun itemsContainer() = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun setEnabledBelow(view: View, enabled: Boolean) {
        if (view !== this) view.isEnabled = enabled
        if (view is ViewGroup) for (i in 0 until view.childCount) setEnabledBelow(view.getChildAt(i), enabled)
    }

    private fun show(button: RelativeLayout, drawable: Int, listener: OnClickListener?) {
        image(button).setImageResource(drawable)
        button.setOnClickListener(listener)
        button.visibility = VISIBLE
    }

    private fun show(button: Button, text: String?, listener: OnClickListener?) {
        button.text = text
        button.setOnClickListener(listener)
        button.visibility = VISIBLE
    }

    // Logo and progress

    fun setLogoAction(listener: OnClickListener?) = logoActionBar.setOnClickListener(listener)

    /** Shows the title (e.g. the store's name) in the logo's place. */
    fun setLogo(title: String?) {
        logoActionBar.text = title ?: context.getString(R.string.app_name)
    }

    fun showProgress() {
        progress.visibility = VISIBLE
    }

    fun hideProgress() {
        progress.visibility = GONE
    }

    // Menu

    fun showMenuButton(listener: OnClickListener?) {
        menuButton.setOnClickListener(listener)
        menuButton.visibility = VISIBLE
    }

    fun hideMenuButton() {
        menuButton.visibility = GONE
    }

    val menuImage: ImageView get() = image(menuButton)

    // Left side

    fun setLeftImageButton(drawable: Int, listener: OnClickListener?) = show(leftImageButton, drawable, listener)

    fun setLeftExtraImageButton(drawable: Int, listener: OnClickListener?) = show(leftExtraImageButton, drawable, listener)

    fun setLeftButton(text: String?, listener: OnClickListener?) = show(leftButton, text, listener)

    fun hideLeftButton() {
        leftButton.visibility = GONE
    }

    /**
     * An image toggle, selected at first. A tap calls onNoLongerSelectedTogglePress when it is
     * selected, else onIsSelectedTogglePress; the toggle changes state only when that returns true.
     */
    fun setLeftToggleButton(
        drawable: Int,
        onNoLongerSelectedTogglePress: () -> Boolean,
        onIsSelectedTogglePress: () -> Boolean
    ) {
        toggleSelected = true
        leftToggleButton.isSelected = true
        show(leftToggleButton, drawable) {
            val change = if (toggleSelected) onNoLongerSelectedTogglePress() else onIsSelectedTogglePress()
            if (change) {
                toggleSelected = !toggleSelected
                leftToggleButton.isSelected = toggleSelected
            }
        }
    }

    fun showLeftToggleButton() {
        leftToggleButton.visibility = VISIBLE
    }

    fun hideLeftToggleButton() {
        leftToggleButton.visibility = GONE
    }

    // Right side

    fun setRightButton(text: String?, listener: OnClickListener?) = show(rightButton, text, listener)

    fun hideRightButton() {
        rightButton.visibility = GONE
    }

    fun setRightImageButton(drawable: Int, listener: OnClickListener?) = show(rightImageButton, drawable, listener)

    fun setRightExtraImageButton(drawable: Int, listener: OnClickListener?) = show(rightExtraImageButton, drawable, listener)

    /** With keepColors false the image is tinted with the colour resource tint. */
    fun setRightExtraImageButton(drawable: Int, keepColors: Boolean, tint: Int, listener: OnClickListener?) {
        show(rightExtraImageButton, drawable, listener)
        image(rightExtraImageButton).imageTintList = if (keepColors) null else ColorStateList.valueOf(ContextCompat.getColor(context, tint))
    }

    // Item lists

    /** Builds the items of one side of the bar, in order. */
    inner class Items internal constructor(private val container: LinearLayout) {
        val bar: ActionBar get() = this@ActionBar

        /**
         * A text item; id (by default the text) finds it with button(id). With autoDismiss the
         * item leaves the bar once tapped.
         */
        fun label(text: String, id: String = text, autoDismiss: Boolean = false, analyticsString: String? = null, onClick: () -> Unit) {
            val button = textButton().apply {
                this.text = text
                tag = id
                visibility = VISIBLE
            }
            button.setOnClickListener {
                analyticsString?.let { ZYLog.log("ActionBar item tapped: %s", it) }
                if (autoDismiss) container.removeView(button)
                onClick()
            }
            container.addView(button, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        fun cancel(onClick: () -> Unit) = label(context.getString(R.string.actionbar_cancel), id = CANCEL, onClick = onClick)

        fun done(onClick: () -> Unit) = label(context.getString(R.string.actionbar_done), id = DONE, onClick = onClick)

        fun editPen(onClick: () -> Unit) = label(context.getString(R.string.actionbar_edit), id = EDIT, onClick = onClick)

        /** An image item showing the drawable. */
        fun image(drawable: Int, id: String, onClick: () -> Unit) {
            val button = imageButton().apply {
                image(this).setImageResource(drawable)
                tag = id
                visibility = VISIBLE
                setOnClickListener { onClick() }
            }
            container.addView(button, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Replaces the items of the left side. */
    fun leftItems(build: Items.() -> Unit) {
        leftItemsContainer.removeAllViews()
        Items(leftItemsContainer).build()
    }

    /** Replaces the items of the right side. */
    fun rightItems(build: Items.() -> Unit) {
        rightItemsContainer.removeAllViews()
        Items(rightItemsContainer).build()
    }

    /** The item of that id (see Items.label); throws when there is none. */
    fun button(id: String): View = leftItemsContainer.findViewWithTag(id)
        ?: rightItemsContainer.findViewWithTag(id)
        ?: throw IllegalArgumentException("No action bar item with id $id")

    companion object {
        const val CANCEL = "Cancel"
        const val DONE = "Done"
        const val EDIT = "Edit"
        const val MENU = "Menu"
    }
}

/** Runs the action when the logo is tapped. */
fun ActionBar.setLogo(action: () -> Unit) = setLogoAction { action() }
