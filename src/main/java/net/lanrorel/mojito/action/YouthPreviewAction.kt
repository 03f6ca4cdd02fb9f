/*
 * Router action that opens the Mojito image viewer from a Bundle. It collects the images, builds a
 * matching list of trimmed URLs and a network-type code, then starts Mojito with the start index
 * and fixed placeholder, loader, indicator and overlay settings. No source view is passed.
 */
package net.lanrorel.mojito.action

import android.content.Context
import android.os.Bundle
import com.android.common.utils.NetworkUtils
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import net.lanrorel.mojito.R
import net.lanrorel.mojito.app.DefaultLoadConfig
import net.lanrorel.mojito.app.Mojito
import net.lanrorel.mojito.impl.DefaultPreviewOverlay

/**
 * 图片预览
 */
@RouterPath(scheme = "action/YouthPreviewAction")
class YouthPreviewAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        val images = ArrayList<String>()
        val image = data.getString("image", "")
        val imgLists = data.getStringArrayList("images")
        val index = data.getInt("index", 0)
        // A non-empty images list takes precedence over the single image key, and an empty image
        // string adds nothing.
        if (imgLists.isNullOrEmpty()) {
            if (image.isNotEmpty()) {
                images.add(image)
            }
        } else {
            images.addAll(imgLists)
        }
        // 网络状态：3 移动数据，2 WiFi，1 不可用
        var netWork = 0
        val trims = ArrayList<String>()
        if (images.isNotEmpty()) {
            // The network checks run again for each image, and the last image's result is kept.
            // The code stays 0 if there are no images or no branch matches.
            images.forEach {
                if (NetworkUtils.isMobileData(context)) {
                    netWork = 3
                } else if (NetworkUtils.isWifi(context)) {
                    netWork = 2
                } else if (!NetworkUtils.isAvailableByPing(context)) {
                    netWork = 1
                }
                // trims keeps the same order as images, so each position pairs a full URL with its
                // trimmed form.
                trims.add(trimUrl(it))
            }
        }
        Mojito.start(context) {
            setImageList(images, trims)
            setNetWorkType(netWork)
            // index goes to Mojito unchecked against the list size.
            setPosition(index)
            //占位图资源Id
            setPlaceholder(1, R.drawable.ps_image_placeholder)
            //是否开启 指示器
            setIndicatorEnabled(false)
            setLoadConfig(DefaultLoadConfig())
            //加载动画
            setProgressLoaderFactory(ProgressLoaderFactory())
            // ProgressLoaderFactory and PreviewIndicatorFactory here resolve to the classes in
            // this action package.
            setPreviewIndicatorFactory(PreviewIndicatorFactory())
            setPreviewOverlay(DefaultPreviewOverlay())
        }
    }
}
