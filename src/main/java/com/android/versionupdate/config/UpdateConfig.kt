package com.android.versionupdate.config

/** What the update download shares between the manager, the service and the dialog. */
object UpdateConfig {
    /** The authority of [AppUpdateFileProvider] (the manifest's `<package>.appUpdateFileProvider`). */
    var authorities: String? = null
}
