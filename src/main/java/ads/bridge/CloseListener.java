/*
 * When the close callback fires, marks the owner given at construction inactive with
 * setActive(false).
 */
package ads.bridge;

public final class CloseListener implements Callback2 {
    public final Owner owner;
    
    public CloseListener(Owner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClose() {
        owner.setActive(false);
    }
}
