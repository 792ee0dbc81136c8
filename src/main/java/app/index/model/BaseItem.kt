/*
 * Empty abstract base type; its constructor is reachable only within this module.
 */
package app.index.model

abstract class BaseItem internal constructor()
