/*
 * Builds the default key by prefixing the class's qualified name, e.g.
 * "androidx.lifecycle.ViewModelProvider.DefaultKey:profile.ProfileViewModel". Local and anonymous
 * classes have none and throw.
 */
package viewmodelinternal

import kotlin.reflect.KClass

/**
 * The store key a ViewModel class is kept under when no key is given.
 */
object ViewModelKeys {
    fun <T : Any> get(modelClass: KClass<T>): String =
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
            (modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels"))
}
