package com.renvavex.workflow

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The app's own objects for the workflow tests: its singletons from its Hilt component, and view models made by the
 * activity's Hilt factory, or, where that factory does not know them, from their @Inject constructors with the
 * component's bindings (as the factory would make them).
 */
object Wf {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val component: Any get() = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()

    inline fun <reified T : Any> get(): T = make(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> make(type: Class<T>, state: Map<String, Any?> = emptyMap()): T {
        if (type == SavedStateHandle::class.java) return SavedStateHandle(state) as T
        if (type == Context::class.java || type == Application::class.java) return app as T
        provided(type)?.let { return it as T }
        made[app to type]?.let { return it as T }
        if (type.simpleName.endsWith("Dao")) {
            val db = make(com.renvavex.core.database.entities.AppDatabase::class.java)
            return db.javaClass.methods.first { it.parameterCount == 0 && it.returnType == type }.invoke(db) as T
        }
        // a Kotlin object (UserSession): its module hands on the one instance
        runCatching { type.getField("INSTANCE").get(null) }.getOrNull()?.let { return it as T }
        // a binding that only a module's @Provides method makes
        val moduleMethods = modules.flatMap { it.declaredMethods.toList() }.filter { it.returnType == type }
        moduleMethods.firstOrNull { it.isAnnotationPresent(dagger.Binds::class.java) && !it.isAnnotationPresent(dagger.multibindings.IntoMap::class.java) }
            ?.let { return make(it.parameterTypes.single(), state) as T }
        moduleMethods.firstOrNull { it.isAnnotationPresent(dagger.Provides::class.java) }?.let { m ->
            val owner = m.declaringClass.let { c -> runCatching { c.getField("INSTANCE").get(null) }.getOrNull() }
            m.isAccessible = true
            val instance = m.invoke(owner, *m.parameterTypes.map { make(it, state) }.toTypedArray()) as T
            if (m.isAnnotationPresent(javax.inject.Singleton::class.java)) made[app to type] = instance
            return instance
        }
        val impl = if (type.isInterface) Class.forName(type.name + "Impl") else type
        val constructor = impl.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("nothing provides ${type.name}")
        val args = constructor.genericParameterTypes.zip(constructor.parameterTypes).map { (generic, raw) ->
            if (raw == Map::class.java && generic is ParameterizedType) multibound(generic) else make(raw, state)
        }
        val instance = constructor.newInstance(*args.toTypedArray()) as T
        if (impl.isAnnotationPresent(javax.inject.Singleton::class.java) || type.isInterface) made[app to type] = instance
        return instance
    }

    /** The modules the app's Hilt components are built from (their @Component/@Subcomponent lists). */
    private val modules: List<Class<*>> by lazy {
        val root = Class.forName("com.renvavex.app.RenvavexApplication_HiltComponents")
        root.declaredClasses.flatMap { c ->
            (c.getAnnotation(dagger.Component::class.java)?.modules?.toList() ?: emptyList()) +
                (c.getAnnotation(dagger.Subcomponent::class.java)?.modules?.toList() ?: emptyList())
        }.map { it.java }.distinct()
    }

    /** A map multibinding: the component's own, else one entry per @IntoMap binding of its modules. */
    private fun multibound(type: ParameterizedType): Map<Any, Any> {
        val c = component
        c.javaClass.declaredFields.firstOrNull { f ->
            (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()?.typeName == type.typeName
        }?.let { it.isAccessible = true; @Suppress("UNCHECKED_CAST") return (it.get(c) as javax.inject.Provider<Map<Any, Any>>).get() }
        val valueType = type.actualTypeArguments[1]
        return mapModules.flatMap { it.declaredMethods.toList() }
            .filter { it.isAnnotationPresent(dagger.multibindings.IntoMap::class.java) && it.genericReturnType == valueType }
            .associate { m ->
                val key = m.annotations.first { a -> a.annotationClass.java.isAnnotationPresent(dagger.MapKey::class.java) }
                key.annotationClass.java.getMethod("value").invoke(key) to make(m.parameterTypes.single())
            }
    }

    private val mapModules = listOf("com.renvavex.feature.payment.di.PaymentGatewayBindingModule").map { Class.forName(it) }

    private val made = HashMap<Pair<Application, Class<*>>, Any>()

    private fun provided(type: Class<*>): Any? {
        val c = component
        c.javaClass.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == type }?.let {
            it.isAccessible = true; return it.invoke(c)
        }
        c.javaClass.declaredFields.firstOrNull { f ->
            (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() == type
        }?.let { it.isAccessible = true; return (it.get(c) as javax.inject.Provider<*>).get() }
        return null
    }

    fun signIn(type: UserType, name: String = "Abebe ${type.name.lowercase()}"): User = runBlocking {
        val user = newUser(type, name)
        get<UserRepository>().createUser(user)
        UserSession.initializeFromUser(user)
        user
    }

    /** Another user, stored through the app's repository; the signed-in user stays current. */
    fun other(type: UserType, name: String): User = runBlocking {
        val repo = get<UserRepository>()
        val current = repo.getCurrentUser()
        val user = newUser(type, name)
        repo.createUser(user)
        current?.let { repo.createUser(it) }
        user
    }

    private fun newUser(type: UserType, name: String) = User(id = UUID.randomUUID().toString(),
        email = "${UUID.randomUUID()}@renvavex.test", name = name, phoneNumber = "0911000000", userType = type,
        nationalId = "123456789012")
}

/**
 * A new view model made by the activity's Hilt factory, with [state] as its saved-state arguments (as a route's
 * arguments reach it); where that factory knows no such view model, one made from the app's bindings.
 */
inline fun <reified T : ViewModel> AppHarness.vm(state: Map<String, Any?> = emptyMap()): T {
    val activity = compose.activity
    val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
        set(androidx.lifecycle.DEFAULT_ARGS_KEY,
            androidx.core.os.bundleOf(*state.toList().toTypedArray()))
    }
    return runCatching {
        androidx.lifecycle.ViewModelProvider(androidx.lifecycle.ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[T::class.java]
    }.getOrNull() ?: Wf.make(T::class.java, state)
}

fun AppHarness.until(timeout: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeout
    while (true) {
        compose.waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition still false after $timeout ms" }
        Thread.sleep(20)
        // the app's delays run on the main looper's clock, which only moves when the test moves it
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}
