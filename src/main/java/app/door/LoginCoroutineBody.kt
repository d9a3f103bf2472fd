package app.door

import com.dh.base_module.bean.LoginData

/**
 * The IO step of LoginCheckCoroutine: the login stored under "key_user_info", or null. The work is
 * LoadUserInfoTask's body, run directly (it neither suspends nor reads its argument).
 */
fun LoginCoroutineBody(): LoginData? = LoadUserInfoTask(2, null).invokeSuspend(Unit) as LoginData?
