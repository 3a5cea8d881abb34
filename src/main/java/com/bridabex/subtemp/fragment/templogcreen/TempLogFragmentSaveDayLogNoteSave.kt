/*
 * Saves or removes a day log's note in Realm, then emits SavedDayLogNote. The day log and its
 * current note are looked up by id before the write. applyDayLogNote then runs inside
 * RealmService's update callback. A non-null entered note creates or overwrites the note object. A
 * null note deletes any existing note and records the deletion. The event is emitted whatever the
 * lookup found.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.daos.DeletedEntryDao
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.DayLogNote
import io.reactivex.Observable
import io.realm.Realm
import java.util.Date

internal object TempLogFragmentSaveDayLogNoteSave :
   (TempLogQuery.EnterDayLogNote) -> Observable<TempLogEvent> {
   override fun invoke(enteredDayLogNote: TempLogQuery.EnterDayLogNote): Observable<TempLogEvent> {
      val realm = RealmService.getmRealm()
      val dayLogDao = DayLogDAO(realm)
      // If no day log matches the id, dayLog and dayLogNote are both null. A non-null note is then
      // still created but never attached, and no timestamp is updated.
      val dayLog = dayLogDao.find(enteredDayLogNote.dayLog.id)
      val dayLogNote = dayLog?.dayLogNote
      RealmService.getInstance().update { transactionRealm ->
         applyDayLogNote(enteredDayLogNote, dayLogNote, dayLog, transactionRealm)
      }
      return Observable.just(TempLogEvent.SavedDayLogNote)
   }

   private fun applyDayLogNote(
      enteredDayLogNote: TempLogQuery.EnterDayLogNote,
      dayLogNote: DayLogNote?,
      dayLog: DayLog?,
      realm: Realm
   ) {
      // An empty string still counts as a note here; only null takes the delete path.
      if (enteredDayLogNote.note != null) {
         // Create the instance if it didn't already exist before saving the note
         val dayLogNote1 = dayLogNote ?: RealmService.getInstance().createObject(DayLogNote::class.java)
         dayLogNote1.note = enteredDayLogNote.note
         dayLogNote1.dayLogId = enteredDayLogNote.dayLog.id

         dayLogNote1.lastUpdatedDate = Date()
         dayLog?.dayLogNote = dayLogNote1
      } else {
         /**
         If deleting an existing day log note instance
         */
         dayLogNote?.let {
            // Record that the day log note was deleted
            DeletedEntryDao(realm).markDeleted(it)
            // Delete the day log note from Realm
            RealmService.getInstance().delete(it)
            dayLog?.dayLogNote = null
         }
      }
      dayLog?.updateTimestamp(Date())
   }
}
