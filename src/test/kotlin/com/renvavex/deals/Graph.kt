package com.renvavex.deals

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Singleton
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The app's own singletons, read from its Hilt component, and objects made from them with their @Inject constructors
 * and the app's modules (the view models, as the app's view-model factory would make them: in this build the
 * component's Hilt view-model map is empty, so AppHarness.viewModel can make none). A signed-in user made through the
 * app's repository, and [until], which runs the main looper while the view models' coroutines work.
 */
object Graph {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val component: Any get() = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(name: String): T {
        val field = component.javaClass.getDeclaredField("${name}Provider").apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<T>).get()
    }

    inline fun <reified T : Any> make(state: Map<String, Any?> = emptyMap()): T = make(T::class.java, state)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> make(type: Class<T>, state: Map<String, Any?> = emptyMap()): T = resolve(type, state) as T

    private fun resolve(type: Type, state: Map<String, Any?>): Any {
        if (type is ParameterizedType && type.rawType == Map::class.java) {
            // a map multibinding: each @IntoMap @Binds method of the modules whose value type matches
            val value = type.actualTypeArguments[1]
            return modules().flatMap { it.declaredMethods.toList() }
                .filter { it.isAnnotationPresent(IntoMap::class.java) && it.returnType == value }
                .associate { m ->
                    val key = m.annotations.first { it.annotationClass.java.isAnnotationPresent(dagger.MapKey::class.java) }
                    key.annotationClass.java.getMethod("value").invoke(key) to resolve(m.genericParameterTypes[0], state)
                }
        }
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
        if (raw == SavedStateHandle::class.java) return SavedStateHandle(state)
        if (raw == Context::class.java || raw == Application::class.java) return app
        provided(raw)?.let { return it }
        made[app to raw]?.let { return it }
        val instance = build(raw, state)!!
        if (build(raw, state, probe = true) != null) made[app to raw] = instance
        return instance
    }

    /** A binding the component leaves out because no entry point of its asks for it: made as its module says. */
    private fun build(type: Class<*>, state: Map<String, Any?>, probe: Boolean = false): Any? {
        if (type.simpleName.endsWith("Dao")) {
            if (probe) return true
            val db = make(com.renvavex.core.database.entities.AppDatabase::class.java)
            return db.javaClass.methods.first { it.parameterCount == 0 && it.returnType == type }.invoke(db)
        }
        for (module in modules()) for (m in module.declaredMethods) {
            if (m.returnType != type || m.isAnnotationPresent(IntoMap::class.java)) continue
            if (m.isAnnotationPresent(Binds::class.java)) return if (probe) true else resolve(m.genericParameterTypes[0], state)
            if (m.isAnnotationPresent(Provides::class.java)) {
                if (probe) return true
                val owner = if (Modifier.isStatic(m.modifiers)) null else module.getField("INSTANCE").get(null)
                m.isAccessible = true
                return m.invoke(owner, *m.genericParameterTypes.map { resolve(it, state) }.toTypedArray())
            }
        }
        if (probe) return if (type.isAnnotationPresent(Singleton::class.java)) true else null
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("nothing provides ${type.name}")
        return constructor.newInstance(*constructor.genericParameterTypes.map { resolve(it, state) }.toTypedArray())
    }

    private val made = HashMap<Pair<Application, Class<*>>, Any>()

    private val moduleList by lazy {
        val component = Class.forName("com.renvavex.app.RenvavexApplication_HiltComponents\$SingletonC")
        component.getAnnotation(dagger.Component::class.java).modules.map { it.java }
            .filter { it.name.startsWith("com.renvavex") }
    }

    private fun modules() = moduleList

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

    /** Runs the main looper (where the view models' coroutines resume) until [condition] holds. */
    fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition still not met after $timeoutMillis ms" }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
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
