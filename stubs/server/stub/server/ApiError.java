/* Part of the stand-in backend (see ApiServer): a failure answered as {"code":<code>,"data":null}. */
package stub.server;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code) {
        super("code " + code);
        this.code = code;
    }
}
