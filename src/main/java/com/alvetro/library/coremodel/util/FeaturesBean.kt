/*
 * Empty type usable wherever a Serializable value is expected.
 */
package com.alvetro.library.coremodel.util

import java.io.Serializable

class FeaturesBean:Serializable
