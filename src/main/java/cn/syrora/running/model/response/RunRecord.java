/*
 * Deprecated Serializable data holder for a run record in the response model package. It keeps
 * every value as a String, including distance, steps, durations, status, image and track file
 * locations, and upload counts. Getters return fields as stored, and each setter assigns one field
 * and returns this, so a record can be filled in one chained expression. No value is parsed,
 * validated or defaulted here.
 */
package cn.syrora.running.model.response;

import java.io.Serializable;

/**
 * <p>描述：跑步数据实体类</p>
 *
 */
@Deprecated
public class RunRecord implements Serializable {
    /**
     * Every field starts as null and changes only through its setter; with only the implicit
     * no-argument constructor, records are built empty and then filled.
     */
    private String id;
    /**
     * Numeric-looking values such as distance and step counts are plain text, so any arithmetic on
     * them needs parsing, and a non-numeric value would only fail at that point, not when it is
     * set.
     */
    private String distance;//距离
    private String totalSteps;//步数
    private String stepFrequency;//步频
    private String spendDesc;//跑步使用时长
    private String slowSpendDesc;//最慢1KM耗时
    private String fastSpendDesc;//最快1KM耗时
    private String runTime;
    private String runStatus;
    /**
     * runSecond is held separately from spendDesc, and nothing here keeps the two consistent.
     */
    private String runSecond;//秒数
    private String userId;
    private String auditStatus;
    private String runImg;
    private String createTime;
    private String trackFileUrl;
    private String mappingId;
    /**
     * unUploadNum, usUploadId and totalRunNum are set independently; no code here ties an upload
     * count to totalRunNum.
     */
    private String unUploadNum;
    private String usUploadId;
    private String totalRunNum;//总次数

    /**
     * Getters do no conversion, so a field that was never set reads back as null, not as an empty
     * string.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getFastSpendDesc() {
        return fastSpendDesc;
    }

    public String getId() {
        return id;
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getRunImg() {
        return runImg;
    }

    public String getRunSecond() {
        return runSecond;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public String getRunTime() {
        return runTime;
    }

    public String getSlowSpendDesc() {
        return slowSpendDesc;
    }

    public String getSpendDesc() {
        return spendDesc;
    }

    public String getStepFrequency() {
        return stepFrequency;
    }

    public String getTotalRunNum() {
        return totalRunNum;
    }

    public String getTotalSteps() {
        return totalSteps;
    }

    public String getTrackFileUrl() {
        return trackFileUrl;
    }

    public String getUnUploadNum() {
        return unUploadNum;
    }

    public String getUsUploadId() {
        return usUploadId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each setter returns this for chaining. For example, new
     * RunRecord().setId("7").setDistance("3.20").setRunSecond("1260") yields one record with those
     * three fields set and the rest null. A null argument is stored as given.
     */
    public RunRecord setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public RunRecord setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public RunRecord setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public RunRecord setFastSpendDesc(String fastSpendDesc) {
        this.fastSpendDesc = fastSpendDesc;
        return this;
    }

    public RunRecord setId(String id) {
        this.id = id;
        return this;
    }

    public RunRecord setMappingId(String mappingId) {
        this.mappingId = mappingId;
        return this;
    }

    public RunRecord setRunImg(String runImg) {
        this.runImg = runImg;
        return this;
    }

    public RunRecord setRunSecond(String runSecond) {
        this.runSecond = runSecond;
        return this;
    }

    public RunRecord setRunStatus(String runStatus) {
        this.runStatus = runStatus;
        return this;
    }

    public RunRecord setRunTime(String runTime) {
        this.runTime = runTime;
        return this;
    }

    public RunRecord setSlowSpendDesc(String slowSpendDesc) {
        this.slowSpendDesc = slowSpendDesc;
        return this;
    }

    public RunRecord setSpendDesc(String spendDesc) {
        this.spendDesc = spendDesc;
        return this;
    }

    public RunRecord setStepFrequency(String stepFrequency) {
        this.stepFrequency = stepFrequency;
        return this;
    }

    public RunRecord setTotalRunNum(String totalRunNum) {
        this.totalRunNum = totalRunNum;
        return this;
    }

    public RunRecord setTotalSteps(String totalSteps) {
        this.totalSteps = totalSteps;
        return this;
    }

    public RunRecord setTrackFileUrl(String trackFileUrl) {
        this.trackFileUrl = trackFileUrl;
        return this;
    }

    public RunRecord setUnUploadNum(String unUploadNum) {
        this.unUploadNum = unUploadNum;
        return this;
    }

    public RunRecord setUsUploadId(String usUploadId) {
        this.usUploadId = usUploadId;
        return this;
    }

    public RunRecord setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
