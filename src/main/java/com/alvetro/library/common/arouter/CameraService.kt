/*
 * Declares an ARouter IProvider contract that adds no methods of its own.
 */
package com.alvetro.library.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface CameraService : IProvider
