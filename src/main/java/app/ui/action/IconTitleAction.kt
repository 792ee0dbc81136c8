/*
 * Adds integer IDs for an icon and a title to ContainerAction.
 */
package app.ui.action

import app.common.listener.SessionConfig

abstract class IconTitleAction(val iconRes:Int, val titleRes:Int, container: SessionConfig) : ContainerAction(container){

}
