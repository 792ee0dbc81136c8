/*
 * Reports whether a team message is a team-update notification whose changed fields include the
 * announcement.
 */
package app.team

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment

class TeamAnnouncementDetector {
    fun hasAnnouncement(msg: IMMessage): Boolean {
        if (msg.sessionType == SessionTypeEnum.Team && msg.attachment is UpdateTeamAttachment) {
            val attachment = msg.attachment as UpdateTeamAttachment
            // A null updated-fields map and a missing announcement key both yield false.
            return attachment.updatedFields?.get(TeamFieldEnum.Announcement) != null
        }
        return false
    }
}
