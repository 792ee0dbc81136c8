/*
 * Mutable flag recording whether a device exists; it is false until set.
 */
package com.zenrelor.profile.bean

class ProfileEquipment {

    /*
        true -> 有设备
        false -> 无设备
     */
    var equipment = false
}
