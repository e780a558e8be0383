package app.core;

/**
 * Successful games request result holding the response data.
 */
public final class GamesSuccess extends BaseResult {
    public final Object data;

    public GamesSuccess(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Success(data=" + data + ")";
    }
}
