/*
 * The activity calls create once per image request or per opening.
 */
package net.lanrorel.mojito.loader

/**
 * 预览页组件的工厂：每页（或每次打开）取一个新组件
 */
interface ComponentFactory<T> {
    fun create(): T
}
