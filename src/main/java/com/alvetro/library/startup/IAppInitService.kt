/*
 * Adds no members; it only extends ARouter's IProvider, so implementations can be looked up as
 * ARouter services.
 */
package com.alvetro.library.startup

import com.alibaba.android.arouter.facade.template.IProvider

interface IAppInitService : IProvider
