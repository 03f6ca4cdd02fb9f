package com.android.versionupdate.config

import androidx.core.content.FileProvider

// apk的FileProvider
class AppUpdateFileProvider : FileProvider()
