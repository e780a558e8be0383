package app.core;

/**
 * Successful games request result holding the response data.
 */
public final class GamesSuccess extends BaseResult {
    public final Object data;

    public GamesSuccess(Object data) {
        this.data = data;
    }

    /** A short log form: the number of entries when the data is a list, else the data's type. */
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
