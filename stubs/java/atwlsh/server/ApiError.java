// Part of the stand-in for the app's backend server (see AtwlshServer): an error answer.
package atwlsh.server;

public class ApiError extends RuntimeException {
    public final String code;
    public final Object data;

    public ApiError(String code, String msg) {
        this(code, msg, null);
    }

    public ApiError(String code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
