/*
 * Holds a complaint type's display text and code plus a selected flag, and can be passed around
 * through Java serialization.
 */
package com.youth.circle.model.data;

import java.io.Serializable;

/**
 * 举报文案信息
 */
public class ReportInfo implements Serializable {

	private String complaintBusinessTypeText;
	private String complaintBusinessType;
	/**
	 * Not set by the constructor, so every new instance starts unselected (false) until setSeletor
	 * is called.
	 */
	private boolean isSeletor;

	public ReportInfo(String complaintBusinessTypeText, String complaintBusinessType) {
		this.complaintBusinessTypeText = complaintBusinessTypeText;
		this.complaintBusinessType = complaintBusinessType;
	}

	public String getComplaintBusinessType() {
		return complaintBusinessType;
	}

	/**
	 * Setters return this so calls can be chained, e.g.
	 * info.setSeletor(true).setComplaintBusinessType(code).
	 */
	public ReportInfo setComplaintBusinessType(String complaintBusinessType) {
		this.complaintBusinessType = complaintBusinessType;
		return this;
	}

	public String getComplaintBusinessTypeText() {
		return complaintBusinessTypeText;
	}

	public ReportInfo setComplaintBusinessTypeText(String complaintBusinessTypeText) {
		this.complaintBusinessTypeText = complaintBusinessTypeText;
		return this;
	}

	public boolean isSeletor() {
		return isSeletor;
	}

	public ReportInfo setSeletor(boolean seletor) {
		isSeletor = seletor;
		return this;
	}
}
