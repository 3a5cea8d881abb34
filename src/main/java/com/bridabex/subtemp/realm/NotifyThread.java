/*
 * Runs a subclass's doRun() body on its own thread with a default Realm open for that thread.
 * While the body runs, the Realm is registered in the application's threadedRealms map under the
 * thread id. In the finally block it is then closed and unregistered. Completion listeners are
 * held in a concurrent set.
 */
package com.bridabex.subtemp.realm;

import android.util.Log;

import com.bridabex.subtemp.SubWayApplication;

import io.realm.Realm;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class NotifyThread extends Thread {
    public interface ThreadCompleteListener {
        void notifyOfThreadComplete(final long id, final String name, final Thread thread);
    }

    /**
     * A copy-on-write set lets listeners be added or removed from other threads during iteration,
     * and it ignores duplicate registrations.
     */
    private final Set<ThreadCompleteListener> listeners
            = new CopyOnWriteArraySet<>();
    public final void addListener(final ThreadCompleteListener listener) {
        listeners.add(listener);
    }
    public final void removeListener(final ThreadCompleteListener listener) {
        listeners.remove(listener);
    }
    private void notifyListeners() {
        for (ThreadCompleteListener listener : listeners) {
            listener.notifyOfThreadComplete(this.getId(), this.getName(), this);
        }
    }

    public abstract void doRun();

    public NotifyThread(String name) {
        this.setName(name + " thread ");
    }

    // Opens a Realm for this thread while doRun() executes and closes it afterwards
    @Override
    public final void run() {
        Realm realm = null;
        try {
            Log.i("Opening Realm for ", this.getName() + this.getId());
            // The Realm is opened inside run() so that the instance belongs to this worker thread.
            realm = Realm.getDefaultInstance();
            SubWayApplication.threadedRealms.put(this.getId(), realm);
            Log.i("Executing doRun for ", this.getName() + this.getId());
            this.doRun();
        } finally {
            Log.i(this.getName() + this.getId(), "has finished and is dying...");
            // If getDefaultInstance threw, realm stays null and nothing is closed or unregistered.
            if (realm != null && !realm.isClosed()) {
                Log.i("Closing Realm for...", this.getName() + this.getId());
                realm.close();
                // The long id is boxed so the key matches the autoboxed key used by put.
                SubWayApplication.threadedRealms.remove(Long.valueOf(this.getId()));
            }
        }
    }

}
