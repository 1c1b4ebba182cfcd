// Stand-in server of the app (stubs/server): an answer with a failure code and message.
package benben.server;

public class ApiError extends RuntimeException {
    public static final int FAIL = 0;
    public static final int NEED_LOGIN = -201;

    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(FAIL, msg);
    }
}
