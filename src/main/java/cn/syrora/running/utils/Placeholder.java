/*
 * Declares an empty class with no fields or methods.
 */
package cn.syrora.running.utils;

public class Placeholder {
}
