package com.raltavio.client.module.clock;

import com.raltavio.client.module.BaseData;

/**
 * The study calendar of one month: days clocked in a row up to today, days clocked in all,
 * words studied today, and one character per day of the month (monthClockInfo: '1' studied,
 * '2' studied and clocked in, '0' not studied, '3' a day still to come).
 */
public class CalCardBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int runningDays;
        private int clockDays;
        private int todayCount;
        private String monthClockInfo;

        public int getRunningDays() {
            return runningDays;
        }

        public int getClockDays() {
            return clockDays;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public String getMonthClockInfo() {
            return monthClockInfo;
        }
    }
}
