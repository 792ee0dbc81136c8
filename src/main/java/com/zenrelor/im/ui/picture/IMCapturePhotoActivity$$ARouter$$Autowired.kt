/*
 * Router injector that copies the "isImageFlash" extra into IMCapturePhotoActivity whenever the
 * router calls inject on that activity.
 */
package com.zenrelor.im.ui.picture

import com.alibaba.android.arouter.facade.template.ISyringe

class `IMCapturePhotoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as IMCapturePhotoActivity
        substitute.isImageFlash = substitute.intent.getBooleanExtra("isImageFlash", substitute.isImageFlash)
    }
}
