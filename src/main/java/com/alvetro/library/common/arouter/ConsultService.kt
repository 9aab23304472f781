/*
 * Declares an ARouter IProvider contract whose one method takes a Context, an integer type and
 * text content.
 */
package com.alvetro.library.common.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ConsultService : IProvider {
    fun startConsult(context: Context, type: Int, content: String)

}
