package compose.view;

/** An action run on a view. */
public interface ViewAction {
    void perform();
}
