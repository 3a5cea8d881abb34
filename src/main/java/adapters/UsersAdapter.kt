/*
 * Turns a list of UserRow values into recycled row views and passes their click events to
 * subscribers of events. update swaps in the whole list and rebinds every row. onBindViewHolder
 * reads the row at its position and sets new listeners on each bind, so a recycled view never
 * keeps the events of the row it showed before.
 */
package adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.users.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import rows.UserRow
import userextensions.fullName

/**
 * Shows user rows (user_row_item): a tap on the row sends its select, item or header event, the
 * action button (shown only with an action event) sends the action event. The current user and
 * header rows are shown in bold.
 */
class UsersAdapter : RecyclerView.Adapter<UsersAdapter.UserViewHolder>() {
    /**
     * PublishSubject keeps no history, so a subscriber to events sees only the taps made after it
     * subscribed.
     */
    private val eventsSubject = PublishSubject.create<UserRow.UserRowEvent>()
    val events: Observable<UserRow.UserRowEvent> = eventsSubject
    private var rows: List<UserRow> = emptyList()

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userNameText: TextView = itemView.findViewById(R.id.userNameText)
        val userActionButton: Button = itemView.findViewById(R.id.userActionButton)
    }

    fun update(rows: List<UserRow>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_row_item, parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val row = rows[position]
        holder.userNameText.text = row.user.fullName
        holder.userNameText.setTypeface(null,
            if (row.isCurrentUser || row.headerEvent != null) Typeface.BOLD else Typeface.NORMAL)
        // Example: a row with both selectEvent and headerEvent sends only selectEvent. With all
        // three null, a tap on the row sends nothing.
        val rowEvent = row.selectEvent ?: row.itemEvent ?: row.headerEvent
        holder.itemView.setOnClickListener { rowEvent?.let { eventsSubject.onNext(it) } }
        holder.userActionButton.visibility = if (row.actionEvent != null) View.VISIBLE else View.GONE
        // The button is GONE when actionEvent is null, so the let guard only matters if the button
        // is somehow tapped anyway.
        holder.userActionButton.setOnClickListener { row.actionEvent?.let { eventsSubject.onNext(it) } }
    }
}
