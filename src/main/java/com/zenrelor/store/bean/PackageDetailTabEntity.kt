/*
 * Describes one tab on the package detail screen: its title, a selected icon, an unselected icon
 * and a TYPE_ code for its fragment.
 */
package com.zenrelor.store.bean

class PackageDetailTabEntity(title:String,selectedIcon:Int,unSelectIcon:Int,type:Int) {

    val title:String
    val selectedIcon:Int
    val unSelectIcon:Int
    val type:Int   //标识是哪个fragment的tab


    companion object{
       const val TYPE_DAILY_SETTLEMENT=241
       const val TYPE_OPTIONAL_SEL=242
       const val TYPE_SUPER_DATA=243
    }

    init {
        this.title=title
        this.selectedIcon=selectedIcon
        this.unSelectIcon=unSelectIcon
        this.type=type
    }

}
