/*
 * Room entity: each field is a column of the same name, reached through its getter and setter, so
 * renaming a field renames a column that RunRecordDao's SQL names directly. Boxed fields may hold
 * null, while the primitive ones (isComplete, totalStep, runTempId, hasUpload) start as 0 or
 * false.
 */
package cn.syrora.running.database.run.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One local run, as the Room table RunRecord holds it (YzDatabase_Impl creates the table and
 * RunRecordDaoImpl reads and writes these columns): pathLine is the trace as JSON lines, pathByKm
 * the km splits as JSON, runTempId the server's id after upload.
 */
@Entity
public class RunRecord {
    /**
     * Null until insert, so SQLite assigns the key; insertRecord returns the new id without
     * writing it back into this object, so set it before later updates by id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String curAddress;
    private String addressName;
    private String curCity;
    /**
     * Boxed, so a row may store null here, and unboxing that null into a double throws.
     */
    private Double distance;
    private Long duration;
    /**
     * Replaced in the database by updatePathLine or updateLatestPathLine without touching the
     * other columns.
     */
    private String pathLine;
    private String pathByKm;
    private String startPoint;
    private String endPoint;
    private Long mStartSystemTime;
    private Long mStartTime;
    private Long mEndTime;
    private Double calorie;
    private Double speed;
    private Double distribution;
    private String dateTag;
    /**
     * Matched exactly by countByUserId and updatePathLine, and with LIKE by getLatestByUserId.
     */
    private String userId;
    /**
     * Room pairs this field with isComplete() and setComplete(...); the column is isComplete, the
     * name that countByUserId and updateCompleteStatus use.
     */
    private boolean isComplete;
    private int totalStep;
    /**
     * Stays 0 until updateRunTempId or updateRunTempInfo writes the server's id.
     */
    private long runTempId;
    /**
     * runImg and fileUrl are written together with runTempId by updateRunTempInfo.
     */
    private String runImg;
    private String fileUrl;
    /**
     * Changed in the database by updateHasUpload; an object loaded earlier keeps its old value.
     */
    private boolean hasUpload;

    /**
     * Named toStrings, so it does not override toString; it lists the ids, totals and flags and
     * leaves out the path, address and point strings.
     */
    public String toStrings() {
        return "RunRecord{id=" + id + ", userId=" + userId + ", distance=" + distance + ", duration=" + duration
                + ", totalStep=" + totalStep + ", isComplete=" + isComplete + ", hasUpload=" + hasUpload
                + ", runTempId=" + runTempId + ", mStartTime=" + mStartTime + "}";
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCurAddress() { return curAddress; }
    public void setCurAddress(String curAddress) { this.curAddress = curAddress; }
    public String getAddressName() { return addressName; }
    public void setAddressName(String addressName) { this.addressName = addressName; }
    public String getCurCity() { return curCity; }
    public void setCurCity(String curCity) { this.curCity = curCity; }
    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public Long getDuration() { return duration; }
    public void setDuration(Long duration) { this.duration = duration; }
    public String getPathLine() { return pathLine; }
    public void setPathLine(String pathLine) { this.pathLine = pathLine; }
    public String getPathByKm() { return pathByKm; }
    public void setPathByKm(String pathByKm) { this.pathByKm = pathByKm; }
    public String getStartPoint() { return startPoint; }
    public void setStartPoint(String startPoint) { this.startPoint = startPoint; }
    public String getEndPoint() { return endPoint; }
    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }
    public Long getMStartSystemTime() { return mStartSystemTime; }
    public void setMStartSystemTime(Long mStartSystemTime) { this.mStartSystemTime = mStartSystemTime; }
    public Long getMStartTime() { return mStartTime; }
    public void setMStartTime(Long mStartTime) { this.mStartTime = mStartTime; }
    public Long getMEndTime() { return mEndTime; }
    public void setMEndTime(Long mEndTime) { this.mEndTime = mEndTime; }
    public Double getCalorie() { return calorie; }
    public void setCalorie(Double calorie) { this.calorie = calorie; }
    public Double getSpeed() { return speed; }
    public void setSpeed(Double speed) { this.speed = speed; }
    public Double getDistribution() { return distribution; }
    public void setDistribution(Double distribution) { this.distribution = distribution; }
    public String getDateTag() { return dateTag; }
    public void setDateTag(String dateTag) { this.dateTag = dateTag; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public boolean isComplete() { return isComplete; }
    public void setComplete(boolean isComplete) { this.isComplete = isComplete; }
    public int getTotalStep() { return totalStep; }
    public void setTotalStep(int totalStep) { this.totalStep = totalStep; }
    public long getRunTempId() { return runTempId; }
    public void setRunTempId(long runTempId) { this.runTempId = runTempId; }
    public String getRunImg() { return runImg; }
    public void setRunImg(String runImg) { this.runImg = runImg; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public boolean getHasUpload() { return hasUpload; }
    public void setHasUpload(boolean hasUpload) { this.hasUpload = hasUpload; }
}
