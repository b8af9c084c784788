package unnamed;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * The welfare material offered on the receive screen: who already received it, their avatars,
 * the user's score line from the answered questions, how many reached the target level, and when
 * the offer ends (epoch ms).
 */
public class ReceiveDataResult extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<User> users;
        private List<String> avatars;
        private String scoreText;
        private int count;
        private long endTime;

        public List<User> getUsers() {
            return users;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public String getScoreText() {
            return scoreText;
        }

        public int getCount() {
            return count;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    public static class User {
        private String nickName;
        private String content;

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }
}
