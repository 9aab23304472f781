/*
 * Registers an extra router path that opens InternalWebViewActivity's behavior unchanged.
 */
package com.alvetro.library.coremodel.web

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/ggr_coremodel/internallandswebviewactivity")
class InternalLandsWebViewActivity: InternalWebViewActivity() {
}
