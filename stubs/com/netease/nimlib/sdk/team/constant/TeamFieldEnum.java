/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): team fields that createTeam/updateTeam set. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON, Introduce, Announcement, Extension, Ext_Server_Only, VerifyType, InviteMode, BeInviteMode,
    TeamUpdateMode, TeamExtensionUpdateMode, AllMute, MaxMemberCount
}
