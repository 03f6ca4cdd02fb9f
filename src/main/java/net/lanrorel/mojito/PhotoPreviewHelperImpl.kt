/*
 * Opens the Mojito image viewer from a Bundle. It builds an image list, a trimmed URL list in the
 * same order and a network-type code, then passes them to Mojito.start along with the source view,
 * the start index and fixed placeholder, loader, indicator and overlay settings.
 */
package net.lanrorel.mojito

import android.content.Context
import android.os.Bundle
import android.view.View
import com.android.common.utils.NetworkUtils
import com.youth.router.annotation.RouterServiceImpl
import net.lanrorel.mojito.action.trimUrl
import net.lanrorel.mojito.api.PhotoPreviewHelper
import net.lanrorel.mojito.app.DefaultLoadConfig
import net.lanrorel.mojito.app.Mojito
import net.lanrorel.mojito.impl.DefaultPreviewOverlay

/**
 * 预览帮助类
 */
@RouterServiceImpl
class PhotoPreviewHelperImpl : PhotoPreviewHelper {
    override fun preview(context: Context, view: View, data: Bundle) {
        val images = ArrayList<String>()
        val image = data.getString("image", "")
        val imgLists = data.getStringArrayList("images")
        val index = data.getInt("index", 0)
        // A non-empty images list takes precedence, and the single image key is used only when the
        // list is missing or empty. An empty image string adds nothing.
        if (imgLists.isNullOrEmpty()) {
            if (image.isNotEmpty()) {
                images.add(image)
            }
        } else {
            images.addAll(imgLists)
        }
        // 网络状态：3 移动数据，2 WiFi，1 不可用
        var netWork = 0
        // trims is filled in the same order as images, so entry n is the trimmed form of image n.
        val trims = ArrayList<String>()
        if (images.isNotEmpty()) {
            // Network state is checked again for every image, so the code kept is the one set on
            // the last image. It stays 0 if there are no images or if no branch ever matches.
            images.forEach {
                if (NetworkUtils.isMobileData(context)) {
                    netWork = 3
                } else if (NetworkUtils.isWifi(context)) {
                    netWork = 2
                } else if (!NetworkUtils.isAvailableByPing(context)) {
                    netWork = 1
                }
                //处理裁剪动态参数
                trims.add(trimUrl(it))
            }
        }
        Mojito.start(context) {
            setImageList(images, trims)
            setSourceView(view)
            setNetWorkType(netWork)
            // index is passed as given and is not compared with the list size.
            setPosition(index)
            //占位图资源Id
            setPlaceholder(1, R.drawable.ps_image_placeholder)
            //是否开启 指示器
            setIndicatorEnabled(false)
            setLoadConfig(DefaultLoadConfig())
            //加载动画
            setProgressLoaderFactory(ProgressLoaderFactory())
            setPreviewIndicatorFactory(PreviewIndicatorFactory())
            setPreviewOverlay(DefaultPreviewOverlay())
        }
    }
}
