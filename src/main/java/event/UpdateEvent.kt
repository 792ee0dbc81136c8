/*
 * Posted on the event bus when a setting that every screen shows, such as the app language, has
 * changed; BaseActivity rebuilds itself on it so the new setting takes effect.
 */
package event

class UpdateEvent
