package app.viewmodel.extras

/**
 * 可修改的 [CreationExtras]。
 *
 * [initialExtras] 初始 Extras，其条目会被复制到此实例中。
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    constructor() : this(CreationExtras.Empty)

    /**
     * The delegated constructor copies Empty first, so only this map's entries end up here.
     */
    constructor(initialExtras: Map<Key, Any?>) : this() {
        extras.putAll(initialExtras)
    }

    init {
        // Entries are copied once here, and later writes go only to this instance's map.
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: Key) = extras[key]

    /**
     * 在此类型构造函数的额外映射中添加新的 [key] / [value]。
     * 替换相应键的现有值。
     *
     * @param key 新键
     * @param value 与 [key] 关联的新值
     */
    operator fun set(key: Key, value: Any?) {
        extras[key] = value
    }
}
