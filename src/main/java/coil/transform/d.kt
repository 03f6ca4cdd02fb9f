package coil.transform

import android.graphics.Bitmap
import coil.size.g

interface d {

    // Identifies this transformation together with its parameters.
    fun a(): String

    /**
     * Returns the transformed bitmap for the given input and requested size.
     */
    suspend fun b(input: Bitmap, size: g): Bitmap
}
