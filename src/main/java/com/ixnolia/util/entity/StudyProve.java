/*
 * A mutable holder for one proof record, with no logic of its own. Its text fields, numeric hour
 * values and two 2D arrays all start as null. Each field is written and read only through its own
 * getter and setter, so a caller must set every value it later reads.
 */
package com.ixnolia.util.entity;

//证明实体
public class StudyProve {
	private String studyProveName;//活动名
	private String userName;//用户名
	private String wordNumber;//工号
	private String studyProveDate;//活动日期
	/**
	 * This hour count is kept as text, separate from the numeric hour fields. Nothing here
	 * converts or compares it with them.
	 */
	private String studyProveHours;//活动时长
	private String adviser;//指导老师
	private String organizer;//组织部门
	private String coOrganizer;//协办部门
	private String proveFinalDate;//获的认证日期
	private String studyProveDateContent;//活动内容日期
	private String studyProveTimeContent;//活动内容时间
	private String studyProveHourContent;//活动内容时长
	private String organizationAddress;//组织部门地址
	private String organizationPhone;//组织部门电话
	private String organizationUrl;//组织部门网址
	private String organizationName;//组织部门名称
	/**
	 * This is a boxed Double, so it can be null. Unboxing it to a primitive double while unset
	 * throws a NullPointerException.
	 */
	private Double maxHours;//活动时长最大值
	private Integer studyProveRoleHours;//证明时长
	private String activitClassName;//活动类别名
	/**
	 * The array is jagged-capable and its elements are boxed, so any row or cell may be null.
	 * Readers should check each level before doing arithmetic on it.
	 */
	private Double[][] sectionHours;//活动时长数组
	private String[][] sectionApplyTimes;//活动内容时间
	/**
	 * This total is not computed from the section hours. It holds only what a caller sets, so it
	 * can disagree with the sum of the array if the two are filled separately.
	 */
	private Double totalHours;//活动总时长
	
	/**
	 * Returns the same array reference the setter stored. Changes a caller makes to the rows show
	 * up in this object and in every other holder of that array.
	 */
	public String[][] getSectionApplyTimes() {
		return sectionApplyTimes;
	}
	/**
	 * Stores the given reference without copying. Later changes to the caller's array are visible
	 * here, and passing null clears the field.
	 */
	public void setSectionApplyTimes(String[][] sectionApplyTimes) {
		this.sectionApplyTimes = sectionApplyTimes;
	}
	public Double getMaxHours() {
		return maxHours;
	}
	public void setMaxHours(Double maxHours) {
		this.maxHours = maxHours;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getOrganizationUrl() {
		return organizationUrl;
	}
	public void setOrganizationUrl(String organizationUrl) {
		this.organizationUrl = organizationUrl;
	}
	public String getStudyProveName() {
		return studyProveName;
	}
	public void setStudyProveName(String studyProveName) {
		this.studyProveName = studyProveName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getWordNumber() {
		return wordNumber;
	}
	public void setWordNumber(String wordNumber) {
		this.wordNumber = wordNumber;
	}
	public String getStudyProveDate() {
		return studyProveDate;
	}
	public void setStudyProveDate(String studyProveDate) {
		this.studyProveDate = studyProveDate;
	}
	public String getStudyProveHours() {
		return studyProveHours;
	}
	public void setStudyProveHours(String studyProveHours) {
		this.studyProveHours = studyProveHours;
	}
	public String getAdviser() {
		return adviser;
	}
	public void setAdviser(String adviser) {
		this.adviser = adviser;
	}
	public String getOrganizer() {
		return organizer;
	}
	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}
	public String getProveFinalDate() {
		return proveFinalDate;
	}
	public void setProveFinalDate(String proveFinalDate) {
		this.proveFinalDate = proveFinalDate;
	}
	public String getActivitClassName() {
		return activitClassName;
	}
	public void setActivitClassName(String activitClassName) {
		this.activitClassName = activitClassName;
	}
	public Double getTotalHours() {
		return totalHours;
	}
	public void setTotalHours(Double totalHours) {
		this.totalHours = totalHours;
	}
	/**
	 * Like the other array getter, this hands out the stored reference itself, so edits to its
	 * cells change this record's data.
	 */
	public Double[][] getSectionHours() {
		return sectionHours;
	}
	/**
	 * Keeps the caller's array as-is, with no copy and no check of its shape or contents.
	 */
	public void setSectionHours(Double[][] sectionHours) {
		this.sectionHours = sectionHours;
	}
	public String getCoOrganizer() {
		return coOrganizer;
	}
	public void setCoOrganizer(String coOrganizer) {
		this.coOrganizer = coOrganizer;
	}
	public String getStudyProveDateContent() {
		return studyProveDateContent;
	}
	public void setStudyProveDateContent(String studyProveDateContent) {
		this.studyProveDateContent = studyProveDateContent;
	}
	public String getStudyProveTimeContent() {
		return studyProveTimeContent;
	}
	public void setStudyProveTimeContent(String studyProveTimeContent) {
		this.studyProveTimeContent = studyProveTimeContent;
	}
	public String getStudyProveHourContent() {
		return studyProveHourContent;
	}
	public void setStudyProveHourContent(String studyProveHourContent) {
		this.studyProveHourContent = studyProveHourContent;
	}
	public String getOrganizationAddress() {
		return organizationAddress;
	}
	public void setOrganizationAddress(String organizationAddress) {
		this.organizationAddress = organizationAddress;
	}
	public String getOrganizationPhone() {
		return organizationPhone;
	}
	public void setOrganizationPhone(String organizationPhone) {
		this.organizationPhone = organizationPhone;
	}
	/**
	 * The value is a boxed Integer, unlike the Double hour fields. Assigning it to an int while
	 * unset throws a NullPointerException.
	 */
	public Integer getStudyProveRoleHours() {
		return studyProveRoleHours;
	}
	public void setStudyProveRoleHours(Integer studyProveRoleHours) {
		this.studyProveRoleHours = studyProveRoleHours;
	}
}
