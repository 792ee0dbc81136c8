/*
 * Holds relative API path strings, each readable anywhere but assignable only inside this object.
 */
package app.endpoints

/**
 * App 内"强 path"接口集中声明。
 */
object ApiEndpoints {

    var notificationSettingsPath: String = "v3/app/android-notification-settings"
        private set

    var shareContentPath: String = "v4/share/content"
        private set

    var shareConfigPath: String = "v4/share/config"
        private set

    var shareResultPath: String = "/v4/share/result"
        private set
}
