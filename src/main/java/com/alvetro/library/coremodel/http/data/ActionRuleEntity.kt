/*
 * Pair of string fields, ttl and txt1, both required at construction.
 */
package com.alvetro.library.coremodel.http.data

class ActionRuleEntity(var ttl: String, var txt1: String)
