package session

import com.bridabex.delightUtils.EntityId
import kotlinx.datetime.Instant

/**
 * A row of the userSession table: who signed in, when, and until when the session lasts.
 */
data class UserSession(
    val id: String,
    val loginDate: Instant,
    val expiryDate: Instant,
    val userName: String,
    val userId: EntityId?
)
