/*
 * Nullable tab descriptor pairing a tab name with two Int type fields.
 */
package com.youth.welfare.model.data

data class InformationTabInfo(
        var childTypeId: Int? = null,
        var tabName: String? = null,
        var typeId: Int? = null)
