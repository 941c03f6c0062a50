/*
 * Pairs a title with an icon, both held as Int.
 */
package com.quavolin.ayadidoctor.data.entity

data class InfoCard(val title: Int, val icon: Int)
