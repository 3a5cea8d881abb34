/*
 * Hands out Realm instances cached by thread id in one map that all callers share through the
 * companion object; configure only passes the context on to the configuration's
 * saveClassesConfiguration.
 */
package app.obviria

import android.content.Context
import io.realm.Realm
import java.util.HashMap
import app.obviria.configuration.ObviRiaConfiguration

class RealmCache {
    companion object {
        private val realmThreadMap = HashMap<Long, Realm>()

        fun configure(context: Context, obviRiaConfiguration: ObviRiaConfiguration) {
            obviRiaConfiguration.saveClassesConfiguration(context)
        }

        // One Realm instance is kept per thread id; a closed one is replaced by a fresh default instance
        fun getRealm(): Realm {
            val threadId = Thread.currentThread().id
            val realm = if (getRealmThreadMap().containsKey(threadId)) {
                val result = getRealmThreadMap().get(threadId) as Realm
                if (result.isClosed) Realm.getDefaultInstance() else result
            } else {
                val result = Realm.getDefaultInstance()
                // The new instance is stored so that later calls on this thread get the same Realm
                // back.
                getRealmThreadMap()[threadId] = result
                result
            }
            return realm
        }

        fun getRealmThreadMap(): HashMap<Long, Realm> {
            return realmThreadMap
        }
    }
}
