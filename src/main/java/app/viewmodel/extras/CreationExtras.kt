package app.viewmodel.extras

/**
 * [CreationExtras] 是一个键/值映射，提供了更多创建参数。
 */
abstract class CreationExtras {

    /**
     * 键用于 [CreationExtras] 中，作为键/值映射的键。
     *
     * @see CreationExtras
     */
    interface Key

    /**
     * Equality, hash and text all come from this map, so two instances with the same entries are
     * equal whatever their subclass.
     */
    internal val extras = mutableMapOf<Key, Any?>()

    /**
     * 返回与给定的 [key] 关联的值，如果没有找到值，则返回 `null`。
     *
     * @param key 要找到并返回的值的键。
     * @return 指定键的值或 `null`。
     */
    public abstract operator fun get(key: Key): Any?

    companion object {}

    /**
     * 返回此 [CreationExtras] 实例与[other] 对象之间的布尔相等性。
     *
     */
    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    /**
     * 返回映射上 [hashCode] 的值。
     */
    override fun hashCode(): Int = extras.hashCode()

    /**
     * 返回映射上 [toString] 的值。
     */
    override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * 空的 [CreationExtras] 实现，[get] 对任何键都返回 `null`。
     */
    public object Empty : CreationExtras() {
        /**
         * Holds no entries, so copying it adds nothing.
         */
        override fun get(key: Key): Any? = null
    }
}
