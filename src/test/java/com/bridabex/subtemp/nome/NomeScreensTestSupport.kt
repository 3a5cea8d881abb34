package com.bridabex.subtemp.nome

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.widget.ActionBar
import io.realm.Realm
import io.realm.RealmConfiguration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID

const val STORE = "7"

fun id(key: String) = EntityId(key, STORE)

/** Store 7 is current, outside login mode, and the user may change its settings. */
fun nomeTestSetup() {
    val app = ApplicationProvider.getApplicationContext<Context>()
    Realm.init(app)
    Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
    platformContext = app
    Preferences.isNomeLoginMode = false
    UserDefaults().setCanModifyStoreSettings(app, true)
    EntityManager.setCurrentStore(app, StoreManager.createStoreWithNumber(STORE))
}

/**
 * Runs the main looper until [done], at most 5 s; without [done], for 300 ms, the time the flows'
 * effects take to come back to it.
 */
fun settle(done: (() -> Boolean)? = null) {
    val deadline = System.currentTimeMillis() + if (done == null) 300 else 5_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done?.invoke() == true) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < deadline)
}

/** Shows the fragment in an activity's content, on the back stack, as the main frame does. */
fun show(fragment: Fragment): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
    activity.supportFragmentManager.executePendingTransactions()
    settle()
    return activity
}

/** The rows of the list, laid out. */
fun RecyclerView.rows(): List<View> {
    settle()
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun FragmentActivity.barItem(id: String): View = findViewById<ActionBar>(R.id.actionBar).button(id)
