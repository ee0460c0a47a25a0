/*
 * Serializable holder for one game role's data: account and role ids, role name, balance, VIP and
 * role levels, guild details, zone and extra data, each read and written through a plain getter
 * and setter with no checks. The ids and the zone start with defaults, the other strings start
 * null, and toString prints every instance field.
 */
package com.jalrimex.slot.common.entry;

import java.io.Serializable;

/**
 * 
 * 游戏角色信息
 *
 */
public  class GameInfo implements Serializable{
	/**
	 * Fixed at 1L, so a stored instance still deserializes after fields are added or removed, as
	 * long as the existing field types stay the same.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * accountId and roleId start as empty strings rather than null, so getters return "" until a
	 * setter runs.
	 */
	private String accountId = "";
	private String roleId = "";
	private String roleName;
	/**
	 * Whole-number balance that defaults to 0; setUserMoney stores any int, including negatives.
	 */
	private int userMoney ;//用户余额
	private String vipLevel;
	private String roleLevel;
	private String guildName;
	private String guildId;
	private String roleLevelMTime;
	private String guildLevel;
	private String roleCTime;
	private String extraData;
	private String guildLeader;  
	/**
	 * Zone id and display name have separate defaults and separate setters, so setting one leaves
	 * the other unchanged.
	 */
	private String zoneId = "1" ;
	private String zoneName = "1区" ;
	
	
	public String getAccountId() {
		return accountId;
	}
	public String getExtraData() {
		return extraData;
	}
	public String getGuildId() {
		return guildId;
	}
	public String getGuildLeader() {
		return guildLeader;
	}
	public String getGuildLevel() {
		return guildLevel;
	}
	public String getGuildName() {
		return guildName;
	}
	public String getRoleCTime() {
		return roleCTime;
	}
	public String getRoleId() {
		return roleId;
	}
	public String getRoleLevel() {
		return roleLevel;
	}
	public String getRoleLevelMTime() {
		return roleLevelMTime;
	}
	public String getRoleName() {
		return roleName;
	}
	public int getUserMoney() {
		return userMoney;
	}
	public String getVipLevel() {
		return vipLevel;
	}
	public String getZoneId() {
		return zoneId;
	}
	public String getZoneName() {
		return zoneName;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
	public void setGuildId(String guildId) {
		this.guildId = guildId;
	}
	public void setGuildLeader(String guildLeader) {
		this.guildLeader = guildLeader;
	}
	public void setGuildLevel(String guildLevel) {
		this.guildLevel = guildLevel;
	}
	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}
	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
	public void setRoleLevelMTime(String roleLevelMTime) {
		this.roleLevelMTime = roleLevelMTime;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setUserMoney(int userMoney) {
		this.userMoney = userMoney;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	@Override
	public String toString() {
		// Plain concatenation prints unset string fields as "null" and includes extraData in full.
		return "GameInfo [accountId=" + accountId + ", roleId=" + roleId + ", roleName=" + roleName
				+ ", userMoney=" + userMoney + ", vipLevel=" + vipLevel + ", roleLevel=" + roleLevel
				+ ", guildName=" + guildName + ", guildId=" + guildId + ", roleLevelMTime=" + roleLevelMTime
				+ ", guildLevel=" + guildLevel + ", roleCTime=" + roleCTime + ", extraData=" + extraData
				+ ", guildLeader=" + guildLeader + ", zoneId=" + zoneId + ", zoneName=" + zoneName + "]";
	}
	
}
