/*
 * Builds the views for a corrective-action list: one overload inflates a title cell for an
 * ActionNode from its localized action type, and the other inflates a swipeable measurement cell
 * for a recorded Action. Both overloads read clickable, enabled and actionCellCallback from the
 * ActionCell base and forward taps to that callback. The measurement cell shows either a range
 * label or a formatted temperature, colored by whether the action is in range, along with its
 * method, auto-recognition status, date and an optional photo. Its delete and edit buttons go
 * through requireUserSession, and isEditable decides whether swiping can reveal them.
 */
package com.bridabex.subtemp.correctiveActions.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.correctiveActions.ActionCellCallback
import com.bridabex.subtemp.main.appFlows.userSession.requireUserSession
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.settings.notifications.util.getLocalizedSubtitle
import com.bridabex.subtemp.settings.notifications.util.getLocalizedTitle
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.ImageUtils
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.widget.CircularImageView
import java.text.DateFormat
import java.util.Locale

/**
 * Cell for a temperature measurement action. The measurement cell can be swiped to edit or delete
 * only when it is editable.
 */
class TempMeasureCell(
	val isEditable: Boolean,
	clickable: Boolean,
	enabled: Boolean,
	actionCellCallback: ActionCellCallback) :
	ActionCell(clickable, enabled, actionCellCallback) {

	/**
	 * There is nothing to release, because each inflate call builds a fresh view and the cell
	 * keeps no reference to it.
	 */
	override fun onDestroy() {
		// NOP
	}

	fun inflate(context: Context,
							actionNode: ActionNode): View {
		val inflater = LayoutInflater.from(context)
		// The view is inflated without a parent, so the caller is the one that attaches it to a
		// container.
		val v = inflater.inflate(R.layout.layout_action_title_cell, null, false)
		val mTxtTitle: TextView? = v?.findViewById(R.id.txt_title)
		val mTxtSubtitle: TextView? = v?.findViewById(R.id.txt_subtitle)

		// When actionType is null, the title and subtitle keep the text the layout defines.
		actionNode.actionType?.let {
			mTxtTitle?.text = getLocalizedTitle(it)
			mTxtSubtitle?.text = it.getLocalizedSubtitle()
		}

		// A clickable cell keeps its normal text colors even when it is disabled, because the grey
		// text applies only when the cell is neither clickable nor enabled.
		if (clickable) {
			v.setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
			v.setOnClickListener {
					actionCellCallback?.startEvent(actionNode)
			}
		}
		else if (!enabled) {
			mTxtTitle?.setTextColor(context.resources.getColor(R.color.grey_2))
			mTxtSubtitle?.setTextColor(context.resources.getColor(R.color.grey_2))
		}

		return v
	}

	fun inflate(context: Context,
							action: Action): View {
		val inflater = LayoutInflater.from(context)

		val v = inflater.inflate(R.layout.layout_measure_cell, null, false)
		val mTxtActionValue: TextView? = v?.findViewById(R.id.txt_action_value)
		val mTxtActionMethod: TextView? = v?.findViewById(R.id.txt_action_method)
		val mTxtActionAutoRecognized: TextView? = v?.findViewById(R.id.txt_auto_recognized)
		val mTxtActionDate: TextView? = v?.findViewById(R.id.txt_action_date)
		val mImgAction: CircularImageView? = v?.findViewById(R.id.img_action)
		val mBtnDelete: View? = v?.findViewById(R.id.delete_btn)
		val mBtnEdit: View? = v?.findViewById(R.id.edit_btn)

		// The image is shown first and is hidden again below only when the action has neither a
		// local nor a remote picture.
		if (mImgAction != null) {
			mImgAction.visibility = View.VISIBLE
		}

		val tempScale = UserDefaultsHelper.getInstance(SubWayApplication.getAppContext()).temperatureScale()
		// The check uses == true, so a null isSensorLinked counts as not linked.
		if (action.method == Constants.MeasurementMethod.SUBTEMP360 || action.isSensorLinked == true) {
			mTxtActionValue?.text = if (action.isInRange) getString(R.string.in_range) else getString(R.string.outofrange)
		}
		else {
			// For manual methods, floatValue must be set, or the !! operator throws here.
			mTxtActionValue?.text = Utilities.getTemperatureForDisplay(action.floatValue!!, tempScale, context)
		}

		val inRange = action.isInRange

		if (inRange) {
			mTxtActionValue?.setTextColor(context.resources.getColor(R.color.inrange))
		}
		else {
			mTxtActionValue?.setTextColor(context.resources.getColor(R.color.outofrange))
		}

		mTxtActionMethod?.text = action.method.localizedString()

		mTxtActionAutoRecognized?.text = String.format(context.getString(R.string.auto_recognized_text_corrective),
			action.autoRecognitionStatus.localizedString())
		mTxtActionDate?.text = String.format(Locale.getDefault(), context.getString(R.string.date_text_corrective),
			DateFormat.getInstance().format(action.date))

		if (action.pictureUrl.isEmpty() && action.remotePictureUrl.isNullOrEmpty()) {
			mImgAction?.visibility = View.GONE
		}
		else {
			// When both pictures are set, the local file takes priority over the remote URL.
			if (action.pictureUrl.isNotEmpty()) {
				ImageUtils.loadImageFromFile(mImgAction, context, action.pictureUrl)
			}
			else {
				// A remote image that cannot be loaded falls back to the named placeholder.
				ImageUtils.loadImageOrPlaceholder(mImgAction, context, action.remotePictureUrl, "placeholder160x160")
			}
		}

		val swipeRevealLayout: SwipeRevealLayout? = v?.findViewById(R.id.swipe_layout)
		val rl: View? = v?.findViewById(R.id.layout_cell)

		// Clearing the listener leaves the cell body with no tap action, so only the buttons
		// revealed by swiping respond.
		rl?.setOnClickListener(null)

		// The callback may be null, in which case a tap does nothing even after the session check
		// passes.
		mBtnDelete?.setOnClickListener {
			requireUserSession { actionCellCallback?.onActionDeleteClick(action) }
		}

		mBtnEdit?.setOnClickListener {
			requireUserSession { actionCellCallback?.onActionProductChangeClick(action) }
		}

		// An editable cell swipes from the edge matching the layout direction;
		// a read-only cell has its swiping locked
		val configuration = context.resources.configuration

		if (isEditable) {
			if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
				swipeRevealLayout?.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT)
			}
			else {
				swipeRevealLayout?.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT)
			}
		}
		else {
			swipeRevealLayout?.setLockDrag(true)
		}

		return v
	}
}
