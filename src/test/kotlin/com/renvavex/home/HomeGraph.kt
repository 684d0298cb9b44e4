package com.renvavex.home

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.renvavex.feature_home.ui.viewmodels.HomeViewModel
import androidx.test.core.app.ApplicationProvider
import com.renvavex.app.RenvavexApplication_HiltComponents
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.User
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.Binds
import dagger.Component
import dagger.Provides
import dagger.Subcomponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The app's own graph for the view models of this area. A view model comes from the running activity's Hilt factory
 * when that factory can make the app's view models; while the build's Hilt view-model map is empty (the checked-in
 * `*_HiltModules.BindsModule`s bind under an unqualified String key, which Hilt's factory does not read) it is made
 * with its @Inject constructor from the app's singletons (its Dagger component) and the modules the app installs in
 * its ViewModelC. Other types come from the component the same way.
 */
object HomeGraph {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val component: Any get() = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()
    private val vmModules: List<Class<*>> by lazy {
        RenvavexApplication_HiltComponents.SingletonC::class.java.getAnnotation(Component::class.java).modules.map { it.java } +
        RenvavexApplication_HiltComponents.ViewModelC::class.java.getAnnotation(Subcomponent::class.java).modules
            .map { it.java }
    }
    /** One instance per type for each app start, as the app's scoped bindings are. */
    private val made = HashMap<Class<*>, Any>()
    private var madeFor: Any? = null

    inline fun <reified T : Any> make(state: Map<String, Any?> = emptyMap()): T = make(T::class.java, state)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> make(type: Class<T>, state: Map<String, Any?> = emptyMap()): T {
        if (ViewModel::class.java.isAssignableFrom(type) && state.isEmpty()) {
            hiltFactory()?.let { return it["home:${type.name}:${made.size}:${System.nanoTime()}", type as Class<ViewModel>] as T }
        }
        if (type == SavedStateHandle::class.java) return SavedStateHandle(state) as T
        if (type == Context::class.java || type == Application::class.java) return app as T
        singleton(type)?.let { return it as T }
        if (madeFor !== component) { made.clear(); madeFor = component }
        made[type]?.let { return it as T }
        fromModules(type, state)?.let { if (!androidx.lifecycle.ViewModel::class.java.isAssignableFrom(type)) made[type] = it; return it as T }
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("nothing provides ${type.name}")
        constructor.isAccessible = true
        return constructor.newInstance(*constructor.parameterTypes.map { make(it, state) }.toTypedArray()) as T
    }

    /**
     * The running activity's own view-model provider (its Hilt factory), once that factory can make the app's view
     * models; null while the build's Hilt view-model map is empty, and then every view model is made here.
     */
    private fun hiltFactory(): ViewModelProvider? {
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .firstOrNull() as? ComponentActivity ?: return null
        if (hiltWorksFor !== activity) {
            hiltWorks = try {
                ViewModelProvider(activity)["home:probe", HomeViewModel::class.java]; true
            } catch (e: RuntimeException) {
                if (e.cause !is NoSuchMethodException) throw e
                false
            }
            hiltWorksFor = activity
        }
        return if (hiltWorks) ViewModelProvider(activity) else null
    }
    private var hiltWorks = false
    private var hiltWorksFor: Any? = null

    private fun singleton(type: Class<*>): Any? {
        val c = component
        c.javaClass.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == type }?.let {
            it.isAccessible = true; return it.invoke(c)
        }
        c.javaClass.declaredFields.firstOrNull { f ->
            (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() == type
        }?.let { it.isAccessible = true; return (it.get(c) as javax.inject.Provider<*>).get() }
        return null
    }

    private fun fromModules(type: Class<*>, state: Map<String, Any?>): Any? {
        for (module in vmModules) for (m in module.declaredMethods) {
            if (m.returnType != type) continue
            if (m.isAnnotationPresent(Binds::class.java)) return make(m.parameterTypes.single(), state)
            if (m.isAnnotationPresent(Provides::class.java)) {
                m.isAccessible = true
                val receiver = if (Modifier.isStatic(m.modifiers)) null
                    else module.kotlin.objectInstance ?: module.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
                return m.invoke(receiver, *m.parameterTypes.map { make(it, state) }.toTypedArray())
            }
        }
        return null
    }

    val users: UserRepository get() = make()

    /** A seller stored as the app stores other users, and one of their products stored through the repository. */
    fun seedProduct(id: String, name: String, category: String, price: Double, sellerId: String = "seller_tigist",
                    sellerName: String = "Tigist Supplies", configure: (Product) -> Product = { it }): Product = runBlocking {
        if (users.getUserById(sellerId) == null) users.seedUsers(listOf(User(id = sellerId, email = "$sellerId@example.com",
            name = sellerName, userType = UserType.SUPPLIER)))
        val product = configure(Product(id = id, name = name, description = "$name, fresh", price = price, quantity = 10,
            currency = "ETB", imageUrl = null, region = "Oromia", category = category, sellerId = sellerId,
            sellerName = sellerName, updatedAt = System.currentTimeMillis(), isActive = true))
        make<ProductRepository>().seedProducts(listOf(product))
        product
    }

    /** Signs [role] in the way the app's guest login does: the user stored through its repository, then the session. */
    fun signIn(role: UserType, id: String = "u_${role.name.lowercase()}", name: String = "Test ${role.name}",
               configure: (User) -> User = { it }): User = runBlocking {
        val user = configure(User(id = id, email = "$id@example.com", name = name, userType = role, phoneNumber = "0911000000"))
        users.createUser(user)
        UserSession.initializeFromUser(user, onboardingCompleted = true)
        user
    }
}

/** Waits for [condition], running the main looper's queued work (the view models' coroutines, their delays) meanwhile. */
fun com.renvavex.testing.AppHarness.until(timeout: Long = 10_000, condition: () -> Boolean) =
    compose.waitUntil(timeout) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); condition() }
