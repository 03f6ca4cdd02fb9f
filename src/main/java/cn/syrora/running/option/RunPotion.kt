/*
 * Captures the process Application for code that has no Context of its own. As a ContentProvider
 * it receives the application context in onCreate, and its data methods do nothing except return 0
 * or null. The companion keeps one shared Application. getApplication falls back to
 * initApplication while that value is still null, and attachApplication can replace it with any
 * non-null value.
 */
package cn.syrora.running.option

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class RunPotion : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // A context that is not an Application yields null here, which getApplication later tries
        // to fill by reflection. Returning true reports the provider as loaded.
        application = context?.applicationContext as? Application
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    companion object {
        private var application: Application? = null

        fun getApplication(): Application? {
            if (application == null) {
                initApplication()
            }
            return application
        }

        fun initApplication(): Application? {
            // Each lookup below runs only while the field is still null, so the first one that
            // succeeds wins. Every failure is printed and the next lookup is tried.
            if (application == null) {
                //通过ActivityThread中的currentApplication 来获取Application。主要的思路是通过反射调用
                try {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val currentApplication = activityThreadClass.getMethod("currentApplication")
                    currentApplication.isAccessible = true
                    application = currentApplication.invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //通过AppGlobals的getInitialApplication来获取Application
            if (application == null) {
                try {
                    val appGlobalsClass = Class.forName("android.app.AppGlobals")
                    val getInitialApplication =
                        appGlobalsClass.getMethod("getInitialApplication")
                    getInitialApplication.isAccessible = true
                    application = getInitialApplication.invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //通过InstrumentationRegistry的getTargetContext来获取当前的Application
            if (application == null) {
                try {
                    // This class exists only when the AndroidX test library is present. Otherwise
                    // ClassNotFoundException is caught and the field stays null.
                    val instrumentationRegistryClass = Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                    val mInstrumentation =
                        instrumentationRegistryClass.getMethod("getTargetContext")
                    // getTargetContext is static, so the object passed to invoke is ignored.
                    application = (mInstrumentation.invoke(instrumentationRegistryClass) as Context).applicationContext as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return application
        }


        fun attachApplication(context: Application?) {
            if (context != null) {
                application = context
            }
        }
    }
}
