package app.core;

/**
 * Successful games request result holding the response data.
 */
public final class GamesSuccess extends BaseResult {
    public final Object data;

    /**
     * Why an empty list is empty, for the page that shows it (BoosterObserver: 2 = nothing to show,
     * 3 = nothing matches the filter); 0 when the source gives no reason.
     */
    public final int code;

    public GamesSuccess(Object data) {
        this(data, 0);
    }

    public GamesSuccess(Object data, int code) {
        this.data = data;
        this.code = code;
    }

    /** A short log form: the number of entries when the data is a list, else the data's type. */
    @Override
    public String summary() {
        if (data instanceof java.util.List) {
            return "Success(size=" + ((java.util.List<?>) data).size() + ")";
        }
        return "Success(type=" + (data == null ? "null" : data.getClass().getSimpleName()) + ")";
    }

    @Override
    public String toString() {
        return "Success(data=" + data + ")";
    }
}
