package com.android.common.constant

/**
 * 功能描述：Flutter和原生交互的参数常量
 */

//channel名
const val eventKey = "event"

//flutter路由（请求）
const val eventRouterKey = "event_router"

//flutter消息（请求）
const val eventMessageKey = "event_message"

//原生配置（请求）
const val eventNativeConfigKey = "event_native_config"

//原生功能（请求）
const val eventNativeFunctionKey = "event_native_function"

//原生功能（接收）
const val eventNativeFunctionReceiveKey = "event_native_function_receive"

//图片数据的base64编码
const val photoBase64Key = "key_photo_base64"

//页面路由
const val routerPageKey = "key_router_page"

//网络配置
const val networkConfigKey = "key_network_config"

//用户信息
const val userInfoKey = "key_user_info"

//消息
const val messageContentKey = "key_message_content"

//打开相机
const val openCameraKey = "key_open_camera"

//打开相册
const val openAlbumKey = "key_open_album"

//图片裁剪
const val photoCropKey = "key_photo_crop"

//启动福利海报
const val startWelfarePosterKey = "key_start_welfare_poster"


//----参数：

//接口基地址
const val baseUrlParam = "BASE_URL"

//接口基础的header
const val baseHeaderKey = "BASE_HEADER"

//相册的可选的图片数
const val albumNumberParam = "param_album_number"

//相册拍摄是否需要裁剪
const val albumCutParam = "param_album_cut"

//相机拍摄是否需要裁剪
const val cameraCutParam = "param_camera_cut"

//拍摄或选择照片的返回路径
const val photoPathParam = "param_photo_path"

//照片裁剪的比例X
const val photoRatioXParam = "param_photo_ratioX"

//照片裁剪的比例Y
const val photoRatioYParam = "param_photo_ratioY"
