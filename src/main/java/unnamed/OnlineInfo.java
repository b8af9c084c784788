package unnamed;

import java.io.Serializable;

/**
 * The online (live) class: its time window and state (0 not started, 1 live, 2 ended, worked out
 * from the times when loaded) and the live class shown on the banner.
 */
public class OnlineInfo implements Serializable {
    private StateBean state;
    private LiveBean live;

    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    /**
     * The live class's countdown as the course tab reads it: a view over this info's state and
     * live entries (writes go to them), or null when there is no state.
     */
    public Detail getDetail() {
        return state == null ? null : new Detail(this);
    }

    public static class Detail {
        private final OnlineInfo info;

        Detail(OnlineInfo info) {
            this.info = info;
        }

        public long getStartTime() {
            return info.state.getStartTime();
        }

        public long getEndTime() {
            return info.state.getEndTime();
        }

        public int getStatus() {
            return info.state.getState();
        }

        public void setStatus(int status) {
            info.state.setState(status);
        }

        public boolean isReserved() {
            return info.live != null && info.live.isOrdered();
        }

        public void setReserved(boolean reserved) {
            if (info.live == null) {
                info.live = new LiveBean();
            }
            info.live.setOrdered(reserved);
        }
    }

    public static class StateBean implements Serializable {
        private long startTime;
        private long endTime;
        private int state;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public static class LiveBean implements Serializable {
        private String title;
        private int peopleCount;
        /** Epoch milliseconds. */
        private long startTime;
        private boolean ordered;
        /** The live room's page. */
        private String liveUrl;

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPeopleCount() {
            return peopleCount;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public boolean isOrdered() {
            return ordered;
        }

        public void setOrdered(boolean ordered) {
            this.ordered = ordered;
        }
    }
}
