/*
 * Carries four integer attendance counts, one of them a total.
 */
package com.synolix.hadirbjw.adapter

data class StatistikKehadiran(
    val hadir: Int,
    val belumAbsenPulang: Int,
    val tidakHadir: Int,
    val total: Int
)
