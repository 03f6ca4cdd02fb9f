package cn.syrora.running.runproxy

/**
 * The default getRunStorage builds a new MmkvRunStorage on every call. Each call repeats the MMKV
 * setup.
 */
interface RunController {

    val runType: String
    fun isRunning(): Boolean
    fun isPaused(): Boolean

    fun getRunAction(): IRunAction

    //更新数据
    fun getDataListener(): RunDataListener

    /**
     * 状态存储
     */
    fun getRunStorage(): RunStorage? = MmkvRunStorage()

    fun getExtras(): HashMap<String ,Any>?
    fun getExtraData(): HashMap<String ,Any>?
    fun reset(){
    }
    fun getRunViewProvider():RunViewProvider
    fun getRunNotifier():RunNotifier
    fun getPermissionRequester():RunPermissionRequester

    /**
     * By default sysTimeAction is never called.
     */
    fun setSysTimeAction(sysTimeAction : (startTime: Long)-> Unit){
    }

    /** The user's id, avatar, name (gender, height) as the app gave them. */
    val userInfo: HashMap<String, Any?>
    /** The run's rules from the app: the pause switch (RUN_PARSE_VISIBLE) and the habit rule. */
    val runConfig: HashMap<String, Any?>?
    fun isEnabled(): Boolean
    fun getDatabaseName(): String
    fun isRunParseVisible(): Boolean
}
