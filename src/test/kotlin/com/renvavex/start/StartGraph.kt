package com.renvavex.start

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.renvavex.app.RenvavexApplication_HiltComponents
import com.renvavex.testing.AppHarness
import dagger.Binds
import dagger.Component
import dagger.Provides
import dagger.Subcomponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * The app's own objects: its singletons from its Hilt component, and view models made by the activity's Hilt
 * factory, or, where that factory knows none (the current build's view-model key map is empty), from their
 * @Inject constructors with the bindings of the app's SingletonC and ViewModelC modules, as the factory would.
 */
object StartGraph {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val component: Any get() = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()
    private val modules: List<Class<*>> by lazy {
        RenvavexApplication_HiltComponents.SingletonC::class.java.getAnnotation(Component::class.java).modules.map { it.java } +
            RenvavexApplication_HiltComponents.ViewModelC::class.java.getAnnotation(Subcomponent::class.java).modules.map { it.java }
    }
    private val made = HashMap<Class<*>, Any>()
    private var madeFor: Any? = null

    inline fun <reified T : Any> get(): T = make(T::class.java)

    /** A view model made with [state] as its SavedStateHandle (its route's arguments). */
    inline fun <reified T : ViewModel> withArgs(vararg state: Pair<String, Any?>): T = make(T::class.java, mapOf(*state))

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> make(type: Class<T>, state: Map<String, Any?> = emptyMap()): T {
        if (type == SavedStateHandle::class.java) return SavedStateHandle(state) as T
        if (type == Context::class.java || type == Application::class.java) return app as T
        singleton(type)?.let { return it as T }
        if (madeFor !== component) { made.clear(); madeFor = component }
        made[type]?.let { return it as T }
        val instance = fromModules(type) ?: run {
            val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
                ?: error("nothing provides ${type.name}")
            constructor.isAccessible = true
            constructor.newInstance(*constructor.parameterTypes.map { make(it, state) }.toTypedArray())
        }
        if (!ViewModel::class.java.isAssignableFrom(type)) made[type] = instance
        return instance as T
    }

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

    private fun fromModules(type: Class<*>): Any? {
        for (module in modules) for (m in module.declaredMethods) {
            if (m.returnType != type) continue
            if (m.isAnnotationPresent(Binds::class.java)) return make(m.parameterTypes.single())
            if (m.isAnnotationPresent(Provides::class.java)) {
                m.isAccessible = true
                val receiver = if (Modifier.isStatic(m.modifiers)) null
                else module.kotlin.objectInstance ?: module.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
                return m.invoke(receiver, *m.parameterTypes.map { make(it) }.toTypedArray())
            }
        }
        return null
    }
}

/** The view model the activity's Hilt factory makes; where it knows none, one made from the app's bindings. */
inline fun <reified T : ViewModel> AppHarness.vm(): T =
    runCatching { viewModel<T>() }.getOrNull() ?: StartGraph.make(T::class.java)

/** A view-model owner whose default factory is [StartGraph]: screens under it get their view models from the app's bindings. */
class GraphOwner(private val args: android.os.Bundle? = null, private val entry: androidx.navigation.NavBackStackEntry? = null) :
    androidx.lifecycle.ViewModelStoreOwner, androidx.lifecycle.HasDefaultViewModelProviderFactory {
    override val viewModelStore = androidx.lifecycle.ViewModelStore()
    // what Hilt's own factory needs for a SavedStateHandle, once the build gives it its view models
    override val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
        get() = androidx.lifecycle.viewmodel.MutableCreationExtras().apply {
            if (entry != null) {
                set(androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY, entry)
                set(androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY, this@GraphOwner)
                args?.let { set(androidx.lifecycle.DEFAULT_ARGS_KEY, it) }
            }
        }
    override val defaultViewModelProviderFactory = object : androidx.lifecycle.ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StartGraph.make(modelClass, args?.keySet()?.associateWith { @Suppress("DEPRECATION") args.get(it) } ?: emptyMap())
    }
}

/** Gives the screens of [entry] their view models from the app's bindings, with the entry's arguments. */
@androidx.compose.runtime.Composable
fun Owned(entry: androidx.navigation.NavBackStackEntry, onOwner: (GraphOwner) -> Unit = {}, content: @androidx.compose.runtime.Composable () -> Unit) {
    val owner = androidx.compose.runtime.remember(entry) { GraphOwner(entry.arguments, entry).also(onOwner) }
    androidx.compose.runtime.CompositionLocalProvider(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner provides owner, content = content)
}
