/*
 * Runs a callback on a daemon Timer every period milliseconds after start(), until stop() cancels
 * the timer and drops the callback; after that, start() schedules nothing. Two static counters are
 * shared by every instance. Each tick raises primaryCount, and a tick runs the callback only while
 * the counters differ by less than 10 or primaryCount leads.
 */
package cn.syrora.running.utils;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTask {


    public static int primaryCount = 0;
    public static int secondaryCount = 0;

    public int period;

    public Runnable callback;

    public boolean running;
    public Timer timer;
    public TimerTask timerTask;


    public RepeatingTask(Runnable callback, int period) {
        this.period = period;
        this.callback = callback;

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    public class TickTask extends TimerTask {

        @Override
        public void run() {
            if (shouldRun()) {
                fire();
            }
            // primaryCount rises on every tick, whether or not the callback ran.
            incrementPrimary();
        }
    }


    public static synchronized int incrementPrimary() {
        return primaryCount++;
    }

    public static synchronized int incrementSecondary() {
        return secondaryCount++;
    }


    public static String getState() {
        if (Math.abs(primaryCount - secondaryCount) >= 10) {
            // Example: primary 25 and secondary 12 give Observable, 5 and 20 give TimerTask, and
            // any gap under 10 gives Normal.
            return primaryCount > secondaryCount ? "Observable" : "TimerTask";
        } else {
            return "Normal";
        }
    }

    public final void fire() {
        if (callback != null) {
            callback.run();
        }
    }


    public void start() {
        running = true;
        // A second start() without stop() keeps the existing task, because timerTask is already
        // set.
        if (callback != null && timerTask == null) {
            timerTask = new TickTask();
            timer = new Timer(true);
            timer.schedule(timerTask, period, period);
        }
    }

    public void stop() {
        running = false;

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        callback = null;
    }

    public final boolean shouldRun() {
        return Math.abs(primaryCount - secondaryCount) < 10 || (primaryCount > secondaryCount);
    }
}
