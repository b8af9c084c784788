package unnamed;

/** The answer to a live-class reservation; msg is "success" when it was made. */
public class ReserveResult {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
