package com.alvetro.library.coremodel.http.data

/**
 * The hint of the parent center's check-in row: the days checked in of the campaign's days, e.g.
 * "已打卡3/21天"; empty while no campaign runs (no days).
 */
fun ParenterCenterEntity.CheckIn.getHint(): String =
    if (nTotalCheckins > 0) "已打卡$nCheckins/${nTotalCheckins}天" else ""
