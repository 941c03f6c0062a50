/*
 * Models an info card row by title and icon resource ids, with an optional action title and id.
 */
package com.quavolin.ayadidoctor.data.listitems

data class InfoCardListItem(
    val titleRes: Int,
    val iconRes: Int,
    val actionTitleRes: Int? = null,
    val id: String? = null
)
