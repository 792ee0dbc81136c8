/*
 * Builds Android resources or contexts for a chosen locale in two ways. getLocalizedContext sets
 * the JVM and LocaleList defaults, rewrites the given context's resource configuration in place,
 * and returns a new context built from that configuration. getLocalizedResources builds resources
 * from a fresh Configuration that carries only the locale, and leaves the defaults and the given
 * context unchanged. Both paths use LocaleList, which needs API 24.
 */
package app.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

/**
 * Creates resources and contexts for a specific locale.
 */
object LocaleResources {
    /**
     * Make context and its resources locale-aware
     */
    @RequiresApi(24)
    private fun updateConfigContext(context: Context, locale: Locale): Context {
        // This sets the process-wide default, so later Locale.getDefault users, such as
        // formatters, see this locale.
        Locale.setDefault(locale)

        val resources = context.resources
        // This is the live configuration of the context's resources, so the setters below change
        // it directly.
        val config = resources.configuration
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        config.setLocale(locale)

        // createConfigurationContext uses the already updated config. The updateConfiguration call
        // that follows makes the original context's resources show the same locale.
        val contextUpdateResources = context.createConfigurationContext(config)

        // Update context resources
        resources.updateConfiguration(config, resources.displayMetrics)

        return contextUpdateResources
    }

    /**
     * Return context resources based on specific [locale].
     * The context will not be modified
     */
    @RequiresApi(24)
    private fun createLocalizedResources(context: Context, locale: Locale): Resources {
        // The Configuration starts empty, so only the locale is overridden.
        // createConfigurationContext takes every other setting from the base context.
        val config = Configuration()
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config).resources
    }

    /**
     * Get localized resources for [locale].
     * [Context.getResources] will not change with this function
     */
    fun getLocalizedResources(context: Context, locale: Locale): Resources {
        return createLocalizedResources(context, locale)
    }

    /**
     * Get localized context (will update context resources) based on [locale].
     * [Context.getResources] will also change with this function
     */
    fun getLocalizedContext(context: Context, locale: Locale): Context {
        return updateConfigContext(context,locale)
    }
}
