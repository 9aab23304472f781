/*
 * Declares an ARouter IProvider contract exposing bindPhone with an integer type argument.
 */
package com.alvetro.library.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface BindPhoneService : IProvider {
    fun bindPhone(type: Int)
}
