/*
 * Starts Flutter inside an Android application and sends its navigation requests to native
 * routing. start begins Flutter loading, then gives FlutterBoost a route listener and a callback
 * that receives the engine. configureEngine runs in that callback, registers the HTTP plugin and
 * the bridge plugin, and publishes the bridge as a static instance. An engine lifecycle listener
 * disposes and clears that instance when the engine is destroyed, so code that reads it must allow
 * null.
 */
package flutter.host

import android.app.Application
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.flutter.plugins.MogoHttpPlugin
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.PluginRegistry
import router.UrlRouter
import logging.Logger

object FlutterHost {
    fun start(
        application: Application,
        isDebug: Boolean
    ) {
        FlutterInjector.instance().flutterLoader().startInitialization(application)

        // Both push kinds route the same way, through UrlRouter from the runtime's current
        // activity. Null options are ignored, and opaque and uniqueId are only logged.
        val routeListener = object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions?) {
                options?.let {
                    Logger.d("pushNativeRoute: ${options.pageName()} -- ${options.arguments()} -- requestCode=${options.requestCode()} -- opaque=${options.opaque()} -- uniqueId=${options.uniqueId()}")
                    UrlRouter.handleUrl(
                        FlutterBoost.instance().currentActivity(),
                        it.pageName(),
                        it.arguments(),
                        it.requestCode()
                    )
                }
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions?) {
                options?.let {
                    Logger.d("pushFlutterRoute: ${options.pageName()} -- ${options.arguments()} -- requestCode=${options.requestCode()} -- opaque=${options.opaque()} -- uniqueId=${options.uniqueId()}")
                    UrlRouter.handleUrl(
                        FlutterBoost.instance().currentActivity(),
                        it.pageName(),
                        it.arguments(),
                        it.requestCode()
                    )
                }
            }
        }

        FlutterBoost.instance().setup(application, routeListener) {
            configureEngine(it)

        }
    }

    private fun configureEngine(engine: FlutterEngine) {
        Logger.d("注册Flutter框架成功")
        engine.plugins.add(MogoHttpPlugin())
        val plugins: PluginRegistry = engine.plugins
        val bridge = MogoFlutterBridge()
        // The bridge is published before it is registered, and a second engine configured here
        // would replace the earlier reference.
        MogoFlutterBridge.instance = bridge
        plugins.add(bridge)
        engine.addEngineLifecycleListener(object : FlutterEngine.EngineLifecycleListener {
            override fun onPreEngineRestart() {

            }

            override fun onEngineWillDestroy() {
                // Clearing the reference after dispose keeps the static bridge from outliving its
                // engine.
                MogoFlutterBridge.instance?.dispose()
                MogoFlutterBridge.instance = null
            }

        })
    }
}
