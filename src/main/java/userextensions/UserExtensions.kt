package userextensions

import kotlinx.datetime.Clock
import kotlin.time.Duration
import models.User
import session.UserSession
import userContext.UserNames

val User.fullName: String get() = UserNames.getFullName(this)

/** Time left until the session expires; negative once it has. */
val UserSession.remainingTime: Duration get() = expiryDate - Clock.System.now()

/** The remaining time as H:MM:SS, e.g. "0:04:05". */
fun UserSession.getRemainingTimeString(): String =
    remainingTime.coerceAtLeast(Duration.ZERO).toComponents { hours, minutes, seconds, _ ->
        "%d:%02d:%02d".format(hours, minutes, seconds)
    }
