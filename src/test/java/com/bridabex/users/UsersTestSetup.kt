package com.bridabex.users

import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.platformContext
import com.bridabex.users.models.RoleType
import com.bridabex.users.useCases.UserUseCase
import kotlinx.coroutines.runBlocking
import models.User
import operatingUser.OperatingUserContext
import result.ApiResult

/** Points the users module at the test application; each test uses its own store number. */
fun usersTestSetup() {
    platformContext = ApplicationProvider.getApplicationContext()
    UsersAndroidDependencies.context = ApplicationProvider.getApplicationContext()
}

fun storeContext(store: String, currentUser: User? = null, portal: Boolean = false) =
    OperatingUserContext(store, "Store $store", "tenant", currentUser, false, portal, true)

fun addUser(store: String, first: String, pin: String = "1234", roleType: RoleType = RoleType.Employee): User = runBlocking {
    (UserUseCase.createOrUpdateUser(first, "Lee", store, "", null, pin, null, roleType, false, "tenant",
        storeContext(store)) as ApiResult.Success).obj
}
