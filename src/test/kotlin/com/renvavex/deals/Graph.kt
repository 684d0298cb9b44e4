package com.renvavex.deals

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.UUID
import kotlinx.coroutines.runBlocking

/** The app's own singletons (from its Hilt component), and a signed-in user made through the app's repository. */
object Graph {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(name: String): T {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManagerHolder)
            .componentManager().generatedComponent()
        val field = component.javaClass.getDeclaredField("${name}Provider").apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<T>).get()
    }

    fun signIn(type: UserType, name: String = "Abebe ${type.name.lowercase()}"): User = runBlocking {
        val user = User(id = UUID.randomUUID().toString(), email = "${UUID.randomUUID()}@renvavex.test", name = name,
            phoneNumber = "0911000000", userType = type, nationalId = "123456789012")
        get<UserRepository>("bindUserRepository").createUser(user)
        UserSession.initializeFromUser(user)
        user
    }

    fun other(type: UserType, name: String): User = runBlocking {
        val repo = get<UserRepository>("bindUserRepository")
        val current = repo.getCurrentUser()!!
        val user = User(id = UUID.randomUUID().toString(), email = "${UUID.randomUUID()}@renvavex.test", name = name,
            phoneNumber = "0922000000", userType = type)
        repo.createUser(user)
        // createUser makes the new user current; make the signed-in user current again
        repo.createUser(current)
        user
    }
}
