/*
 * Describes one channel as bound from an sdkList entry: ids, class names, versions, fixed pay
 * items and two type lists. Each type list is a comma-separated string such as "1,3,5". isNeedType
 * and isSupportType split it on commas and compare whole items. The add methods append a type only
 * when it is absent, and delNeedType rebuilds the list without it. The is-methods turn a null list
 * into "" as a side effect, and the add methods rely on that.
 */
package com.jalrimex.slot.common.param;

import com.alibaba.fastjson.JSON;
import com.jalrimex.slot.common.utils.SLog;
import com.jalrimex.slot.common.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

public class SdkParam {
	private List<SdkFixPayItem> fixPayInfoList;
	private String inVer;
	private String needType;
	private String sdkAppliClass;
	private int sdkChildId;
	private int sdkId;
	private String sdkProxyClass;
	private String showName;
	private String supportType;
	private String version;

	public SdkParam() {
	}

	/**
	 * Leaves sdkChildId at 0 and both type lists null.
	 */
	public SdkParam(int sdkId, String showName, String version, String inVer) {
		this.sdkId = sdkId;
		this.showName = showName;
		this.version = version;
		this.inVer = inVer;
	}

	public SdkParam(int sdkId, String showName, String version, String inVer, int sdkChildId) {
		this.sdkId = sdkId;
		this.showName = showName;
		this.version = version;
		this.inVer = inVer;
		this.sdkChildId = sdkChildId;
	}

	/**
	 * With needType null, isNeedType first turns it into "". Adding 3 then gives ",3", and the
	 * leading comma is cut to "3". Adding 5 after that gives "3,5".
	 */
	public void addNeedType(int type) {
		if (!isNeedType(type)) {
			needType += "," + type;
			if (needType.startsWith(",")) {
				needType = needType.substring(1);
			}
		}
	}

	/**
	 * Works like addNeedType for the support list. Adding a type that is already present, such as
	 * 3 to "3,5", changes nothing.
	 */
	public void addSupportType(int type) {
		if (!isSupportType(type)) {
			supportType += "," + type;
			if (supportType.startsWith(",")) {
				supportType = supportType.substring(1);
			}
		}
	}

	/**
	 * Keeps every item except exact matches. Removing 3 from "13,3,5" builds ",13,5" and cuts it
	 * to "13,5". Removing the only item leaves "".
	 */
	public void delNeedType(int type) {
		if (!StringUtils.isEmpty(needType)) {
			String[] itemArr = needType.split(",");
			String newNeedType = "";
			for (String item : itemArr) {
				if (!item.equals(type + "")) {
					newNeedType += "," + item;
				}
			}
			needType = newNeedType.isEmpty() ? "" : newNeedType.substring(1);
		}
	}

	/**
	 * find fix pay info
	 * 
	 * @param psid
	 *            The pay id
	 * @param paramId
	 *            The custom payment id
	 * @return The fix pay info
	 */
	public SdkFixPayItem findFpi(int psid, String paramId) {
		// An empty paramId returns null at once. Otherwise the first item whose diyId equals
		// paramId is returned.
		if (!StringUtils.isEmpty(paramId)) {
			for (SdkFixPayItem fpi : getFixPayInfoList()) {
				SLog.d("fpi :" + fpi);
				if (fpi.getDiyId().equals(paramId)) {
					return fpi;
				}
			}
		}
		return null;
	}

	public List<SdkFixPayItem> getFixPayInfoList() {
		return this.fixPayInfoList;
	}

	public String getInVer() {
		return this.inVer;
	}

	public String getNeedType() {
		return this.needType;
	}

	public String getSdkAppliClass() {
		return this.sdkAppliClass;
	}

	public int getSdkChildId() {
		return this.sdkChildId;
	}

	public int getSdkId() {
		return this.sdkId;
	}

	public String getSdkProxyClass() {
		return this.sdkProxyClass;
	}

	public String getShowName() {
		return this.showName;
	}

	public String getSupportType() {
		return this.supportType;
	}

	public String getVersion() {
		return this.version;
	}

	public boolean isNeedType(int type) {
		// Writing "" back into the field lets addNeedType append without getting "null,3".
		if (needType == null) {
			needType = "";
		}
		if (!StringUtils.isEmpty(needType)) {
			String[] itemArr = needType.split(",");
			// Items are compared whole and untrimmed, so 3 is not found in "13,35", nor in "1, 3"
			// where the item is " 3".
			for (String item : itemArr) {
				if (item.equals(type + "")) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isSupportType(int type) {
		// Same reason as in isNeedType: addSupportType depends on a non-null list here.
		if (supportType == null) {
			supportType = "";
		}
		if (!StringUtils.isEmpty(supportType)) {
			String[] itemArr = supportType.split(",");
			for (String item : itemArr) {
				if (item.equals(type + "")) {
					return true;
				}
			}
		}
		return false;
	}

	public void setFixPayInfoList(List<SdkFixPayItem> fixPayInfoList) {
		this.fixPayInfoList = fixPayInfoList;
	}

	public void setInVer(String inVer) {
		this.inVer = inVer;
	}

	public void setNeedType(String needType) {
		this.needType = needType;
	}

	public void setSdkAppliClass(String sdkAppliClass) {
		this.sdkAppliClass = sdkAppliClass;
	}

	public void setSdkChildId(int sdkChildId) {
		this.sdkChildId = sdkChildId;
	}

	public void setSdkId(int sdkId) {
		this.sdkId = sdkId;
	}

	public void setSdkProxyClass(String sdkProxyClass) {
		this.sdkProxyClass = sdkProxyClass;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setSupportType(String supportType) {
		this.supportType = supportType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * fastjson builds the JSON from the getters, so the type lists appear as their current
	 * strings.
	 */
	public String toJson() {
		return JSON.toJSONString(this);
	}
}
