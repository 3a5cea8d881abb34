/*
 * A toolbar view that shows the first user session's name and remaining time, or a separate
 * no-session view when the list is empty or that session's remaining time is not positive.
 * Construction inflates the layout and finds the child views. XML attributes are then read and
 * pushed through property setters that restyle those children. On attach, updateSessionData
 * subscribes to a stream of session lists and re-emits a live session every second on the main
 * thread to refresh the timer. The subscription is disposed on detach and before each resubscribe,
 * and toolbar clicks go to the callback set by onPickUser.
 */
package com.bridabex.users.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.feedbacktree.flow.utils.Optional
import com.squareup.sqldelight.runtime.rx.mapToList
import com.squareup.sqldelight.runtime.rx.asObservable
import com.bridabex.users.DrawableIds
import com.bridabex.users.LayoutIds
import com.bridabex.users.ColorIds
import com.bridabex.users.StyleableIds
import com.bridabex.users.ViewIds
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.utils.debug
import com.bridabex.users.utils.logInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import session.UserSession
import userextensions.getRemainingTimeString
import userextensions.remainingTime

class UserSessionToolbar : LinearLayout {
    /**
     * Set only through onPickUser; while it is null, clicks on the toolbar do nothing.
     */
    private var pickUserCallback: (() -> Unit)? = null

    var userSelectionImage: ImageView? = null
    var userNameTextView: TextView? = null
    var selectUserTextView: TextView? = null
    var sessionTimerTextView: TextView? = null
    var sessionView: LinearLayout? = null

    var noSessionView: LinearLayout? = null
    /**
     * The default stream is the use case's session query mapped to lists. Assigning a new stream
     * resubscribes right away through updateSessionData, whether or not the view is attached.
     */
    var userSessionObservable: Observable<List<UserSession>> =
        UserSessionUseCase.getUserSession().asObservable().mapToList()
        set(value) {
            field = value
            updateSessionData()
        }
        get() {
            return field
        }

    // a disposed container cannot take new subscriptions, so it is replaced on access
    private var disposables = CompositeDisposable()
        get() {
            // Because each read checks isDisposed, updateSessionData can dispose the container and
            // then call addTo on this same property, receiving a fresh container.
            when (field.isDisposed) {
                true -> field = CompositeDisposable()
                false -> {}
            }
            return field
        }

    /**
     * A margin in pixels, defaulting to 12dp. Property initializers run before the constructor
     * bodies, so initViews already sees these defaults.
     */
    var drawablePaddingLeft = context.dpToPx(12f)
        set(value) {
            field = value
            val layoutParams = (userSelectionImage?.layoutParams) as LayoutParams
            // Passes the current right margin so that changing the left side keeps the right side.
            layoutParams.setMargins(value, 0, drawablePaddingRight, 0)
            userSelectionImage?.layoutParams = layoutParams
        }

    var drawablePaddingRight = context.dpToPx(12f)
        set(value) {
            field = value
            val layoutParams = (userSelectionImage?.layoutParams) as LayoutParams
            // Passes the current left margin so that changing the right side keeps the left side.
            layoutParams.setMargins(drawablePaddingLeft, 0, value, 0)
            userSelectionImage?.layoutParams = layoutParams
        }

    @DrawableRes
    var drawableRes: Int = DrawableIds.users_user_toolbar_icon
        set(value) {
            field = value
            userSelectionImage?.setImageResource(value)
        }

    @ColorInt
    var drawableTint = ContextCompat.getColor(context, ColorIds.common_toolbar_text)
        set(value) {
            field = value
            userSelectionImage?.setColorFilter(value)
        }

    @ColorInt
    var toolbarTextColor = ContextCompat.getColor(context, ColorIds.common_toolbar_text)
        set(value) {
            field = value
            userNameTextView?.setTextColor(value)
            sessionTimerTextView?.setTextColor(value)
            selectUserTextView?.setTextColor(value)
        }

    @ColorInt
    var toolbarBackgroundColor = ContextCompat.getColor(context, ColorIds.common_toolbar_background)
        set(value) {
            field = value
            setBackgroundColor(value)
        }

