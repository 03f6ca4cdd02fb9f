package com.youth.routercore

/**
 * 路由请求Service对象
 * 带有扩展能力的对象定义
 * @param identity 唯一标识。 即 path
 * @param className 要跳转的类名全路径 即 kClass.java.name
 * @param implClassName 实现类名全路径 即 implClass::class.java.name
 * */
data class RouterServiceRequest(
    val identity: String,
    val className: String,
    val implClassName: String,
    val isSingleton: Boolean
) {
    /**
     * Each value is quoted so that empty names stay visible in the "not found" logs.
     */
    override fun toString(): String {
        return "[identity=\"$identity\", className=\"$className\", implClassName=\"$implClassName\", isSingleton=\"$isSingleton\"]"
    }
}
