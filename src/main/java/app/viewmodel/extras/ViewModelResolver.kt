package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import viewmodelinternal.Lock
import viewmodelinternal.ViewModelKeys

/**
 * 使用指定的 [factory][ViewModelProvider.Factory] 创建
 * 和 [viewModelStore][ViewModelStore] 的新 [ViewModelResolver] 实例。
 *
 * @param store 要从中查找 ViewModels 的 [ViewModelStore]。
 * @param factory 用于创建 ViewModels 实例的 [ViewModelProvider.Factory]。
 * @param defaultExtras 默认 Extras。
 */
class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {

    private val lock = Lock()

    /**
     * 返回存储中给定键下的 [ViewModel]。如果在指定的键下未找到该类型的 ViewModel，
     * 则将使用此解析器的工厂创建一个新的，并存入存储。
     *
     * @param modelClass ViewModel 的类。
     * @param key 存储中的键。
     * @return 一个 ViewModel。
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelKeys.get(modelClass)): T {
        // One lock per resolver, so two callers missing the same key can't both create and store
        // separate instances.
        synchronized(lock) {
            var vm: ViewModel? = store[key]
            // isInstance is false for null, so a missing entry or one of another class under this
            // key is replaced.
            if (modelClass.isInstance(vm)) {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(vm!!)
                // 此处的类型由 isInstance 类型断言提供
                @Suppress("UNCHECKED_CAST") return vm as T
            } else {
                val extras = MutableCreationExtras(defaultExtras)
                // The factory can read the store key from these extras; defaultExtras itself is
                // never written.
                extras[ViewModelHelper.VIEW_MODEL_KEY] = key
                return ViewModelHelper
                    .create(factory, modelClass, extras).apply {
                        store.put(
                            key,
                            this
                        )
                    }
            }
        }
    }
}
