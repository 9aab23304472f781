/*
 * Contract for objects that free their held resources through release.
 */
package com.alvetro.library.coremodel.base

interface Releasable {
  fun release()
}