    /**
     * The code-only constructor keeps every default because it has no attributes to read.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // initViews must run first: readAttributes assigns through setters that write into the
        // child views, and without those views the null-safe calls would only store the values.
        initViews()
        readAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initViews()
        readAttributes(attributeSet)
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated children directly to this toolbar.
        LayoutInflater.from(context).inflate(LayoutIds.user_session_toolbar, this)
        // During construction the view has no parent, so rootView resolves to this toolbar itself.
        rootView.setOnClickListener {
            pickUserCallback?.invoke()
        }

        sessionView = rootView.findViewById(ViewIds.sessionView)
        noSessionView = rootView.findViewById(ViewIds.noSessionView)

        rootView.setBackgroundColor(toolbarBackgroundColor)
        // Applies the current icon, margins and tint to the image view, since the setters have not
        // fired yet.
        userSelectionImage = rootView.findViewById<ImageView>(ViewIds.userImage)?.apply {
            this.setImageResource(drawableRes)
            val layoutParams = (this.layoutParams) as LayoutParams
            layoutParams.setMargins(drawablePaddingLeft, 0, drawablePaddingRight, 0)
            this.layoutParams = layoutParams
            this.setColorFilter(drawableTint)
        }

        sessionTimerTextView = rootView.findViewById<TextView>(ViewIds.sessionTimer)?.apply {
            this.setTextColor(toolbarTextColor)
        }

        userNameTextView =
            rootView.findViewById<TextView>(ViewIds.userName)?.apply { this.setTextColor(toolbarTextColor) }

        selectUserTextView =
            rootView.findViewById<TextView>(ViewIds.selectUser)?.apply { this.setTextColor(toolbarTextColor) }

    }

    private fun readAttributes(attributeSet: AttributeSet) {
        // Style defaults are passed as 0, so only the XML attributes and the theme supply values
        // here.
        context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableIds.UserSessionToolbar,
            0, 0
        ).apply {
            try {
                // parse user icon related attributes
                drawablePaddingLeft =
                    getDimensionPixelSize(
                        StyleableIds.UserSessionToolbar_userIconPaddingLeft,
                        context.dpToPx(
                            12f
                        )
                    )
                drawablePaddingRight =
                    getDimensionPixelSize(
                        StyleableIds.UserSessionToolbar_userIconPaddingRight,
                        context.dpToPx(
                            12f
                        )
                    )
                drawableRes =
                    getResourceId(
                        StyleableIds.UserSessionToolbar_userIcon,
                        DrawableIds.users_user_toolbar_icon
                    )

                drawableTint =
                    getColor(
                        StyleableIds.UserSessionToolbar_userIconTint,
                        ContextCompat.getColor(
                            context,
                            ColorIds.common_toolbar_text
                        )
                    )

                // parse color attributes
                toolbarBackgroundColor =
                    getColor(
                        StyleableIds.UserSessionToolbar_toolbarBackgroundColor,
                        ContextCompat.getColor(context, ColorIds.common_toolbar_background)
                    )

                toolbarTextColor =
                    getColor(
                        StyleableIds.UserSessionToolbar_toolbarTextColor,
                        ContextCompat.getColor(context, ColorIds.common_toolbar_text)
                    )
            } finally {
                // Recycling inside finally returns the TypedArray even if one of the getters
                // throws.
                recycle()
            }
        }
    }

    /**
     * For example, 12dp at density 2.0 gives 24px, and at density 1.5 gives 18px. toInt truncates
     * any fraction.
     */
    fun Context.dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.resources.displayMetrics
        ).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the dispose in onDetachedFromWindow, so the view holds a subscription only
        // while it is attached.
        updateSessionData()
    }

    override fun onDetachedFromWindow() {
        // Stops both the query subscription and any per-second ticker before the view leaves the
        // window.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    fun onPickUser(pickUserCallback: () -> Unit) {
        this.pickUserCallback = pickUserCallback
    }

    fun updateSessionData() {
        // Drops any earlier subscription so that only one stays live; the getter supplies a new
        // container when addTo runs below.
        disposables.dispose()

        userSessionObservable
            .doOnDispose {
                logInfo("User session subscription disposed")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .debug("User sessions live query")
            .switchMap { sessions ->
                // a valid session is re-emitted every second so the remaining time is refreshed
                when (sessions.firstOrNull()) {
                    null -> Observable.just(
                        Optional.None()
                    )
                    else -> when (sessions.firstOrNull()?.remainingTime?.isPositive()) {
                        // With an initial delay of 0 the first tick arrives immediately, followed
                        // by one tick per second; each tick re-emits the same session object from
                        // this list.
                        true -> Observable.interval(
                            0,
                            1,
                            TimeUnit.SECONDS,
                            AndroidSchedulers.mainThread()
                        ).map {
                            Optional.Some(sessions.first())
                        }
                        else -> Observable.just(
                            Optional.None()
                        )
                    }
                }
            }
            .subscribe {
                when (it) {
                    is Optional.Some -> {
                        // This check runs on every tick. A session whose remainingTime is no
                        // longer positive therefore shows the no-session view, even though the
                        // ticker keeps emitting until a new list arrives.
                        when (it.data.remainingTime.isPositive()) {
                            true -> {
                                noSessionView?.visibility = View.GONE
                                sessionView?.visibility = View.VISIBLE

                                userNameTextView?.text = it.data.userName
                                // The timer text is rebuilt from the session on each tick.
                                sessionTimerTextView?.text = it.data.getRemainingTimeString()

                                // Sets the toolbar's click listener again on each tick, forwarding
                                // clicks to the same pickUserCallback that initViews wired.
                                setOnClickListener {
                                    pickUserCallback?.invoke()
                                }
                            }
                            else -> {
                                noSessionView?.visibility = View.VISIBLE
                                sessionView?.visibility = View.GONE
                            }
                        }
                    }
                    is Optional.None -> {
                        // Reached when the list is empty or its first session had no positive
                        // remaining time when the list arrived.
                        noSessionView?.visibility = View.VISIBLE
                        sessionView?.visibility = View.GONE
                    }
                }
            }
            .addTo(disposables)
    }
}
