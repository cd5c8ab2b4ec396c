package com.teldafen.mobile.heytap.pk.module

import com.yy.mobile.channelpk.ui.module.PKGiftIconModule

/**
 * Description:
 * pk礼物的ico
 */
class OPPKGiftIconModule : PKGiftIconModule() {


}
