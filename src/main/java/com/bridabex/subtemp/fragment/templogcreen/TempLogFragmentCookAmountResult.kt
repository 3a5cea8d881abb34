/*
 * Turns the cook-amount dialog's result into a TempLogEvent and saves the amount on the way. A
 * None result or an empty string yields CanceledCook without writing anything. Otherwise an
 * ActionUseCase is built on the shared Realm. The session's lastAction then decides between
 * creating a new cooked-amount action for the entry and updating the existing one. Each path emits
 * exactly one event through Observable.just.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.getExhaustive
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Date
import org.notests.rxfeedback.Optional

internal class TempLogFragmentCookAmountResult(
   private val session: MeasurementSession?,
   private val entry: MeasurementLogEntry,
   private val fragment: TempLogFragment
) :
   (Optional<String>) -> ObservableSource<out TempLogEvent> {
   override fun invoke(amount: Optional<String>): ObservableSource<out TempLogEvent> {
      return when (amount) {
         is Optional.Some -> {
            // An empty amount cancels the cook
            if (amount.data.isEmpty()) {
               return Observable.just(TempLogEvent.CanceledCook)
            }
            val actionUseCase = ActionUseCase(
               RealmService.getmRealm(), RealmService.getInstance()
            )
            val lastAction = session?.lastAction
            // A null session also takes this branch, because the safe call leaves lastAction null,
            // so the update branch only runs when there is a session.
            if (lastAction == null) {
               // Since there is no prior cooked amount action, we need to add an action
               // to persist the amount input by the user.
               val result = actionUseCase.takeCookedAmountAction(
                  entry,
                  amount.data,
                  Date(),
                  UserDefaultsHelper.getInstance(fragment.activity).latestUsername
               )
               // A failed save is logged and reported as CanceledCook, so downstream code sees the
               // same event as a user cancel.
               Observable.just(
                  when (result) {
                     is Result.Success -> {
                        TempLogEvent.EnteredCookValue(result.obj) as TempLogEvent
                     }
                     is Result.Failure -> {
                        ZYLog.log("Failed to add save amount cooked. ${result.error}")
                        TempLogEvent.CanceledCook
                     }
                  }.getExhaustive()
               )
            } else {
               // Since there is an existing cooked amount action, we only need to update
               // the value in that action.
               actionUseCase.updateSessionCookAmount(amount.data, session)
               // The event carries the lastAction read before updateSessionCookAmount ran, not
               // anything that call returns.
               Observable.just(TempLogEvent.EnteredCookValue(lastAction))
            }
         }
         is Optional.None -> {
            return Observable.just(TempLogEvent.CanceledCook)
         }
      }
   }
}
