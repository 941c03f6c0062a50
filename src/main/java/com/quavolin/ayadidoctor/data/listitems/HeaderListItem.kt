/*
 * Models a header row by string resource id, with an optional action title and id.
 */
package com.quavolin.ayadidoctor.data.listitems

data class HeaderListItem(
    val titleRes: Int,
    val actionTitleRes: Int? = null,
    val id: String? = null
)
