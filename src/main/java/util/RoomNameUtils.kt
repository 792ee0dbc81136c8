/*
 * Names for group call rooms: a random UUID without dashes, so every call gets its own room.
 */
package util

import java.util.UUID

object RoomNameUtils {
    @JvmStatic
    fun generateRoomName(): String = UUID.randomUUID().toString().replace("-", "")
}
