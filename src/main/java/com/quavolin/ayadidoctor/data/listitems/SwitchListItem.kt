/*
 * Models a switch row whose isChecked is a var, so its checked state can change on the same
 * instance.
 */
package com.quavolin.ayadidoctor.data.listitems

data class SwitchListItem(
    var isChecked: Boolean,
    val titleRes: Int,
    val subTitleRes: Int? = null,
    val actionTitleRes: Int? = null,
    val id: String? = null
)
