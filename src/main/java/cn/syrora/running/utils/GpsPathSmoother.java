/*
 * Cleans a track of map coordinates in three stages that smoothTrack runs in order under the
 * object lock. removeNoise drops points lying noiseThreshold metres or more from the line through
 * their neighbours, and kalmanSmooth pulls each point toward the previous smoothed one.
 * filterNoiseAbove then drops points within filterThreshold metres of that line. The smoothing
 * keeps its filter state in instance fields, which initParams resets at the start of kalmanSmooth
 * or when process noise is zero, so successive smoothPoint calls on one instance share that state.
 */
package cn.syrora.running.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS 线路平滑类
 */
public class GpsPathSmoother {


    /**
     * 获取一个点到一条直线的距离
     *
     * @param simulator 目标值
     * @param a         线段端点
     * @param b         线段端点
     * @return
     */
    public static double pointToLineDistance(LatLng simulator, LatLng a, LatLng b) {
        // Treats longitude and latitude as plane x and y, projects the point onto segment ab and
        // measures the metre distance to the projection. Example: a and b on one latitude two
        // degrees apart, with the point one degree along, give tmp 0.5, so the projection is the
        // midpoint.
        double result;

        /**
         * 注意坐标反向使用
         */
        double abLen2 = (a.longitude - b.longitude) * (a.longitude - b.longitude) + (a.latitude - b.latitude) * (a.latitude - b.latitude);

        double nx, ny;
        double tmp = ((simulator.longitude - a.longitude) * (b.longitude - a.longitude) + (simulator.latitude - a.latitude) * (b.latitude - a.latitude)) / abLen2;

        // tmp below 0, or a zero-length segment where the division gives no usable value, uses a;
        // tmp above 1 uses b.
        if ((tmp < 0) || ((a.longitude == b.longitude) && (a.latitude == b.latitude))) {
            nx = a.longitude;
            ny = a.latitude;
        } else if (tmp > 1) {
            nx = b.longitude;
            ny = b.latitude;
        } else {
            nx = a.longitude + tmp * (b.longitude - a.longitude);
            ny = a.latitude + tmp * (b.latitude - a.latitude);
        }
        // LatLng takes latitude first, so ny and nx are passed in that order.
        return AMapUtils.calculateLineDistance(simulator, new LatLng(ny, nx));
    }


    public static LatLng lastPoint(List<LatLng> oneGraspList) {
        // Returns null for a null or empty list; the filters use this to detect that nothing has
        // been kept yet.
        if (oneGraspList == null || oneGraspList.size() == 0) {
            return null;
        } else {
            return oneGraspList.get(oneGraspList.size() - 1);
        }
    }


    /********************************* kalman filter algorithm implement ****************************************/
    public int intensity = 3;            //平滑强度
    public float filterThreshold = 1;    //过滤距离过近点距离阈值（米）
    public float noiseThreshold = 10;   //过滤噪声阈值（米）
    public double processNoiseX; //过程噪声（噪声分为过程噪声和观测噪声，两者都是正态分布（即高斯分布））
    public double processNoiseY; //Y方向过程噪声
    public double prevX, prevY;      //上一步解算结果
    public double currX, currY;      //本次解算结果
    public double estimateX, estimateY;     // X,Y方向最优估计
    public double predictedErrX, predictedErrY; // 预测误差
    public double errorCovX, errorCovY;     // X,Y方向误差协方差
    public double gainX, gainY;             // 卡尔曼增益
    public double biasX = 0;        //X方向偏值
    public double biasY = 0;        //Y方向偏值

    /**
     * With these values one update in kalmanFilterPoint returns errorCov to about the same number,
     * so the gain stays near 0.755 from the first point on.
     */
    public final void initParams() {
        processNoiseX = 0.001;
        processNoiseY = 0.001;
        errorCovX = 0.0005698402909980532;
        errorCovY = 0.0005698402909980532;
    }

    /**
     * kalman滤波
     *
     * @param oldValue_x 上一次解算后值
     * @param value_x    待预测下一个点的值
     * @param oldValue_y 上一次解算后值
     * @param value_y    待预测下一个点的值
     * @return 新值
     */
    public final LatLng kalmanFilterPoint(double oldValue_x, double value_x, double oldValue_y, double value_y) {
        prevX = oldValue_x;
        currX = value_x;
        // Predicted error is the root of the summed squares of process noise and error covariance.
        // The gain is predicted error divided by the root of predicted error squared plus noise
        // squared. The estimate moves that fraction of the way from the old value to the new one.
        // Both bias fields start at 0.
        predictedErrX = Math.sqrt(processNoiseX * processNoiseX + errorCovX * errorCovX) + biasY;
        gainX = Math.sqrt(predictedErrX * predictedErrX / (predictedErrX * predictedErrX + processNoiseX * processNoiseX)) + biasX;
        estimateX = prevX + gainX * (currX - prevX);
        errorCovX = Math.sqrt((1 - gainX) * predictedErrX * predictedErrX);


        prevY = oldValue_y;
        currY = value_y;
        predictedErrY = Math.sqrt(processNoiseY * processNoiseY + errorCovY * errorCovY) + biasY;
        gainY = Math.sqrt(predictedErrY * predictedErrY / (predictedErrY * predictedErrY + processNoiseY * processNoiseY)) + biasX;
        estimateY = prevY + gainY * (currY - prevY);
        errorCovY = Math.sqrt((1 - gainY) * predictedErrY * predictedErrY);

        // The Y axis carries latitude, so estimateY comes first.
        return new LatLng(estimateY, estimateX);
    }


