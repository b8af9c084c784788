package com.raltavio.client.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A countdown shown in a TextView: setYoursData(endTime) gives the time left until an epoch
 * millisecond, getTimer(timeLeft, view, finishText, showSeconds) counts it down in the view and
 * writes finishText when it reaches zero (at once when nothing is left). A view runs one timer
 * at a time (a new one replaces it); cancelTimer() stops them all.
 */
public class CountDownTimerUtils {

    private static final Map<TextView, CountDownTimer> timers = new HashMap<>();

    private CountDownTimerUtils() {
    }

    /** Milliseconds from now until the given epoch millisecond (negative when it is past). */
    public static long setYoursData(long endTime) {
        return endTime - System.currentTimeMillis();
    }

    public static CountDownTimer getTimer(long timeLeft, final TextView textView, final String finishText, final boolean showSeconds) {
        CountDownTimer running = timers.remove(textView);
        if (running != null) {
            running.cancel();
        }
        if (timeLeft <= 0) {
            textView.setText(finishText);
            return null;
        }
        textView.setText(format(timeLeft, showSeconds));
        CountDownTimer timer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(format(millisUntilFinished, showSeconds));
            }

            @Override
            public void onFinish() {
                timers.remove(textView);
                textView.setText(finishText);
            }
        };
        timers.put(textView, timer);
        timer.start();
        return timer;
    }

    public static void cancelTimer() {
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        timers.clear();
    }

    /** "1天02:03:04", "02:03:04" or "03:04"; without seconds "1天02时03分". */
    static String format(long millis, boolean showSeconds) {
        long total = millis / 1000;
        long days = total / 86400;
        long hours = total % 86400 / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        String day = days > 0 ? days + "天" : "";
        if (!showSeconds) {
            return day + String.format("%02d时%02d分", hours, minutes);
        }
        if (days == 0 && hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        }
        return day + String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}
