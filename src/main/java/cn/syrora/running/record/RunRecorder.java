/*
 * Declares the contract for a run recorder: lifecycle calls (start, stop, reset, save), pause and
 * recording flags, and accessors for duration, distance, speed, state and identifiers. It also
 * takes calories, metadata and extras maps, location updates and generic events.
 */
package cn.syrora.running.record;

import android.location.Location;

import androidx.annotation.Nullable;

import java.util.HashMap;

public interface RunRecorder {

    void start();

    void stop();

    void reset();

    void save();

    void setPaused(boolean paused);

    void setRecording(boolean recording);

    void updateCounter(int first, int second);

    void clearData();

    long getDuration();

    void setDuration(long duration);

    void setStartTime(long startTime);

    void setEndTime(long endTime);

    double getDistance();

    void setDistance(double distance);

    double getSpeed();

    int getState();

    @Nullable
    String getSessionKey();

    void setStatus(int status);

    /**
     * The record id, session key, record info, metadata, extras and location are all declared
     * nullable, so implementations must accept null here and callers must handle null back.
     */
    void setRecordId(@Nullable String recordId);

    @Nullable
    String getRecordId();

    boolean isRunning();

    @Nullable
    RecordInfo getRecordInfo();

    void setMetadata(@Nullable HashMap<String, Object> metadata);

    void setIgnoreLocation(boolean ignore);

    void setCalories(double calories);

    void setExtras(@Nullable HashMap<String, Object> extras);

    void updateLocation(@Nullable Location location);

    void onEvent(Object event);

    boolean isPaused();
}
