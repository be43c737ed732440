/*
 * Builds a ViewModel from any lifecycle factory, passing a fresh set of lifecycle extras. The
 * store key is read from the app's own CreationExtras under VIEW_MODEL_KEY and copied to the
 * lifecycle key only when it is a String, so nothing else reaches the factory.
 */
package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras as LifecycleCreationExtras
import kotlin.reflect.KClass

/**
 * Creates a ViewModel through a lifecycle factory, handing it the store key among the extras.
 */
object ViewModelHelper {
    val VIEW_MODEL_KEY = object : CreationExtras.Key {}

    fun <T : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T {
        val lifecycleExtras = LifecycleCreationExtras()
        (extras[VIEW_MODEL_KEY] as? String)?.let { lifecycleExtras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = it }
        return factory.create(modelClass.java, lifecycleExtras)
    }
}
