package io.bidmachine.rendering.internal.meanbackground;

/** Stand-in for the BidMachine rendering SDK (not served): a view drawn into a bitmap (none for an unlaid view). */
public class ViewSnapshot {
    public android.graphics.Bitmap a(android.view.View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
