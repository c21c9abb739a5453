/*
 * Carries one quality slip between client and server. It holds the slip lines as a raw Vector,
 * numeric ids for batch, department, document and slip, and text for the lot, article, remarks,
 * slip type, number and reference, plus a report name. Each accessor reads or writes its field
 * unchanged, so the class adds no rules of its own.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class QualitySlipMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * The slip lines are a raw Vector shared by reference with whoever set it, and elements must
     * be cast when read.
     */
    private Vector lines;
    /**
     * batchId and batchNo are both longs held side by side. Neither is derived from the other, so
     * each must be set on its own.
     */
    private long batchId;
    private long departmentId;
    private long docId;
    /**
     * The lot is described by three separate Strings, lotNo, lotName and lotTitle, and none of
     * them is derived from another.
     */
    private String lotNo;
    /**
     * reportName is null unless set, and this class does not check it against slipType.
     */
    private String reportName;
    /**
     * slipId is a numeric key. slipNo and slipRef below are Strings that are set independently of
     * it.
     */
    private long slipId;
    private String slipType;
    private String artNo;
    private long batchNo;
    private String lotName;
    private String lotTitle;
    private String remarks;
    private String slipNo;
    private String slipRef;

    public Vector getLines() {
        return lines;
    }

    public void setLines(Vector lines) {
        this.lines = lines;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public long getSlipId() {
        return slipId;
    }

    public void setSlipId(long slipId) {
        this.slipId = slipId;
    }

    public String getSlipType() {
        return slipType;
    }

    public void setSlipType(String slipType) {
        this.slipType = slipType;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getLotTitle() {
        return lotTitle;
    }

    public void setLotTitle(String lotTitle) {
        this.lotTitle = lotTitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSlipNo() {
        return slipNo;
    }

    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    public String getSlipRef() {
        return slipRef;
    }

    public void setSlipRef(String slipRef) {
        this.slipRef = slipRef;
    }
}
