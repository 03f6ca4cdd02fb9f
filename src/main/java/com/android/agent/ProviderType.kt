/*
 * Declares an enum type with no constants.
 */
package com.android.agent

enum class ProviderType
