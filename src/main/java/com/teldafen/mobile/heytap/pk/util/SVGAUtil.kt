/*
 * Fetches an SVGA file by URL as an animation entity.
 */
package com.teldafen.mobile.heytap.pk.util

import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.Single
import java.net.URL

/**
 * SVGA 资源加载
 */
object SVGAUtil {
    /**
     * Fetches the file at url when subscribed; a failed fetch errors the Single.
     */
    fun loadSVGADynamicEntity(url: String): Single<SVGAVideoEntity> {
        // readBytes blocks and runs only on subscription, so callers pick its thread with
        // subscribeOn, as the logo view does.
        return Single.fromCallable { SVGAVideoEntity(URL(url).readBytes()) }
    }
}