    /**
     * 自动轨迹平滑方法
     *
     * @param originlist
     * @param intensity
     * @return
     */
    public final synchronized List<LatLng> kalmanSmooth(List<LatLng> originlist, int intensity) {
        // The first point is kept unchanged and each later point is smoothed against the previous
        // output; a null from smoothPoint skips that point.
        List<LatLng> list = new ArrayList<LatLng>();
        // 至少需要三个点
        if (originlist == null || originlist.size() <= 2)
            return list;

        initParams();
        LatLng laslocsmooth = originlist.get(0);
        list.add(laslocsmooth);
        for (int i = 1; i < originlist.size(); i++) {
            LatLng point = smoothPoint(laslocsmooth, originlist.get(i), intensity);
            if (point != null) {
                list.add(point);
                laslocsmooth = point;
            }
        }
        return list;
    }

    /**
     * 自动轨迹平滑方法
     *
     * @param lastLoc   前一个点
     * @param curLoc    当前点
     * @param intensity 强度
     * @return 返回平滑点
     */
    public final synchronized LatLng smoothPoint(LatLng lastLoc, LatLng curLoc, int intensity) {
        if (processNoiseX == 0 || processNoiseY == 0) {
            initParams();
        }
        LatLng cloc = null;
        if (lastLoc == null || curLoc == null)
            return cloc;
        // Intensity is clamped to 1 to 5 passes. Each pass filters lastLoc toward the previous
        // pass's result, so with a gain near 0.755, three passes keep about 0.43 of the move away
        // from lastLoc.
        if (intensity < 1)
            intensity = 1;
        if (intensity > 5)
            intensity = 5;
        for (int i = 0; i < intensity; i++) {
            cloc = kalmanFilterPoint(lastLoc.longitude, curLoc.longitude, lastLoc.latitude, curLoc.latitude);
            curLoc = cloc;
        }
        return cloc;
    }


    /********************************* other publish field methods **********************************/
    public int getIntensity() {
        return intensity;
    }

    public float getThreshold() {
        return filterThreshold;
    }

    //平滑轨迹
    public List<LatLng> smoothPath(List<LatLng> originlist) {
        return kalmanSmooth(originlist, intensity);
    }

    //平滑下一个点
    public LatLng smoothNextPoint(LatLng lastLoc, LatLng curLoc) {
        return smoothPoint(lastLoc, curLoc, intensity);
    }

    //过滤过近点，否则找不到切线
    public List<LatLng> filterFarPoints(List<LatLng> inPoints) {
        // Removes middle points that lie within filterThreshold metres of the line through their
        // neighbours.
        return filterNoiseAbove(inPoints, filterThreshold);
    }

    /*********************************** remove specify point to line long distance point ***********************************/
    public List<LatLng> smoothTrack(List<LatLng> originlist) {
        synchronized (this) {
            // removeNoise returns null for null input; kalmanSmooth then returns an empty list,
            // which the last filter passes through unchanged.
            List<LatLng> ol = removeNoise(originlist);
            ol = kalmanSmooth(ol, intensity);
            return filterNoiseAbove(ol, filterThreshold);
        }
    }

    //除噪
    public List<LatLng> removeNoise(List<LatLng> originlist) {
        return filterNoiseBelow(originlist, noiseThreshold);
    }

    //过滤通过切线方式过滤离散点
    public final synchronized List<LatLng> filterNoiseBelow(List<LatLng> inPoints, float threshHold) {
        // Null is returned as null, and lists of two or fewer points are returned as the same
        // instance.
        if (inPoints == null) {
            return null;
        }
        if (inPoints.size() <= 2) {
            return inPoints;
        }
        List<LatLng> out = new ArrayList<LatLng>();
        LatLng a = null, b, s;
        // The first and last points are always kept. Each middle point is tested against the
        // segment from the last kept point to the next input point and kept only if it is closer
        // than threshHold metres.
        for (int i = 0; i < inPoints.size(); i++) {
            a = lastPoint(out);
            s = inPoints.get(i);
            if (a == null) {
                out.add(s);
                continue;
            }
            if (i == inPoints.size() - 1) {
                out.add(s);
                break;
            }
            b = inPoints.get(i + 1);
            double nd = pointToLineDistance(s, a, b);
            if (nd < threshHold) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * Mirrors filterNoiseBelow but keeps a middle point only when its distance exceeds threshHold,
     * so points lying nearly on the line are removed.
     */
    public final synchronized List<LatLng> filterNoiseAbove(List<LatLng> inPoints, float threshHold) {
        if (inPoints == null) {
            return null;
        }
        if (inPoints.size() <= 2) {
            return inPoints;
        }
        List<LatLng> out = new ArrayList<LatLng>();
        LatLng a = null, b, s;
        for (int i = 0; i < inPoints.size(); i++) {
            a = lastPoint(out);
            s = inPoints.get(i);
            if (a == null) {
                out.add(s);
                continue;
            }
            if (i == inPoints.size() - 1) {
                out.add(s);
                break;
            }
            b = inPoints.get(i + 1);
            double nd = pointToLineDistance(s, a, b);
            if (nd > threshHold) {
                out.add(s);
            }
        }
        return out;
    }

    public void setIntensity(int mIntensity) {
        intensity = mIntensity;
    }

    public void setNoiseThreshold(float mnoiseThreshhold) {
        noiseThreshold = mnoiseThreshhold;
    }

    public void setThreshold(float mThreshhold) {
        filterThreshold = mThreshhold;
    }
}
