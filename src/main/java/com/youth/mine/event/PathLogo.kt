/*
 * Holds a path string paired with a logo URL, both read-only.
 */
package com.youth.mine.event

class PathLogo(val path: String, val logoUrl: String)
