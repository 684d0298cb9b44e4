package com.renvavex.start

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType

/** Waits until [block] holds, letting the app's coroutines (their delays too), Room and the backend stand-in run. */
fun AppHarness.until(timeoutMs: Long = 15_000, block: () -> Boolean) = compose.waitUntil(timeoutMs) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    block()
}

fun AppHarness.shows(text: String): Boolean =
    compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/** A fresh session: UserSession is one object for the whole JVM. */
fun freshSession() = UserSession.clearSession()

/** A second view model of type T from the activity's Hilt factory, kept under [key] beside the first. */
inline fun <reified T : ViewModel> AppHarness.anotherViewModel(key: String): T =
    ViewModelProvider(compose.activity)[key, T::class.java]

/** One of the app's singletons (a repository) from its Hilt component: the very object the view models get. */
inline fun <reified T : Any> appSingleton(): T = appSingleton(T::class.java)

fun <T : Any> appSingleton(type: Class<T>): T {
    val c = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManagerHolder)
        .componentManager().generatedComponent()
    c.javaClass.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == type }?.let {
        it.isAccessible = true; return type.cast(it.invoke(c))
    }
    val field = c.javaClass.declaredFields.filter { f ->
        ((f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>)?.let(type::isAssignableFrom) == true
    }.sortedBy { ((it.genericType as ParameterizedType).actualTypeArguments[0]) != type }.firstOrNull()
        ?: error("the app's component holds no ${type.name}")
    field.isAccessible = true
    return type.cast((field.get(c) as javax.inject.Provider<*>).get())
}
